/*
 * Gives typed access to the 45 named views of the activity_insta_edit_image layout, plus one
 * bindable Data value. Instances come from the inflate and bind overloads, which all pass
 * R.layout.activity_insta_edit_image to the library. A concrete subclass resolves the views and
 * passes them to the protected constructor, which stores each one in a public final field. setData
 * is left to that subclass, while getData reads the shared mData field.
 */
package com.camera.kodaks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.camera.kodaks.views.CustomDrawView;
import com.camera.kodaks.views.CustomRelativeLayout;

/**
 * The fields appear in plain character order of their names, upper case first, so RclBgColor and
 * RclBgImage come before customDraw. The constructor's parameter list uses the same order, so a
 * new view must be added at the matching place in both.
 */
public abstract class ActivityInstaEditImageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView RclBgColor;

  @NonNull
  public final RecyclerView RclBgImage;

  /**
   * customDraw and cvRelativeLayout are typed to the app's own view classes, so their own methods
   * can be called directly without a cast.
   */
  @NonNull
  public final CustomDrawView customDraw;

  @NonNull
  public final CustomRelativeLayout cvRelativeLayout;

  @NonNull
  public final ImageView drawNext;

  @NonNull
  public final ImageView drawPaint;

  @NonNull
  public final ImageView drawPreview;

  @NonNull
  public final ImageView imgBackInstaImage;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgCheckBack;

  @NonNull
  public final ImageView imgChooseColor;

  @NonNull
  public final ImageView imgExportInsta;

  @NonNull
  public final ImageView imgGridFull;

  @NonNull
  public final ImageView imgGridRecHori;

  @NonNull
  public final ImageView imgGridRecVerti;

  @NonNull
  public final ImageView imgGridSquare;

  @NonNull
  public final ImageView imgResetColorInsta;

  @NonNull
  public final ImageView imgResetCustomlightInsta;

  @NonNull
  public final LinearLayout lnBackground;

  @NonNull
  public final LinearLayout lnColorInsta;

  @NonNull
  public final LinearLayout lnCustomLightInsta;

  @NonNull
  public final LinearLayout lnDraw;

  @NonNull
  public final LinearLayout lnFilterInsta;

  @NonNull
  public final LinearLayout lnGridInsta;

  @NonNull
  public final LinearLayout lnOverlayInsta;

  @NonNull
  public final RecyclerView rclColorDraw;

  @NonNull
  public final RecyclerView rclColorInsta;

  @NonNull
  public final RecyclerView rclFilterInsta;

  @NonNull
  public final RecyclerView rclFunctionEditInsta;

  @NonNull
  public final RecyclerView rclOverlayInsta;

  @NonNull
  public final RelativeLayout rllSaveInsta;

  /**
   * Four SeekBar fields sit together here in name order. Callers attach listeners to them
   * directly, since this binding sets no values on them.
   */
  @NonNull
  public final SeekBar sbColorInsta;

  @NonNull
  public final SeekBar sbCustomlightInsta;

  @NonNull
  public final SeekBar sbDraw;

  @NonNull
  public final SeekBar sbFilterInsta;

  @NonNull
  public final TextView txtNoneColorInsta;

  @NonNull
  public final TextView txtNoneOverlayInsta;

  @NonNull
  public final TextView txtNumberColorInsta;

  @NonNull
  public final TextView txtNumberCustomlightInsta;

  @NonNull
  public final TextView txtNumberFilterInsta;

  @NonNull
  public final TextView txtTitle;

  /**
   * The four viewGrid fields are typed only as View. They are the only members here not typed to a
   * concrete widget class.
   */
  @NonNull
  public final View viewGridFull;

  @NonNull
  public final View viewGridRecHori;

  @NonNull
  public final View viewGridRecVerti;

  @NonNull
  public final View viewGridSquare;

  /**
   * Starts as null. It holds whatever the subclass's setData last stored, and getData hands it
   * back unchanged.
   */
  @Bindable
  protected Data mData;

  /**
   * Takes 45 view arguments after the three base values. Many of them share a type, so swapping
   * two ImageViews or two TextViews still compiles but leaves a field pointing at the wrong
   * widget. The parameter order must therefore stay in step with the field order.
   */
  protected ActivityInstaEditImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView RclBgColor, RecyclerView RclBgImage, CustomDrawView customDraw,
      CustomRelativeLayout cvRelativeLayout, ImageView drawNext, ImageView drawPaint,
      ImageView drawPreview, ImageView imgBackInstaImage, ImageView imgBackground,
      ImageView imgCheckBack, ImageView imgChooseColor, ImageView imgExportInsta,
      ImageView imgGridFull, ImageView imgGridRecHori, ImageView imgGridRecVerti,
      ImageView imgGridSquare, ImageView imgResetColorInsta, ImageView imgResetCustomlightInsta,
      LinearLayout lnBackground, LinearLayout lnColorInsta, LinearLayout lnCustomLightInsta,
      LinearLayout lnDraw, LinearLayout lnFilterInsta, LinearLayout lnGridInsta,
      LinearLayout lnOverlayInsta, RecyclerView rclColorDraw, RecyclerView rclColorInsta,
      RecyclerView rclFilterInsta, RecyclerView rclFunctionEditInsta, RecyclerView rclOverlayInsta,
      RelativeLayout rllSaveInsta, SeekBar sbColorInsta, SeekBar sbCustomlightInsta, SeekBar sbDraw,
      SeekBar sbFilterInsta, TextView txtNoneColorInsta, TextView txtNoneOverlayInsta,
      TextView txtNumberColorInsta, TextView txtNumberCustomlightInsta,
      TextView txtNumberFilterInsta, TextView txtTitle, View viewGridFull, View viewGridRecHori,
      View viewGridRecVerti, View viewGridSquare) {
    // Must run before any field assignment, as Java requires. Passing _localFieldCount on
    // unchanged lets the base class size its observer table.
    super(_bindingComponent, _root, _localFieldCount);
    this.RclBgColor = RclBgColor;
    this.RclBgImage = RclBgImage;
    this.customDraw = customDraw;
    this.cvRelativeLayout = cvRelativeLayout;
    this.drawNext = drawNext;
    this.drawPaint = drawPaint;
    this.drawPreview = drawPreview;
    this.imgBackInstaImage = imgBackInstaImage;
    this.imgBackground = imgBackground;
    this.imgCheckBack = imgCheckBack;
    this.imgChooseColor = imgChooseColor;
    this.imgExportInsta = imgExportInsta;
    this.imgGridFull = imgGridFull;
    this.imgGridRecHori = imgGridRecHori;
    this.imgGridRecVerti = imgGridRecVerti;
    this.imgGridSquare = imgGridSquare;
    this.imgResetColorInsta = imgResetColorInsta;
    this.imgResetCustomlightInsta = imgResetCustomlightInsta;
    this.lnBackground = lnBackground;
    this.lnColorInsta = lnColorInsta;
    this.lnCustomLightInsta = lnCustomLightInsta;
    this.lnDraw = lnDraw;
    this.lnFilterInsta = lnFilterInsta;
    this.lnGridInsta = lnGridInsta;
    this.lnOverlayInsta = lnOverlayInsta;
    this.rclColorDraw = rclColorDraw;
    this.rclColorInsta = rclColorInsta;
    this.rclFilterInsta = rclFilterInsta;
    this.rclFunctionEditInsta = rclFunctionEditInsta;
    this.rclOverlayInsta = rclOverlayInsta;
    this.rllSaveInsta = rllSaveInsta;
    this.sbColorInsta = sbColorInsta;
    this.sbCustomlightInsta = sbCustomlightInsta;
    this.sbDraw = sbDraw;
    this.sbFilterInsta = sbFilterInsta;
    this.txtNoneColorInsta = txtNoneColorInsta;
    this.txtNoneOverlayInsta = txtNoneOverlayInsta;
    this.txtNumberColorInsta = txtNumberColorInsta;
    this.txtNumberCustomlightInsta = txtNumberCustomlightInsta;
    this.txtNumberFilterInsta = txtNumberFilterInsta;
    this.txtTitle = txtTitle;
    this.viewGridFull = viewGridFull;
    this.viewGridRecHori = viewGridRecHori;
    this.viewGridRecVerti = viewGridRecVerti;
    this.viewGridSquare = viewGridSquare;
  }

  /**
   * Abstract so the subclass decides how a stored Data value affects pending bindings.
   */
  public abstract void setData(@Nullable Data data);

  @Nullable
  public Data getData() {
    // Returns null when no setData call has happened yet.
    return mData;
  }

  @NonNull
  public static ActivityInstaEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent as root with attachToRoot false lets the XML layout parameters of the
    // root apply while leaving the attachment to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstaEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated because it takes an explicit component. The non-deprecated forms supply the
    // default component instead.
    return ViewDataBinding.<ActivityInstaEditImageBinding>inflateInternal(inflater, R.layout.activity_insta_edit_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInstaEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form below, so the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstaEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false. The inflater therefore drops the root's XML
    // layout parameters, and the caller must place the returned view in a parent.
    return ViewDataBinding.<ActivityInstaEditImageBinding>inflateInternal(inflater, R.layout.activity_insta_edit_image, null, false, component);
  }

  public static ActivityInstaEditImageBinding bind(@NonNull View view) {
    // Expects a view that was inflated from activity_insta_edit_image. The default component is
    // passed on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInstaEditImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binder registered for this layout id, then narrows the result to
    // this type with a cast.
    return (ActivityInstaEditImageBinding)bind(component, view, R.layout.activity_insta_edit_image);
  }
}
