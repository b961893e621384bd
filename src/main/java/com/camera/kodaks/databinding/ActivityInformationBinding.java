/*
 * Gives typed access to the views of the activity_information layout and holds one bindable Data
 * value. Callers get an instance from an inflate or bind overload, and each overload passes
 * R.layout.activity_information to the library's inflateInternal or bind. A concrete subclass
 * implements setData and passes the six views to the constructor, which stores each of them once.
 * getData reads back the shared mData field.
 */
package com.camera.kodaks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.camera.kodaks.R;
import com.camera.kodaks.models.Data;

public abstract class ActivityInformationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBackInforImage;

  @NonNull
  public final ImageView imgImageDialog;

  @NonNull
  public final LinearLayout lnFacebook;

  @NonNull
  public final LinearLayout lnInstagram;

  @NonNull
  public final LinearLayout lnOther;

  @NonNull
  public final LinearLayout lnTwitter;

  @Bindable
  protected Data mData;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it. Each view argument is stored as given, so the caller must pass the views of this
   * exact layout in this parameter order.
   */
  protected ActivityInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBackInforImage, ImageView imgImageDialog, LinearLayout lnFacebook,
      LinearLayout lnInstagram, LinearLayout lnOther, LinearLayout lnTwitter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackInforImage = imgBackInforImage;
    this.imgImageDialog = imgImageDialog;
    this.lnFacebook = lnFacebook;
    this.lnInstagram = lnInstagram;
    this.lnOther = lnOther;
    this.lnTwitter = lnTwitter;
  }

  public abstract void setData(@Nullable Data data);

  @Nullable
  public Data getData() {
    return mData;
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component that DataBindingUtil holds, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInformationBinding>inflateInternal(inflater, R.layout.activity_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflater does not apply the root's XML layout
    // parameters, and the caller must add the returned root to a parent itself.
    return ViewDataBinding.<ActivityInformationBinding>inflateInternal(inflater, R.layout.activity_information, null, false, component);
  }

  public static ActivityInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binder for this layout id and casts its result to this type.
    return (ActivityInformationBinding)bind(component, view, R.layout.activity_information);
  }
}
