package com.filter.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows an image through a filter; it renders again whenever the image or the filter changes.
 */
public class GPUImageView extends ImageView {
    private final GPUImage gpuImage;
    private Bitmap image;
    /**
     * Null until the first image arrives.
     */
    private Bitmap rendered;

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gpuImage = new GPUImage(context);
        // FIT_XY stretches the render to the view's bounds.
        setScaleType(ScaleType.FIT_XY);
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        gpuImage.setImage(bitmap);
        render();
    }

    public void setFilter(GPUImageFilter filter) {
        gpuImage.setFilter(filter);
        render();
    }

    /**
     * The image as it is shown now, through the current filter.
     */
    public Bitmap getBitmapWithFilterApplied() {
        // The same Bitmap object until the next render; no new render happens here.
        return rendered;
    }

    private void render() {
        // A filter may be set before there is an image; it is used once the image comes.
        if (image == null) {
            return;
        }
        rendered = gpuImage.getBitmapWithFilterApplied();
        // Each render replaces the shown bitmap with a new one.
        setImageBitmap(rendered);
    }
}
