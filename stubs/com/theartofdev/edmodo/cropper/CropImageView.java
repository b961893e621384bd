package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the crop view of the Android Image Cropper library, which no registry here serves.
 * The activity_edit_image layout declares it and its binding holds it; no member of it is
 * called, so it is a plain image view.
 */
public class CropImageView extends ImageView {
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
