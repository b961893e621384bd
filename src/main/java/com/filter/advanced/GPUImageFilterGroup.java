/*
 * Chains filters into one. filterPixels hands the same array to each member in the order they were
 * added, so each filter works on the previous one's output, and an empty group changes nothing.
 */
package com.filter.advanced;

import com.filter.base.GPUImageFilter;

import java.util.ArrayList;

/**
 * A chain of filters, applied in the order they were added.
 */
public class GPUImageFilterGroup extends GPUImageFilter {
    private final ArrayList<GPUImageFilter> filters = new ArrayList<>();

    public void addFilter(GPUImageFilter filter) {
        filters.add(filter);
    }

    public int getSize() {
        return filters.size();
    }

    public GPUImageFilter getFilterWithPosition(int position) {
        return filters.get(position);
    }

    @Override
    public void filterPixels(int[] pixels, int width, int height) {
        for (GPUImageFilter filter : filters) {
            filter.filterPixels(pixels, width, height);
        }
    }
}
