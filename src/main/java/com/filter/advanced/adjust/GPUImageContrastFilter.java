package com.filter.advanced.adjust;

import com.filter.base.GPUImageFilter;

/**
 * Scales each channel's distance from mid grey: (c - 0.5) * contrast + 0.5; 1 leaves the image
 * as it is.
 */
public class GPUImageContrastFilter extends GPUImageFilter {
    private float contrast = 1f;

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    protected void filterColor(float[] rgb, int index) {
        for (int i = 0; i < 3; i++) {
            // Example: 1.5 turns 0.7 into 0.8; 0 gives flat mid grey.
            rgb[i] = (rgb[i] - 0.5f) * contrast + 0.5f;
        }
    }
}
