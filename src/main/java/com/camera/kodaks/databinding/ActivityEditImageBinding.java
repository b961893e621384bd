/*
 * Abstract data-binding class for the activity_edit_image layout, holding one public final
 * reference to each of its 32 views with ids: a Button, a GPUImageView, a CropImageView and groups
 * of image views, linear layouts, recycler views, seek bars and text views. The static inflate and
 * bind methods all route through ViewDataBinding with R.layout.activity_edit_image, using the
 * default binding component when none is given. A generated subclass supplies the views through
 * the constructor and the body of setData, and getData returns whatever that stored in mData.
 */
package com.camera.kodaks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.kodaks.R;
import com.camera.kodaks.models.Data;
import com.filter.base.GPUImageView;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * A subclass must hand over every view when constructing, since each field is final and marked
 * non-null.
 */
public abstract class ActivityEditImageBinding extends ViewDataBinding {
  /**
   * Each field below is set once in the constructor and never reassigned, so a holder of this
   * binding can keep a reference for as long as the binding lives.
   */
  @NonNull
  public final Button btnCrop;

  /**
   * GPUImageView comes from the com.filter.base package rather than the Android framework, so this
   * binding needs that library to compile.
   */
  @NonNull
  public final GPUImageView gpuImage;

  @NonNull
  public final ImageView imgBackEditImage;

  @NonNull
  public final ImageView imgCurrent;

  @NonNull
  public final ImageView imgExportEdit;

  @NonNull
  public final ImageView imgOverlayColor;

  @NonNull
  public final ImageView imgOverlayLight;

  @NonNull
  public final ImageView imgResetColor;

  @NonNull
  public final ImageView imgResetCustomlight;

  /**
   * Typed as the cropper library's CropImageView even though the name starts with img like the
   * plain ImageView fields.
   */
  @NonNull
  public final CropImageView imgRllCrop;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final LinearLayout lnColor;

  @NonNull
  public final LinearLayout lnCropImage;

  @NonNull
  public final LinearLayout lnCustomLight;

  @NonNull
  public final LinearLayout lnFilter;

  @NonNull
  public final LinearLayout lnOverlay;

  /**
   * This binding sets no adapter or layout manager on any of the six RecyclerView fields; it only
   * exposes them.
   */
  @NonNull
  public final RecyclerView rclColor;

  @NonNull
  public final RecyclerView rclCropImage;

  @NonNull
  public final RecyclerView rclCustomlight;

  @NonNull
  public final RecyclerView rclFilter;

  @NonNull
  public final RecyclerView rclFunctionEdit;

  @NonNull
  public final RecyclerView rclOverlay;

  @NonNull
  public final RelativeLayout rllSave;

  /**
   * No range, progress or listener is set on the three SeekBar fields here.
   */
  @NonNull
  public final SeekBar sbColor;

  @NonNull
  public final SeekBar sbCustomlight;

  @NonNull
  public final SeekBar sbFilter;

  @NonNull
  public final TextView txtNoneColor;

  @NonNull
  public final TextView txtNoneOverlay;

  @NonNull
  public final TextView txtNumberColor;

  @NonNull
  public final TextView txtNumberCustomlight;

  @NonNull
  public final TextView txtNumberFilter;

  @NonNull
  public final TextView txtTilteEdit;

  /**
   * Filled only through the subclass's setData; getData returns null until that has been called.
   */
  @Bindable
  protected Data mData;

  /**
   * Parameters follow the field names in alphabetical order, not layout order, so a subclass must
   * pass each view in exactly this order; swapping two of the same type, such as two TextViews,
   * would still compile but wire the wrong view to the field.
   */
  protected ActivityEditImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCrop, GPUImageView gpuImage, ImageView imgBackEditImage, ImageView imgCurrent,
      ImageView imgExportEdit, ImageView imgOverlayColor, ImageView imgOverlayLight,
      ImageView imgResetColor, ImageView imgResetCustomlight, CropImageView imgRllCrop,
      ImageView imgSave, LinearLayout lnColor, LinearLayout lnCropImage,
      LinearLayout lnCustomLight, LinearLayout lnFilter, LinearLayout lnOverlay,
      RecyclerView rclColor, RecyclerView rclCropImage, RecyclerView rclCustomlight,
      RecyclerView rclFilter, RecyclerView rclFunctionEdit, RecyclerView rclOverlay,
      RelativeLayout rllSave, SeekBar sbColor, SeekBar sbCustomlight, SeekBar sbFilter,
      TextView txtNoneColor, TextView txtNoneOverlay, TextView txtNumberColor,
      TextView txtNumberCustomlight, TextView txtNumberFilter, TextView txtTilteEdit) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCrop = btnCrop;
    this.gpuImage = gpuImage;
    this.imgBackEditImage = imgBackEditImage;
    this.imgCurrent = imgCurrent;
    this.imgExportEdit = imgExportEdit;
    this.imgOverlayColor = imgOverlayColor;
    this.imgOverlayLight = imgOverlayLight;
    this.imgResetColor = imgResetColor;
    this.imgResetCustomlight = imgResetCustomlight;
    this.imgRllCrop = imgRllCrop;
    this.imgSave = imgSave;
    this.lnColor = lnColor;
    this.lnCropImage = lnCropImage;
    this.lnCustomLight = lnCustomLight;
    this.lnFilter = lnFilter;
    this.lnOverlay = lnOverlay;
    this.rclColor = rclColor;
    this.rclCropImage = rclCropImage;
    this.rclCustomlight = rclCustomlight;
    this.rclFilter = rclFilter;
    this.rclFunctionEdit = rclFunctionEdit;
    this.rclOverlay = rclOverlay;
    this.rllSave = rllSave;
    this.sbColor = sbColor;
    this.sbCustomlight = sbCustomlight;
    this.sbFilter = sbFilter;
    this.txtNoneColor = txtNoneColor;
    this.txtNoneOverlay = txtNoneOverlay;
    this.txtNumberColor = txtNumberColor;
    this.txtNumberCustomlight = txtNumberCustomlight;
    this.txtNumberFilter = txtNumberFilter;
    this.txtTilteEdit = txtTilteEdit;
  }

  public abstract void setData(@Nullable Data data);

  @Nullable
  public Data getData() {
    return mData;
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as calling the four-argument overload with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid italic dependencies in ViewDataBinding's
   * subclasses.
   * This is used internally and if you use Data Binding in your layout,
   * Android Studio will generate the proper subclasses.
   */
  @Deprecated
  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight to inflation; with attachToRoot false the new view takes
    // layout parameters from root without being added to it.
    return ViewDataBinding.<ActivityEditImageBinding>inflateInternal(inflater, R.layout.activity_edit_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid italic dependencies in ViewDataBinding's
   * subclasses.
   * This is used internally and if you use Data Binding in your layout,
   * Android Studio will generate the proper subclasses.
   */
  @Deprecated
  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditImageBinding>inflateInternal(inflater, R.layout.activity_edit_image, null, false, component);
  }

  public static ActivityEditImageBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_edit_image instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid italic dependencies in ViewDataBinding's
   * subclasses. This is used internally and if you use Data Binding in your layout,
   * Android Studio will generate the proper subclasses.
   */
  @Deprecated
  public static ActivityEditImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, since bind picks the
    // binding class by the layout id.
    return (ActivityEditImageBinding)bind(component, view, R.layout.activity_edit_image);
  }
}
