package com.filter.advanced.adjust;

import com.filter.base.GPUImageFilter;

/**
 * 3x3 sharpen: centre * (1 + 4s) - (left + right + top + bottom) * s, with the pixels at the
 * border standing in for those past it. 0 leaves the image as it is; below 0 it softens.
 */
public class GPUImageSharpenFilter extends GPUImageFilter {
    private float sharpness = 0f;

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    public void filterPixels(int[] pixels, int width, int height) {
        // Neighbours are read from the untouched copy, not from pixels already sharpened.
        int[] source = pixels.clone();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Clamped indices repeat the edge pixel past the border.
                int[] around = {source[y * width + Math.max(x - 1, 0)], source[y * width + Math.min(x + 1, width - 1)],
                        source[Math.max(y - 1, 0) * width + x], source[Math.min(y + 1, height - 1) * width + x]};
                int center = source[y * width + x];
                // Alpha is taken from the centre pixel unchanged.
                int result = center & 0xff000000;
                // Shifts 0, 8 and 16 are blue, green and red.
                for (int shift = 0; shift <= 16; shift += 8) {
                    float edges = 0f;
                    for (int color : around) {
                        edges += (color >> shift) & 0xff;
                    }
                    // Example: s 1, centre 100, neighbours 80 each gives 500 - 320 = 180.
                    float value = (((center >> shift) & 0xff) * (1f + 4f * sharpness) - edges * sharpness) / 255f;
                    result |= toByte(value) << shift;
                }
                pixels[y * width + x] = result;
            }
        }
    }
}
