package com.camera.kodaks;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.camera.kodaks.databinding.ActivityMainBinding;

/**
 * The start screen. The Insta and Edit buttons open the gallery for their editor, the Recent button
 * the pictures saved before, each asking for storage permission first when it has not been granted.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Both permissions are asked for in one request, and hasPermission needs all of them.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_STORAGE = 1;
    private ActivityMainBinding binding;
    // The gallery's "type" extra: null for Insta, "edit" or "recent"; kept for the permission answer.
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.lnInsta1.setOnClickListener(view -> askPermission(null));
        binding.lnEdit1.setOnClickListener(view -> askPermission("edit"));
        binding.lnRecent1.setOnClickListener(view -> askPermission("recent"));
    }

    private void askPermission(String type) {
        // Saved first, because the permission answer arrives later in onRequestPermissionsResult,
        // where openGallery reads it.
        this.type = type;
        if (hasPermission()) {
            openGallery();
        } else {
            ActivityCompat.requestPermissions(MainActivity.this, PERMISSIONS, REQUEST_STORAGE);
        }
    }

    private boolean hasPermission() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void openGallery() {
        startActivity(new Intent(this, AllImageActivity.class).putExtra("type", type));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rechecks both permissions rather than reading grantResults, so the gallery opens only
        // when read and write are both granted. A denial does nothing.
        if (requestCode == REQUEST_STORAGE && hasPermission()) {
            openGallery();
        }
    }
}
