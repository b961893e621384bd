package com.filter.advanced.adjust;

import com.filter.base.GPUImageFilter;

/**
 * Mixes each pixel's luminance grey with its colour: 0 is grey, 1 leaves the image as it is, more
 * than 1 strengthens the colour.
 */
public class GPUImageSaturationFilter extends GPUImageFilter {
    private float saturation = 1f;

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    @Override
    protected void filterColor(float[] rgb, int index) {
        // The weights sum to 1, so grey stays grey at any saturation and 0 gives the luminance.
        float luminance = rgb[0] * 0.2125f + rgb[1] * 0.7154f + rgb[2] * 0.0721f;
        for (int i = 0; i < 3; i++) {
            rgb[i] = luminance + (rgb[i] - luminance) * saturation;
        }
    }
}
