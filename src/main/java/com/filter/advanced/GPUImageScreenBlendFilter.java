package com.filter.advanced;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.filter.base.GPUImageFilter;

/**
 * Screen blend of an overlay bitmap onto the image: 1 - (1 - a)(1 - b) per channel, with the
 * overlay stretched to the image's size and weighted by its own alpha, so a transparent or black
 * overlay leaves the image as it is.
 */
public class GPUImageScreenBlendFilter extends GPUImageFilter {
    private Bitmap bitmap;
    private int[] overlay;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void filterPixels(int[] pixels, int width, int height) {
        // setBitmap must come before the first filterPixels.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        // Rescaled and read on every run, so filterColor's index always matches this image's
        // pixels.
        overlay = new int[width * height];
        scaled.getPixels(overlay, 0, width, 0, 0, width, height);
        super.filterPixels(pixels, width, height);
    }

    @Override
    protected void filterColor(float[] rgb, int index) {
        int color = overlay[index];
        float alpha = Color.alpha(color) / 255f;
        // Example: channel 0.4 under an overlay channel of 0.5 at full alpha gives 1 - 0.6 * 0.5 =
        // 0.7.
        rgb[0] = 1f - (1f - rgb[0]) * (1f - Color.red(color) / 255f * alpha);
        rgb[1] = 1f - (1f - rgb[1]) * (1f - Color.green(color) / 255f * alpha);
        rgb[2] = 1f - (1f - rgb[2]) * (1f - Color.blue(color) / 255f * alpha);
    }
}
