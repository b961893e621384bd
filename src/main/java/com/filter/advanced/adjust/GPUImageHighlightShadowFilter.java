package com.filter.advanced.adjust;

import com.filter.base.GPUImageFilter;

/**
 * Lifts the shadows (0 leaves them, up to 1 lightens them) and pulls down the highlights (1
 * leaves them, down to 0 darkens them) along each pixel's luminance, keeping its hue.
 */
public class GPUImageHighlightShadowFilter extends GPUImageFilter {
    private float shadows = 0f;
    private float highlights = 1f;

    public void setShadows(float shadows) {
        this.shadows = shadows;
    }

    public void setHighlights(float highlights) {
        this.highlights = highlights;
    }

    @Override
    protected void filterColor(float[] rgb, int index) {
        // A sum scaled by 0.3, so white gives 0.9.
        float luminance = (rgb[0] + rgb[1] + rgb[2]) * 0.3f;
        // Black is skipped, which also avoids dividing by zero further down.
        if (luminance <= 0f) {
            return;
        }
        double shadowPower = 1.0 / (shadows + 1.0);
        // With shadows 0 this is -0.76 * L * L, clamped to 0, so nothing changes.
        double shadow = Math.pow(luminance, shadowPower) - 0.76 * Math.pow(luminance, 2 * shadowPower) - luminance;
        shadow = Math.max(0.0, Math.min(1.0, shadow));
        double highlightPower = 1.0 / (2.0 - highlights);
        double inverse = 1.0 - luminance;
        // With highlights 1 this is 0.8 * (1 - L) squared, clamped to 0, so nothing changes.
        double highlight = 1.0 - (Math.pow(inverse, highlightPower) - 0.8 * Math.pow(inverse, 2 * highlightPower)) - luminance;
        highlight = Math.max(-1.0, Math.min(0.0, highlight));
        // Every channel gets the same ratio, which keeps the hue.
        float scale = (float) ((luminance + shadow + highlight) / luminance);
        for (int i = 0; i < 3; i++) {
            rgb[i] *= scale;
        }
    }
}
