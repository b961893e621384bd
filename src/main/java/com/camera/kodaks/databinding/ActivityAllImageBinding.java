package com.camera.kodaks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.kodaks.R;
import com.camera.kodaks.models.Data;

/**
 * Binding for activity_all_image: a back button and a RecyclerView, plus an optional Data
 * variable.
 */
public abstract class ActivityAllImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBackAllImage;

  @NonNull
  public final RecyclerView rclAllImage;

  /**
   * Only written through setData in the subclass; reading it returns null until it has been set.
   */
  @Bindable
  protected Data mData;

  protected ActivityAllImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBackAllImage, RecyclerView rclAllImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackAllImage = imgBackAllImage;
    this.rclAllImage = rclAllImage;
  }

  /**
   * Implemented in ActivityAllImageBindingImpl, which stores the value but does not mark the
   * binding dirty.
   */
  public abstract void setData(@Nullable Data data);

  @Nullable
  public Data getData() {
    return mData;
  }

  /**
   * Uses the default component; pass attachToRoot false when the caller adds the root view itself.
   */
  @NonNull
  public static ActivityAllImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static ActivityAllImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllImageBinding>inflateInternal(inflater, R.layout.activity_all_image, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout params come from the layout's own defaults.
   */
  @NonNull
  public static ActivityAllImageBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityAllImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAllImageBinding>inflateInternal(inflater, R.layout.activity_all_image, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must come from activity_all_image.
   */
  public static ActivityAllImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid italic dependencies in ViewDataBinding's
   * subclasses. This is used internally and if you use Data Binding in your layout,
   * Android Studio will generate the proper subclasses.
   */
  @Deprecated
  public static ActivityAllImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAllImageBinding)bind(component, view, R.layout.activity_all_image);
  }
}
