package com.camera.kodaks;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.camera.kodaks.adapter.AllImageAdapter;
import com.camera.kodaks.adapter.RecentImageAdapter;
import com.camera.kodaks.databinding.ActivityAllImageBinding;
import com.camera.kodaks.interfacee.GetPositionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

/**
 * The gallery: every .jpg, .jpeg and .png under external storage, hidden folders skipped, in a
 * three-column grid. A tap opens the photo in the editor: the Edit screen when the "type" extra is
 * "edit", else the Insta editor. With "recent" it shows the pictures saved in the koda folder,
 * newest first, and a tap opens the share screen.
 */
public class AllImageActivity extends AppCompatActivity {
    private ActivityAllImageBinding binding;
    private ArrayList<String> listPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_image);
        binding.imgBackAllImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String type = getIntent().getStringExtra("type");
        // Any type but "recent", null included, shows the whole gallery.
        boolean recent = "recent".equals(type);
        ArrayList<File> files = new ArrayList<>();
        findImages(recent ? new File(Environment.getExternalStorageDirectory(), "koda") : Environment.getExternalStorageDirectory(), files);
        // The gallery sorts oldest first: its adapter shows the list from its end, so the newest
        // photo comes first. RecentImageAdapter shows the list in order, so Recent sorts newest first.
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // lastModified is in milliseconds; files with equal times keep scan order, since
                // Collections.sort is stable.
                return recent ? Long.compare(b.lastModified(), a.lastModified()) : Long.compare(a.lastModified(), b.lastModified());
            }
        });
        listPath = new ArrayList<>();
        for (File file : files) {
            listPath.add(file.getAbsolutePath());
        }
        Class<?> next = recent ? InformationActivity.class : "edit".equals(type) ? EditImageActivity.class : InstaEditImageActivity.class;
        GetPositionListener listener = new GetPositionListener() {
            @Override
            public void getPostion(int position) {
                Intent intent = new Intent(AllImageActivity.this, next);
                // position indexes listPath, which holds the paths in sorted order, whatever order
                // the adapter draws them in.
                intent.putExtra("path", listPath.get(position));
                startActivity(intent);
            }
        };
        binding.rclAllImage.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rclAllImage.setAdapter(recent ? new RecentImageAdapter(listPath, this, listener) : new AllImageAdapter(listPath, this, listener));
    }

    private void findImages(File folder, ArrayList<File> files) {
        File[] children = folder.listFiles();
        // Null for a folder that cannot be read or does not exist, such as a missing koda folder;
        // it is skipped and the list may stay empty.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Lower-cased with Locale.ROOT so "IMG.JPG" matches too, whatever the device locale.
            String name = child.getName().toLowerCase(Locale.ROOT);
            if (child.isDirectory()) {
                // Folders whose names start with a dot are not searched.
                if (!name.startsWith(".")) {
                    findImages(child, files);
                }
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                files.add(child);
            }
        }
    }
}
