/*
 * Holds one source bitmap and one filter, starting with the pass-through filter.
 * getBitmapWithFilterApplied copies the source's pixels into an int array, runs the filter over it
 * in place, and writes the result into a new ARGB_8888 bitmap of the same size.
 */
package com.filter.base;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Renders an image through a filter into a new bitmap; the source bitmap is left as it is.
 */
public class GPUImage {
    private Bitmap image;
    private GPUImageFilter filter = new GPUImageFilter();

    public GPUImage(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void deleteImage() {
        image = null;
    }

    public Bitmap getBitmapWithFilterApplied() {
        // Needs an image: before setImage, or after deleteImage, image.getWidth throws a
        // NullPointerException.
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        filter.filterPixels(pixels, width, height);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
