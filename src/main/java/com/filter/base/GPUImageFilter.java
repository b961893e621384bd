package com.filter.base;

import android.graphics.Color;

/**
 * The base of every filter, and itself the pass-through filter. On the phone the filters ran as
 * GPU shaders; here each one computes the same formula on the CPU over the bitmap's ARGB pixels.
 * A filter that works on one pixel at a time overrides filterColor; one that needs neighbours
 * overrides filterPixels. Alpha is kept as it is.
 */
public class GPUImageFilter {

    /**
     * Runs the filter over the pixels of a width x height image, in place.
     */
    public void filterPixels(int[] pixels, int width, int height) {
        float[] rgb = new float[3];
        // Walks the whole array; width and height matter only to filters that read neighbours.
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            rgb[0] = Color.red(color) / 255f;
            rgb[1] = Color.green(color) / 255f;
            rgb[2] = Color.blue(color) / 255f;
            filterColor(rgb, i);
            // Alpha comes from the original pixel, so no filter can change it.
            pixels[i] = Color.argb(Color.alpha(color), toByte(rgb[0]), toByte(rgb[1]), toByte(rgb[2]));
        }
    }

    /**
     * Changes one pixel's r, g, b (0..1) in place; index is the pixel's place in the image.
     */
    protected void filterColor(float[] rgb, int index) {
    }

    protected static int toByte(float value) {
        // Example: 0.5 becomes 128, 1.2 becomes 255, -0.1 becomes 0.
        return Math.round(Math.max(0f, Math.min(1f, value)) * 255f);
    }
}
