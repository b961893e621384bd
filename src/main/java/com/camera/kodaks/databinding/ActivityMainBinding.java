/*
 * Gives typed access to fourteen views of the activity_main layout and holds one bindable Data
 * value. Instances come from the inflate and bind overloads, which all resolve to
 * R.layout.activity_main. The protected constructor stores each view in a final field, and a
 * concrete subclass supplies setData. getData reads the shared mData field.
 */
package com.camera.kodaks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.camera.kodaks.R;
import com.camera.kodaks.models.Data;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Despite the ln prefix, this field and lnInsta and lnRecent are ImageViews. The LinearLayout
   * fields are lnEdit1, lnInsta1, lnRecent1 and lnRate.
   */
  @NonNull
  public final ImageView lnEdit;

  @NonNull
  public final LinearLayout lnEdit1;

  @NonNull
  public final ImageView lnInsta;

  @NonNull
  public final LinearLayout lnInsta1;

  @NonNull
  public final LinearLayout lnRate;

  @NonNull
  public final ImageView lnRecent;

  @NonNull
  public final LinearLayout lnRecent1;

  /**
   * star1 to star5 are five separate ImageView fields, not an array, so code that treats them as a
   * group must list all five.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final TextView txtLogo;

  @NonNull
  public final TextView txtPolicy;

  /**
   * Null until a subclass's setData stores a value.
   */
  @Bindable
  protected Data mData;

  /**
   * View parameters must stay in field order. Several neighbours share a type, such as star1 to
   * star5, so a swap would compile and bind the wrong view.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView lnEdit, LinearLayout lnEdit1, ImageView lnInsta, LinearLayout lnInsta1,
      LinearLayout lnRate, ImageView lnRecent, LinearLayout lnRecent1, ImageView star1,
      ImageView star2, ImageView star3, ImageView star4, ImageView star5, TextView txtLogo,
      TextView txtPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnEdit = lnEdit;
    this.lnEdit1 = lnEdit1;
    this.lnInsta = lnInsta;
    this.lnInsta1 = lnInsta1;
    this.lnRate = lnRate;
    this.lnRecent = lnRecent;
    this.lnRecent1 = lnRecent1;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.txtLogo = txtLogo;
    this.txtPolicy = txtPolicy;
  }

  /**
   * Abstract so the concrete subclass decides what storing a Data value does.
   */
  public abstract void setData(@Nullable Data data);

  @Nullable
  public Data getData() {
    return mData;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters, while attachToRoot decides whether the root is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root in a
    // view tree.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binder registered under activity_main and casts the result to this
    // type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
