package com.filter.advanced.adjust;

import com.filter.base.GPUImageFilter;

/**
 * Adds brightness (-1..1, 0 leaves the image as it is) to r, g and b.
 */
public class GPUImageBrightnessFilter extends GPUImageFilter {
    private float brightness = 0f;

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    protected void filterColor(float[] rgb, int index) {
        for (int i = 0; i < 3; i++) {
            // Not clamped here; the base clamps when writing. Example: 0.5 turns 0.4 into 0.9.
            rgb[i] += brightness;
        }
    }
}
