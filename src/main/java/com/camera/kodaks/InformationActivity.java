/*
 * Loads the saved picture from the "path" extra into the preview and builds one share intent for
 * it, which each button either sends to a fixed app package or wraps in a chooser.
 */
package com.camera.kodaks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.camera.kodaks.databinding.ActivityInformationBinding;

import java.io.File;

/**
 * Shows the picture the editor saved (extra "path") and shares it to Facebook, Instagram,
 * Twitter, or any app through a chooser.
 */
public class InformationActivity extends AppCompatActivity {
    private ActivityInformationBinding binding;
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_information);
        path = getIntent().getStringExtra("path");
        Glide.with(this).load(path).into(binding.imgImageDialog);
        binding.imgBackInforImage.setOnClickListener(v -> finish());
        binding.lnFacebook.setOnClickListener(v -> share("com.facebook.katana"));
        binding.lnInstagram.setOnClickListener(v -> share("com.instagram.android"));
        binding.lnTwitter.setOnClickListener(v -> share("com.twitter.android"));
        binding.lnOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(Intent.createChooser(shareIntent(), "Share image"));
            }
        });
    }

    private Intent shareIntent() {
        // The authority must match a FileProvider declared as the package name plus ".provider",
        // and the file must lie under a folder it exposes, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI it is given.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    private void share(String packageName) {
        Intent intent = shareIntent();
        // Limiting the intent to one package makes startActivity throw ActivityNotFoundException
        // when that app is absent, which is caught below.
        intent.setPackage(packageName);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "The app is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
