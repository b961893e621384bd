package com.camera.kodaks.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.filter.advanced.GPUImageFilterGroup;
import com.filter.base.GPUImageFilter;
import com.filter.base.GPUImageView;

/**
 * The photo card of the editor: a card holding, bottom to top, the photo rendered through the
 * filter chain, the save layer (a plain image view that takes a copy of the rendered photo before
 * the picture is captured), the light-leak layer and the colour-overlay layer. Both overlay
 * layers start at opacity 0.25.
 */
public class CustomRelativeLayout extends RelativeLayout {
    private final CardView cardView;
    private final GPUImageView gpuImageView;
    private final ImageView imageViewSave;
    private final ImageView imageViewOverlayLight;
    private final ImageView imageView;

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        cardView = new CardView(context);
        // No shadow under the card.
        cardView.setCardElevation(0);
        addView(cardView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        gpuImageView = new GPUImageView(context, null);
        // The add order sets the stacking: save layer, then light, then colour on top.
        imageViewSave = addLayer(context);
        imageViewOverlayLight = addLayer(context);
        imageView = addLayer(context);
        // Index 0 puts the photo under the three layers added before it.
        cardView.addView(gpuImageView, 0, new CardView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageViewOverlayLight.setAlpha(0.25f);
        imageView.setAlpha(0.25f);
    }

    private ImageView addLayer(Context context) {
        ImageView layer = new ImageView(context);
        // FIT_XY stretches each layer's bitmap over the whole card, whatever its aspect.
        layer.setScaleType(ImageView.ScaleType.FIT_XY);
        cardView.addView(layer, new CardView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layer;
    }

    /**
     * Shows the photo without any filter.
     */
    public void setImageGPU(Bitmap bitmap) {
        // Setting the pass-through filter first drops any earlier group, so the new image is never
        // rendered through it.
        gpuImageView.setFilter(new GPUImageFilter());
        gpuImageView.setImage(bitmap);
    }

    public void setFilterImageGPU(GPUImageFilterGroup group) {
        // Applied to the current image at once; a later change to a filter in the group shows only
        // after the next setFilter or setImage.
        gpuImageView.setFilter(group);
    }

    /**
     * The photo as it is rendered now.
     */
    public Bitmap getBitmapGPU() {
        // Null until an image has been set; this is the last render, not a fresh one.
        return gpuImageView.getBitmapWithFilterApplied();
    }

    public void setImageViewSave(Bitmap bitmap) {
        imageViewSave.setImageBitmap(bitmap);
    }

    public void setImageViewOverlayLight(Bitmap bitmap) {
        imageViewOverlayLight.setImageBitmap(bitmap);
    }

    public void setAlphaImageViewOverlayLight(float alpha) {
        // Opacity from 0 to 1.
        imageViewOverlayLight.setAlpha(alpha);
    }

    public void setImageView(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public void setAlphaImageView(float alpha) {
        imageView.setAlpha(alpha);
    }

    /**
     * Sets the card's corner radius in px.
     */
    public void setConnerCardview(int corner) {
        cardView.setRadius(corner);
    }
}
