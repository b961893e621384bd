/*
 * Runs a photo editing screen. The photo path arrives in the launching Intent and is loaded with
 * Glide. The photo is capped at 2000 px on its longer side, fitted into the save area and handed
 * to the custom card view. A horizontal function strip chooses which tool panel is visible.
 * Sliders and list taps update fields such as brightness, magic and the overlay bitmaps, and most
 * of them rebuild one GPU filter group from those fields through addFilterGPU. Grid buttons resize
 * the save area and refit the card through setupGrid. One shared dialog handles both exit and
 * export, and export writes the drawn save area to a JPEG.
 */
package com.camera.kodaks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.camera.kodaks.adapter.BackgroundColorAdapter;
import com.camera.kodaks.adapter.BackgroundImageAdapter;
import com.camera.kodaks.adapter.CustomColorAdapter;
import com.camera.kodaks.adapter.CustomOverlayAdapter;
import com.camera.kodaks.adapter.EditFilterAdapter;
import com.camera.kodaks.adapter.FunctionEditAdapter;
import com.camera.kodaks.databinding.ActivityInstaEditImageBinding;
import com.camera.kodaks.interfacee.GetPositionListener;
import com.camera.kodaks.utils.Constrant;
import com.filter.advanced.GPUImageFilterGroup;
import com.filter.advanced.GPUImageScreenBlendFilter;
import com.filter.advanced.JSToneCurved;
import com.filter.advanced.adjust.GPUImageBrightnessFilter;
import com.filter.advanced.adjust.GPUImageContrastFilter;
import com.filter.advanced.adjust.GPUImageHighlightShadowFilter;
import com.filter.advanced.adjust.GPUImageSaturationFilter;
import com.filter.advanced.adjust.GPUImageSharpenFilter;
import com.filter.helper.FilterManager;
import com.filter.helper.MagicFilterType;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Every listener, Glide CustomTarget callback and posted Runnable here runs on the main thread.
 * They share the fields below without locking and read them at the moment they fire, not at the
 * moment they were registered.
 */
public class InstaEditImageActivity extends AppCompatActivity {
    /**
     * Assigned first in onCreate. Every setup method reaches the views through this binding, so
     * none of them may run before it is set.
     */
    private ActivityInstaEditImageBinding binding;
    private ArrayList<Integer> drawableList;
    private ArrayList<String> titleList;
    /**
     * Read from the "path" extra. Two methods load it on their own: getDataFromMain for the
     * editable image, and setupRclFilter for the filter thumbnails.
     */
    private String path;
    //global
    private RelativeLayout.LayoutParams params;
    /**
     * Size of rllSaveInsta, measured once inside the first image load callback and zero before it.
     * Grid buttons build every frame from these first-load values, not from the current size, so
     * switching between grids several times never compounds a shrink.
     */
    private int widthRll;
    private int heightRll;
    //magic
    private EditFilterAdapter filterAdapter;
    private MagicFilterType[] magicFilterTypes;
    private ArrayList<String> nameList;
    //overlay
    private Bitmap bitmapOverlayLight;
    /**
     * Dust and sky layers start as the blank "none" drawable from init. This gives the screen
     * blend filters a bitmap even before the user has picked an overlay.
     */
    private Bitmap bitmapOverlayDust;
    private Bitmap bitmapOverlaySky;
    //color
    private ArrayList<String> listColor;
    /**
     * Hex codes cut from the names of the "color" asset files by splitString, in the same order as
     * listColor. Entry n gives the colour of swatch n.
     */
    private ArrayList<String> listCodeColor;
    /**
     * Adapter for the background colour swatches. Its listener clears the image adapter's
     * selection, so only one of the two background lists shows as selected.
     */
    private BackgroundColorAdapter backgroundColorAdapter;
    //bg
    private ArrayList<String> listBg;
    /**
     * Thumbnails listed from "bg_thumb", shown in the image list. A tap at index n loads the full
     * image at the same index of listBg, so the two asset folders must list in matching order.
     */
    private ArrayList<String> listBgThub;
    private BackgroundImageAdapter backgroundImageAdapter;
    /**
     * Last background loaded from the colour or image lists. The empty string means none, and the
     * grid handlers then skip reloading it after a resize.
     */
    private String pathBGCurrent = "";
    /**
     * Corner value handed to setConnerCardview just before the save area is captured.
     */
    private int corner=0;
    //color overlay
    private CustomColorAdapter colorAdapter;
    /**
     * Set to LIGHT by function position 4 and to COLOR by positions 6 to 9. It decides whether a
     * tapped overlay image, the alpha slider and the None button act on the light layer or on the
     * other image layer of the card.
     */
    private String checkOverlayColor;
    /**
     * Replaced on each of positions 4 and 6 to 9. The colorAdapter listener reads this field when
     * tapped, so it always indexes the list most recently given to the adapter through changeList.
     */
    private ArrayList<String> listOverColor;
    //overlay
    private ArrayList<String> listOverlay;
    /**
     * Set to DUST when function position 5 is chosen. The overlay list and its None button branch
     * on it.
     */
    private String checkCustomOverlay;
    private CustomOverlayAdapter customOverlayAdapter;
    /**
     * Selects which of the six adjustment fields the shared light slider and its reset button
     * edit. Positions 10 to 15 overwrite it with Constrant values.
     */
    private String checkCustomLight = "brightness";
    // dialog
    private boolean checkDialog = false;
    /**
     * One builder serves both the back prompt and the save prompt. Callers set checkDialog and the
     * title right before show, and the Yes handler reads checkDialog when pressed.
     */
    private AlertDialog.Builder builder;
    /**
     * Once true, onBackPressed passes to the superclass instead of showing the exit prompt again.
     */
    private boolean checkBack = false;
    //Grid
    private Bitmap bitmapCurrent;
    //draw
    private BackgroundColorAdapter drawColorAdapter;
    // color picker
    private int chooseColor=0;
    /**
     * Kept so the picker dialog built in pickColor can be configured after construction, with its
     * alpha and brightness bars attached before show.
     */
    private ColorPickerDialog.Builder builderColor;

    // gpu IMAGE
    private GPUImageFilterGroup gpuImageFilterGroup;
    /**
     * The adjustment filters are created once in init. addFilterGPU then changes their values and
     * adds these same instances to each newly built group.
     */
    private GPUImageBrightnessFilter gpuImageBrightnessFilter;
    private GPUImageContrastFilter gpuImageContrastFilter;
    private GPUImageHighlightShadowFilter gpuImageHighlightShadowFilter;
    private GPUImageSaturationFilter gpuImageSaturationFilter;
    private GPUImageSharpenFilter gpuImageSharpenFilter;
    /**
     * Three screen blend layers for light, dust and sky overlays. They are always added, fed with
     * the blank "none" bitmap until the user picks an overlay.
     */
    private GPUImageScreenBlendFilter gpuImageScreenBlendFilterLight;
    private GPUImageScreenBlendFilter gpuImageScreenBlendFilterDust;
    private GPUImageScreenBlendFilter gpuImageScreenBlendFilterSky;
    /**
     * Adapter for the 16 tool icons built from drawableList and titleList. Its listener receives
     * the tapped index and switches panels.
     */
    private FunctionEditAdapter functionEditAdapter;

    /**
     * Returns the BitmapDrawable's own bitmap when it has one, with no copy made. Any other
     * drawable is painted onto a new ARGB_8888 bitmap of its intrinsic size. A drawable that
     * reports no intrinsic size, such as a plain colour drawable returning -1, gets a 1x1 bitmap
     * so that createBitmap receives a valid size.
     */
    public Bitmap drawableToBitmap(int drawable) {
        Drawable draw = getResources().getDrawable(drawable);
        if (draw instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) draw;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;
        if (draw.getIntrinsicWidth() <= 0 || draw.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); // Single color bitmap will be created of 1x1 pixel
        } else {
            bitmap = Bitmap.createBitmap(draw.getIntrinsicWidth(), draw.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // Bounds must cover the whole canvas. A drawable with empty bounds draws nothing, and the
        // returned bitmap would stay transparent.
        draw.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        draw.draw(canvas);
        return bitmap;
    }

    /**
     * Slider positions on a 0 to 100 scale. The defaults equal the values the reset button
     * restores, and addFilterGPU maps them to neutral filters: brightness 50 gives 0.0, contrast
     * 30 gives 1.0, saturation and sharpen 50 give 1.0 and 0.0, and highlight and shadow 0 give
     * 1.0 and 0.0.
     */
    private int brightness = 50;
    private int contrast = 30;
    private int highlight = 0;
    private int shadow = 0;
    private int satturation = 50;
    private int sharpen = 50;
    /**
     * Index into magicFilterTypes, set by a tap in the filter list. Index 0 disables the filter
     * strength slider, and that slider only acts when this value is non-zero.
     */
    private int magic = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_insta_edit_image);

        // Order matters. init creates params, which the load callback of getDataFromMain writes,
        // and it also creates listCodeColor, which readAllAssetImage fills during
        // setupBottomSheetBG. setupColorDraw reuses listColor, so it must follow
        // setupBottomSheetBG. setupRclFilter needs magicFilterTypes from init and path from
        // getDataFromMain. Listeners read builder, listOverColor and colorAdapter only when
        // tapped, so those may be created later.
        init();
        getDataFromMain();
        setupRclFunctionEdit();
        setupBottomSheetBG();
        setupRclFilter();
        setupRclOverlay();
        eventLisener();
        setupDialog();
        setupColorDraw();
        setupRclOverlayColor();
    }

    private void init() {
        // The loading dialog closes after a fixed 2000 ms. It is not tied to the Glide load
        // finishing, which may end earlier or later.
        Handler handler = new Handler();
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading .....");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 2000);

        // This is the card's own layout params object. getDataFromMain and setupGrid change its
        // size and margins in place and then reassign it to the card.
        params = (RelativeLayout.LayoutParams) binding.cvRelativeLayout.getLayoutParams();

        // Each overlay starts as the decoded "none" drawable, so the blend filters in addFilterGPU
        // never get a null bitmap from these fields.
        bitmapOverlayLight = drawableToBitmap(R.drawable.none);
        bitmapOverlayDust = drawableToBitmap(R.drawable.none);
        bitmapOverlaySky = drawableToBitmap(R.drawable.none);
        // gpu ImageView

        gpuImageFilterGroup = new GPUImageFilterGroup();
        // FilterManager must be initialised with a context before getInstance is used. Its types
        // array then serves as the list of named filters that magic indexes.
        FilterManager.init(this);
        magicFilterTypes = FilterManager.getInstance().types;

        gpuImageBrightnessFilter = new GPUImageBrightnessFilter();
        gpuImageContrastFilter = new GPUImageContrastFilter();
        gpuImageHighlightShadowFilter = new GPUImageHighlightShadowFilter();
        gpuImageSaturationFilter = new GPUImageSaturationFilter();
        gpuImageSharpenFilter = new GPUImageSharpenFilter();
        gpuImageScreenBlendFilterLight = new GPUImageScreenBlendFilter();
        gpuImageScreenBlendFilterDust = new GPUImageScreenBlendFilter();
        gpuImageScreenBlendFilterSky = new GPUImageScreenBlendFilter();
        // Created here so that readAllAssetImage can append colour codes to it when
        // setupBottomSheetBG lists the "color" folder.
        listCodeColor=new ArrayList<>();

    }

    /**
     * Builds the Yes and No actions once. The title and checkDialog are chosen by each caller just
     * before show, so a single dialog covers both exit and save.
     */
    private void setupDialog() {
        builder = new AlertDialog.Builder(this);
        builder.setTitle("Do you want to exit?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // True only when the export button opened the dialog. On the back path it is
                // false, and Yes leaves the screen instead.
                if (checkDialog) {
                    // Before capture, the current GPU-filtered image is placed in the save image
                    // view and the corner is applied. The capture in saveImage then draws that
                    // state of the save area.
                    Bitmap bitmap = binding.cvRelativeLayout.getBitmapGPU();
                    binding.cvRelativeLayout.setImageViewSave(bitmap);
                    binding.cvRelativeLayout.setConnerCardview(corner);
                    // Posting delays the capture to a later pass of the main thread. By then the
                    // view changes made just above have been processed.
                    binding.cvRelativeLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            String s = saveImage();
                            dialogInterface.dismiss();
                            if (s == null) {
                                // Nothing was written: the editor stays, with the live photo
                                // shown again instead of the copy.
                                binding.cvRelativeLayout.setImageViewSave(null);
                                Toast.makeText(InstaEditImageActivity.this, "The image could not be saved", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // On success the saved file path goes to InformationActivity under
                            // "path", and this editor finishes.
                            Intent intent = new Intent(InstaEditImageActivity.this, InformationActivity.class);
                            intent.putExtra("path", s);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    // Setting checkBack first makes the next onBackPressed reach the superclass
                    // instead of reopening this same dialog.
                    checkBack = true;
                    onBackPressed();
                }

            }
        });

        // No only dismisses. checkDialog and checkBack keep their values, so a later back press
        // prompts again.
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Choose stores the picked colour in chooseColor, sets it as the background and replaces the
     * background image with "none" so the colour shows through. Grid buttons then reapply this
     * colour in preference to pathBGCurrent. A picked value of 0, which is fully transparent
     * black, cannot be told apart from no pick.
     */
    private  void pickColor(){
        builderColor= new ColorPickerDialog.Builder(this, android.app.AlertDialog.THEME_DEVICE_DEFAULT_DARK)
                .setTitle("ColorPicker Dialog")
                .setPreferenceName("MyColorPickerDialog")
                .setPositiveButton("Choose",
                        (ColorEnvelopeListener) (envelope, fromUser) -> {
                            chooseColor=envelope.getColor();
                            binding.imgBackground.setBackgroundColor(chooseColor);
                            binding.imgBackground.setImageResource(R.drawable.none);
                        })
                .setNegativeButton("Dismiss",
                        (dialogInterface, i) -> dialogInterface.dismiss());
        builderColor.attachAlphaSlideBar(true);
        builderColor.attachBrightnessSlideBar(true);
        builderColor.show();
    }
    @Override
    public void onBackPressed() {
        // Until checkBack is set by the dialog's Yes, every back press shows the exit prompt
        // instead of leaving.
        if (!checkBack) {
            checkDialog = false;
            builder.setTitle("Do you want to exit?");
            builder.show();
        } else {
            super.onBackPressed();
        }
    }

    private void eventLisener() {
        // color picker
        binding.imgChooseColor.setOnClickListener(view->pickColor());
        // draw
        binding.drawNext.setOnClickListener(v -> binding.customDraw.addList());
        binding.drawPreview.setOnClickListener(v -> binding.customDraw.removeList());
        binding.imgBackInstaImage.setOnClickListener(v -> {
            checkDialog = false;
            builder.setTitle("Do you want to exit?");
            builder.show();
        });

        // Export reuses the shared dialog with checkDialog true, so Yes saves instead of exiting.
        binding.imgExportInsta.setOnClickListener(v -> {
            checkDialog = true;
            builder.setTitle("Do you want to save image?");
            builder.show();
        });
        binding.sbFilterInsta.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // gpuImageFilterGroup starts empty from init, so the slider has no effect until
                // addFilterGPU has built a group. Position 0 of the group is always the named
                // filter, which is why it is cast to JSToneCurved.
                if (gpuImageFilterGroup.getSize() > 0) {
                    if (magic != 0) {
                        ((JSToneCurved) gpuImageFilterGroup.getFilterWithPosition(0)).setProgress(i + 50);
                        binding.cvRelativeLayout.setFilterImageGPU(gpuImageFilterGroup);
                    }
                }
                binding.txtNumberFilterInsta.setText(String.valueOf(i));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Puts the blank drawable back into the light or dust overlay, depending on
        // checkCustomOverlay. It clears the list selection and rebuilds the filter group so the
        // blend layer disappears.
        binding.txtNoneOverlayInsta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkCustomOverlay.equals(Constrant.LIGHT)) {
                    bitmapOverlayLight = BitmapFactory.decodeResource(getResources(), R.drawable.none);
                    customOverlayAdapter.changeId();
                    addFilterGPU(magic, brightness, contrast, highlight, shadow, satturation, sharpen, bitmapOverlayLight, bitmapOverlayDust, bitmapOverlaySky);
                } else {
                    customOverlayAdapter.changeId();
                    bitmapOverlayDust = BitmapFactory.decodeResource(getResources(), R.drawable.none);
                    addFilterGPU(magic, brightness, contrast, highlight, shadow, satturation, sharpen, bitmapOverlayLight, bitmapOverlayDust, bitmapOverlaySky);
                }
            }
        });
        binding.imgGridFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Full grid restores the frame measured at first load. Each grid handler then
                // reapplies the background, since resizing the save area may leave the background
                // view showing a stale picture.
                setupGrid(widthRll, heightRll);
                binding.viewGridFull.setBackgroundResource(R.color.colorBlack);
                binding.viewGridSquare.setBackgroundResource(R.color.colorWhite);
                binding.viewGridRecHori.setBackgroundResource(R.color.colorWhite);
                binding.viewGridRecVerti.setBackgroundResource(R.color.colorWhite);
                // A picked colour wins over any list background. Otherwise the last list
                // background, if any, is loaded again through Glide.
                if (chooseColor!=0)
                {
                    binding.imgBackground.setBackgroundColor(chooseColor);
                    binding.imgBackground.setImageResource(R.drawable.none);
                }
                else {
                    if (!pathBGCurrent.equals("")) {
                        Glide.with(InstaEditImageActivity.this).asBitmap().load(pathBGCurrent).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                binding.imgBackground.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                    }
                }

            }
        });
        binding.imgGridSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Square frame uses the first-load width for both sides. For example, 1080x1500
                // becomes 1080x1080.
                setupGrid(widthRll, widthRll);
                binding.viewGridFull.setBackgroundResource(R.color.colorWhite);
                binding.viewGridSquare.setBackgroundResource(R.color.colorBlack);
                binding.viewGridRecHori.setBackgroundResource(R.color.colorWhite);
                binding.viewGridRecVerti.setBackgroundResource(R.color.colorWhite);
                if (chooseColor!=0)
                {
                    binding.imgBackground.setBackgroundColor(chooseColor);
                    binding.imgBackground.setImageResource(R.drawable.none);
                }
                else {
                    if (!pathBGCurrent.equals("")) {
                        Glide.with(InstaEditImageActivity.this).asBitmap().load(pathBGCurrent).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                binding.imgBackground.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                    }
                }
            }
        });
        binding.imgGridRecHori.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Landscape 4:3 frame keeps the width and sets the height to three quarters of it.
                // For example, a width of 1080 gives 1080x810 after integer division.
                setupGrid(widthRll, widthRll * 3 / 4);
                binding.viewGridFull.setBackgroundResource(R.color.colorWhite);
                binding.viewGridSquare.setBackgroundResource(R.color.colorWhite);
                binding.viewGridRecHori.setBackgroundResource(R.color.colorBlack);
                binding.viewGridRecVerti.setBackgroundResource(R.color.colorWhite);
                if (chooseColor!=0)
                {
                    binding.imgBackground.setBackgroundColor(chooseColor);
                    binding.imgBackground.setImageResource(R.drawable.none);
                }
                else {
                    if (!pathBGCurrent.equals("")) {
                        Glide.with(InstaEditImageActivity.this).asBitmap().load(pathBGCurrent).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                binding.imgBackground.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                    }
                }
            }
        });
        binding.imgGridRecVerti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Portrait 3:4 frame keeps the height and sets the width to three quarters of it.
                // For example, a height of 1500 gives 1125x1500.
                setupGrid(heightRll * 3 / 4, heightRll);
                binding.viewGridFull.setBackgroundResource(R.color.colorWhite);
                binding.viewGridSquare.setBackgroundResource(R.color.colorWhite);
                binding.viewGridRecHori.setBackgroundResource(R.color.colorWhite);
                binding.viewGridRecVerti.setBackgroundResource(R.color.colorBlack);
                if (chooseColor!=0)
                {
                    binding.imgBackground.setBackgroundColor(chooseColor);
                    binding.imgBackground.setImageResource(R.drawable.none);
                }
                else {
                    if (!pathBGCurrent.equals("")) {
                        Glide.with(InstaEditImageActivity.this).asBitmap().load(pathBGCurrent).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                binding.imgBackground.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                    }
                }
            }
        });
        binding.sbCustomlightInsta.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only the field named by checkCustomLight changes, and the other five keep their
                // values. The chain below reads all six when the group is rebuilt.
                if (checkCustomLight.equals(Constrant.BRIGHTNESS)) {
                    brightness = i;
                    binding.txtNumberCustomlightInsta.setText(String.valueOf(i));
                } else if (checkCustomLight.equals(Constrant.CONTRAST)) {
                    contrast = i;
                    binding.txtNumberCustomlightInsta.setText(String.valueOf(i));
                } else if (checkCustomLight.equals(Constrant.HIGHLIGHT)) {
                    highlight = i;
                    binding.txtNumberCustomlightInsta.setText(String.valueOf(i));
                } else if (checkCustomLight.equals(Constrant.SHADOWS)) {
                    shadow = i;
                    binding.txtNumberCustomlightInsta.setText(String.valueOf(i));
                } else if (checkCustomLight.equals(Constrant.SHARPEN)) {
                    sharpen = i;
                    binding.txtNumberCustomlightInsta.setText(String.valueOf(i));
                } else if (checkCustomLight.equals(Constrant.SATURATION)) {
                    satturation = i;
                    binding.txtNumberCustomlightInsta.setText(String.valueOf(i));
                }
                // Every slider step rebuilds the whole filter group from all current fields, not
                // just the one that changed.
                addFilterGPU(magic, brightness, contrast, highlight, shadow, satturation, sharpen, bitmapOverlayLight, bitmapOverlayDust, bitmapOverlaySky);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.imgResetCustomlightInsta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reset values match the field defaults. setProgress also calls
                // onProgressChanged when the value actually changes, and the explicit addFilterGPU
                // below covers the case where it was already at the default.
                if (checkCustomLight.equals(Constrant.BRIGHTNESS)) {
                    brightness = 50;
                    binding.sbCustomlightInsta.setProgress(50);
                    binding.txtNumberCustomlightInsta.setText(String.valueOf(50));
                } else if (checkCustomLight.equals(Constrant.CONTRAST)) {
                    contrast = 30;
                    binding.sbCustomlightInsta.setProgress(30);
                    binding.txtNumberCustomlightInsta.setText(String.valueOf(30));
                } else if (checkCustomLight.equals(Constrant.HIGHLIGHT)) {
                    highlight = 0;
                    binding.sbCustomlightInsta.setProgress(0);
                    binding.txtNumberCustomlightInsta.setText(String.valueOf(0));
                } else if (checkCustomLight.equals(Constrant.SHADOWS)) {
                    shadow = 0;
                    binding.sbCustomlightInsta.setProgress(0);
                    binding.txtNumberCustomlightInsta.setText(String.valueOf(0));
                } else if (checkCustomLight.equals(Constrant.SHARPEN)) {
                    sharpen = 50;
                    binding.sbCustomlightInsta.setProgress(50);
                    binding.txtNumberCustomlightInsta.setText(String.valueOf(50));
                } else if (checkCustomLight.equals(Constrant.SATURATION)) {
                    satturation = 50;
                    binding.sbCustomlightInsta.setProgress(50);
                    binding.txtNumberCustomlightInsta.setText(String.valueOf(50));
                }
                addFilterGPU(magic, brightness, contrast, highlight, shadow, satturation, sharpen, bitmapOverlayLight, bitmapOverlayDust, bitmapOverlaySky);
            }
        });
        binding.sbDraw.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Brush size never drops below 5, so the preview strip and the stroke keep a
                // visible thickness at progress 0 to 4.
                if(i<5)
                {
                    i=5;
                }
                // A new local params object, separate from the card's params field. The paint
                // preview keeps its current width and only its height follows the brush size.
                RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(binding.drawPaint.getWidth(), i);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                binding.drawPaint.setLayoutParams(params);
                binding.customDraw.changeSize(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.imgResetColorInsta.setOnClickListener(view->{
            binding.txtNumberColorInsta.setText(String.valueOf(50));
            binding.sbColorInsta.setProgress(50);
        });
        binding.sbColorInsta.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress is halved onto an alpha range. For example, 50 gives 0.25 and 100 gives
                // 0.5, so the overlay never becomes fully opaque when the slider maximum is 100.
                float value=i/200f;
                binding.txtNumberColorInsta.setText(String.valueOf(i));
                if (checkOverlayColor.equals(Constrant.LIGHT))
                {
                    binding.cvRelativeLayout.setAlphaImageViewOverlayLight(value);
                }
                else {
                    binding.cvRelativeLayout.setAlphaImageView(value);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Shows the blank drawable in the light layer or the other image layer, chosen by
        // checkOverlayColor. The alpha slider value is left as it is.
        binding.txtNoneColorInsta.setOnClickListener(view->{
            Bitmap bitmap= BitmapFactory.decodeResource(getResources(),R.drawable.none);
            if (checkOverlayColor.equals(Constrant.LIGHT))
            {
                binding.cvRelativeLayout.setImageViewOverlayLight(bitmap);
            }
            else {
                binding.cvRelativeLayout.setImageView(bitmap);
            }
        });

    }

    /**
     * The tapped position indexes the order fixed by addDataFunction, from 0 Grid to 15 Sharpen.
     * Each branch shows one panel and hides the others, sets the title, and turns drawing on only
     * for position 2.
     */
    private void setupRclFunctionEdit() {
        addDataFunction();
        functionEditAdapter = new FunctionEditAdapter(this, drawableList, titleList, new GetPositionListener() {
            @Override
            public void getPostion(int position) {
                if (position == 0) {
                    binding.lnBackground.setVisibility(View.GONE);
                    binding.lnFilterInsta.setVisibility(View.GONE);
                    binding.lnOverlayInsta.setVisibility(View.GONE);
                    binding.lnGridInsta.setVisibility(View.VISIBLE);
                    binding.lnCustomLightInsta.setVisibility(View.GONE);
                    binding.lnColorInsta.setVisibility(View.GONE);
                    binding.lnDraw.setVisibility(View.GONE);
                    binding.txtTitle.setText("Grid");
                    binding.txtTitle.setVisibility(View.VISIBLE);
                    binding.customDraw.changeDraw(false);

                } else if (position == 1) {
                    binding.lnBackground.setVisibility(View.VISIBLE);
                    binding.lnFilterInsta.setVisibility(View.GONE);
                    binding.lnOverlayInsta.setVisibility(View.GONE);
                    binding.lnGridInsta.setVisibility(View.GONE);
                    binding.lnCustomLightInsta.setVisibility(View.GONE);
                    binding.lnColorInsta.setVisibility(View.GONE);
                    binding.lnDraw.setVisibility(View.GONE);
                    binding.txtTitle.setText("Background");
                    binding.txtTitle.setVisibility(View.GONE);

                    binding.customDraw.changeDraw(false);
                } else if (position == 2) {
                    binding.lnBackground.setVisibility(View.GONE);
                    binding.lnFilterInsta.setVisibility(View.GONE);
                    binding.lnOverlayInsta.setVisibility(View.GONE);
                    binding.lnGridInsta.setVisibility(View.GONE);
                    binding.lnCustomLightInsta.setVisibility(View.GONE);
                    binding.lnColorInsta.setVisibility(View.GONE);
                    binding.lnDraw.setVisibility(View.VISIBLE);
                    binding.txtTitle.setText("Draw");
                    binding.txtTitle.setVisibility(View.GONE);

                    binding.customDraw.changeDraw(true);
                } else if (position == 3) {
                    binding.lnBackground.setVisibility(View.GONE);
                    binding.lnFilterInsta.setVisibility(View.VISIBLE);
                    binding.lnOverlayInsta.setVisibility(View.GONE);
                    binding.lnGridInsta.setVisibility(View.GONE);
                    binding.lnCustomLightInsta.setVisibility(View.GONE);
                    binding.lnColorInsta.setVisibility(View.GONE);
                    binding.lnDraw.setVisibility(View.GONE);
                    binding.txtTitle.setText("Filter");
                    binding.txtTitle.setVisibility(View.GONE);

                    binding.customDraw.changeDraw(false);
                } else if (position == 4) {
                    binding.lnBackground.setVisibility(View.GONE);
                    binding.lnFilterInsta.setVisibility(View.GONE);
                    binding.lnGridInsta.setVisibility(View.GONE);
                    // Light reuses the colour-overlay panel with LIGHT mode. The list is reloaded
                    // from the "lightleak" assets each time the tool is chosen.
                    checkOverlayColor=Constrant.LIGHT;
                    listOverColor.clear();
                    listOverColor=readAllAssetImage(InstaEditImageActivity.this,"lightleak");
                    colorAdapter.changeList(listOverColor);

                    binding.lnOverlayInsta.setVisibility(View.GONE);
                    binding.lnCustomLightInsta.setVisibility(View.GONE);
                    binding.lnColorInsta.setVisibility(View.VISIBLE);
                    binding.lnDraw.setVisibility(View.GONE);
                    binding.txtTitle.setText("Light");
                    binding.txtTitle.setVisibility(View.GONE);

                    binding.customDraw.changeDraw(false);
                } else if (position == 5) {
                    binding.lnBackground.setVisibility(View.GONE);
                    binding.lnFilterInsta.setVisibility(View.GONE);
                    binding.lnGridInsta.setVisibility(View.GONE);
                    binding.lnColorInsta.setVisibility(View.GONE);
                    // Dust uses the overlay panel, whose picks feed a GPU blend layer instead of a
                    // card image view.
                    checkCustomOverlay = Constrant.DUST;
                    listOverlay.clear();
                    listOverlay = readAllAssetImage(InstaEditImageActivity.this, "dust");
                    customOverlayAdapter.changeList(listOverlay);

                    binding.lnOverlayInsta.setVisibility(View.VISIBLE);
                    binding.lnCustomLightInsta.setVisibility(View.GONE);
                    binding.lnDraw.setVisibility(View.GONE);
                    binding.lnColorInsta.setVisibility(View.GONE);
                    binding.txtTitle.setText("Dust");
                    binding.txtTitle.setVisibility(View.GONE);

                    binding.customDraw.changeDraw(false);

                }
                else if (position == 6) {
                    binding.lnBackground.setVisibility(View.GONE);
                    binding.lnFilterInsta.setVisibility(View.GONE);
                    binding.lnOverlayInsta.setVisibility(View.GONE);
                    binding.lnGridInsta.setVisibility(View.GONE);
                    binding.lnCustomLightInsta.setVisibility(View.GONE);
                    binding.lnDraw.setVisibility(View.GONE);
                    binding.lnColorInsta.setVisibility(View.VISIBLE);
                    // Positions 6 to 9 all use COLOR mode and differ only in the asset folder
                    // listed. A tapped image goes to the card's main overlay image view.
                    checkOverlayColor=Constrant.COLOR;
                    listOverColor.clear();
                    listOverColor=readAllAssetImage(InstaEditImageActivity.this,"lomo");
                    colorAdapter.changeList(listOverColor);

                    binding.txtTitle.setText("Lomo");
                    binding.txtTitle.setVisibility(View.GONE);
                    binding.customDraw.changeDraw(false);

                }
                else if (position == 7) {
                    binding.lnBackground.setVisibility(View.GONE);
                    binding.lnFilterInsta.setVisibility(View.GONE);
                    binding.lnOverlayInsta.setVisibility(View.GONE);
                    binding.lnGridInsta.setVisibility(View.GONE);
                    binding.lnCustomLightInsta.setVisibility(View.GONE);
                    binding.lnDraw.setVisibility(View.GONE);
                    binding.lnColorInsta.setVisibility(View.VISIBLE);
                    checkOverlayColor=Constrant.COLOR;
                    listOverColor.clear();
                    listOverColor=readAllAssetImage(InstaEditImageActivity.this,"sky");
                    colorAdapter.changeList(listOverColor);

                    binding.txtTitle.setText("Sky");
                    binding.txtTitle.setVisibility(View.GONE);

                    binding.customDraw.changeDraw(false);
                }
                else if (position == 8) {
                    binding.lnBackground.setVisibility(View.GONE);
                    binding.lnOverlayInsta.setVisibility(View.GONE);
                    binding.lnFilterInsta.setVisibility(View.GONE);
                    binding.lnGridInsta.setVisibility(View.GONE);
                    binding.lnCustomLightInsta.setVisibility(View.GONE);
                    binding.lnDraw.setVisibility(View.GONE);
                    binding.lnColorInsta.setVisibility(View.VISIBLE);
                    checkOverlayColor=Constrant.COLOR;
                    listOverColor.clear();
                    listOverColor=readAllAssetImage(InstaEditImageActivity.this,"gradientt");
                    colorAdapter.changeList(listOverColor);
                    binding.txtTitle.setText("Gradient");
                    binding.txtTitle.setVisibility(View.GONE);

                    binding.customDraw.changeDraw(false);
                }
                else if (position == 9) {
                    binding.lnBackground.setVisibility(View.GONE);
                    binding.lnOverlayInsta.setVisibility(View.GONE);
                    binding.lnFilterInsta.setVisibility(View.GONE);
                    binding.lnGridInsta.setVisibility(View.GONE);
                    binding.lnCustomLightInsta.setVisibility(View.GONE);
                    binding.lnDraw.setVisibility(View.GONE);
                    binding.lnColorInsta.setVisibility(View.VISIBLE);
                    checkOverlayColor=Constrant.COLOR;
                    listOverColor.clear();
                    listOverColor=readAllAssetImage(InstaEditImageActivity.this,"color");
                    colorAdapter.changeList(listOverColor);
                    binding.txtTitle.setText("Color");
                    binding.txtTitle.setVisibility(View.GONE);
                    binding.customDraw.changeDraw(false);
                }
                else if (position == 10) {
                    binding.lnBackground.setVisibility(View.GONE);
                    binding.lnOverlayInsta.setVisibility(View.GONE);
                    binding.lnFilterInsta.setVisibility(View.GONE);
                    binding.lnGridInsta.setVisibility(View.GONE);
                    binding.lnCustomLightInsta.setVisibility(View.VISIBLE);
                    binding.lnColorInsta.setVisibility(View.GONE);
                    binding.lnDraw.setVisibility(View.GONE);
                    // The shared slider is moved to the stored value for the selected adjustment,
                    // so switching tools shows each value where it was left.
                    checkCustomLight = Constrant.BRIGHTNESS;
                    binding.txtNumberCustomlightInsta.setText(String.valueOf(brightness));
                    binding.sbCustomlightInsta.setProgress(brightness);
                    binding.txtTitle.setText("Brightness");
                    binding.txtTitle.setVisibility(View.VISIBLE);

                    binding.customDraw.changeDraw(false);
                } else if (position == 11) {
                    binding.lnBackground.setVisibility(View.GONE);
                    binding.lnOverlayInsta.setVisibility(View.GONE);
                    binding.lnFilterInsta.setVisibility(View.GONE);
                    binding.lnGridInsta.setVisibility(View.GONE);
                    binding.lnDraw.setVisibility(View.GONE);
                    binding.lnColorInsta.setVisibility(View.GONE);
                    binding.lnCustomLightInsta.setVisibility(View.VISIBLE);
                    checkCustomLight = Constrant.CONTRAST;
                    binding.txtNumberCustomlightInsta.setText(String.valueOf(contrast));
                    binding.sbCustomlightInsta.setProgress(contrast);
                    binding.txtTitle.setText("Contrast");
                    binding.txtTitle.setVisibility(View.VISIBLE);

                    binding.customDraw.changeDraw(false);
                } else if (position == 12) {
                    binding.lnBackground.setVisibility(View.GONE);
                    binding.lnOverlayInsta.setVisibility(View.GONE);
                    binding.lnFilterInsta.setVisibility(View.GONE);
                    binding.lnGridInsta.setVisibility(View.GONE);
                    binding.lnDraw.setVisibility(View.GONE);
                    binding.lnColorInsta.setVisibility(View.GONE);
                    binding.lnCustomLightInsta.setVisibility(View.VISIBLE);
                    checkCustomLight = Constrant.HIGHLIGHT;
                    binding.txtNumberCustomlightInsta.setText(String.valueOf(highlight));
                    binding.sbCustomlightInsta.setProgress(highlight);
                    binding.txtTitle.setText("Highlight");
                    binding.txtTitle.setVisibility(View.VISIBLE);

                    binding.customDraw.changeDraw(false);
                } else if (position == 13) {
                    binding.lnBackground.setVisibility(View.GONE);
                    binding.lnOverlayInsta.setVisibility(View.GONE);
                    binding.lnFilterInsta.setVisibility(View.GONE);
                    binding.lnGridInsta.setVisibility(View.GONE);
                    binding.lnDraw.setVisibility(View.GONE);
                    binding.lnColorInsta.setVisibility(View.GONE);
                    binding.lnCustomLightInsta.setVisibility(View.VISIBLE);
                    checkCustomLight = Constrant.SHADOWS;
                    binding.txtNumberCustomlightInsta.setText(String.valueOf(shadow));
                    binding.sbCustomlightInsta.setProgress(shadow);
                    binding.txtTitle.setText("Shadow");
                    binding.txtTitle.setVisibility(View.VISIBLE);

                    binding.customDraw.changeDraw(false);
                } else if (position == 14) {
                    binding.lnBackground.setVisibility(View.GONE);
                    binding.lnOverlayInsta.setVisibility(View.GONE);
                    binding.lnFilterInsta.setVisibility(View.GONE);
                    binding.lnGridInsta.setVisibility(View.GONE);
                    binding.lnDraw.setVisibility(View.GONE);
                    binding.lnColorInsta.setVisibility(View.GONE);
                    binding.lnCustomLightInsta.setVisibility(View.VISIBLE);
                    checkCustomLight = Constrant.SATURATION;
                    binding.txtNumberCustomlightInsta.setText(String.valueOf(satturation));
                    binding.sbCustomlightInsta.setProgress(satturation);
                    binding.txtTitle.setText("Saturation");
                    binding.txtTitle.setVisibility(View.VISIBLE);

                    binding.customDraw.changeDraw(false);
                } else if (position == 15) {
                    binding.lnBackground.setVisibility(View.GONE);
                    binding.lnOverlayInsta.setVisibility(View.GONE);
                    binding.lnFilterInsta.setVisibility(View.GONE);
                    binding.lnGridInsta.setVisibility(View.GONE);
                    binding.lnDraw.setVisibility(View.GONE);
                    binding.lnColorInsta.setVisibility(View.GONE);
                    binding.lnCustomLightInsta.setVisibility(View.VISIBLE);
                    checkCustomLight = Constrant.SHARPEN;
                    binding.txtNumberCustomlightInsta.setText(String.valueOf(sharpen));
                    binding.sbCustomlightInsta.setProgress(sharpen);
                    binding.txtTitle.setText("Sharpen");
                    binding.txtTitle.setVisibility(View.VISIBLE);

                    binding.customDraw.changeDraw(false);
                }
                // With 16 entries, positions 0 to 13 scroll the strip to the next icon. Positions
                // 14 and 15 do not scroll, since they are already near the end.
                if (position < drawableList.size() - 2) {
                    binding.rclFunctionEditInsta.smoothScrollToPosition(position + 1);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rclFunctionEditInsta.setLayoutManager(manager);
        binding.rclFunctionEditInsta.setAdapter(functionEditAdapter);

    }

    private void setupRclOverlayColor() {
        listOverColor = new ArrayList<>();
        colorAdapter = new CustomColorAdapter(listOverColor, this, new GetPositionListener() {
            @Override
            public void getPostion(int position) {

                // listOverColor is read at tap time, so the position matches the list last passed
                // to colorAdapter.
                Glide.with(InstaEditImageActivity.this).asBitmap().load(listOverColor.get(position)).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (checkOverlayColor.equals(Constrant.LIGHT)) {
                            binding.cvRelativeLayout.setImageViewOverlayLight(resource);
                        } else {
                            binding.cvRelativeLayout.setImageView(resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });


            }
        });
        binding.rclColorInsta.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rclColorInsta.setAdapter(colorAdapter);
    }

    /**
     * Reads the photo path and loads it once the card view is attached and laid out. Only then
     * does rllSaveInsta report its real size.
     */
    private void getDataFromMain() {

        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        binding.cvRelativeLayout.post(new Runnable() {
            @Override
            public void run() {
                Glide.with(InstaEditImageActivity.this).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        // These measurements are kept and reused later by the grid buttons.
                        widthRll = binding.rllSaveInsta.getWidth();
                        heightRll = binding.rllSaveInsta.getHeight();
                        int width= resource.getWidth();
                        int height= resource.getHeight();
                        // The longer side is capped at 2000 px and the aspect ratio kept. For
                        // example, 4000x3000 becomes 2000x1500, since 3000*2000/4000 = 1500. A
                        // 1500x1000 image is left untouched.
                        int maxDimensionMini=2000;
                        if(width>height)
                        {
                            if (width > maxDimensionMini) {
                                height = height * maxDimensionMini / width;
                                resource = Bitmap.createScaledBitmap(resource, maxDimensionMini, height, false);
                                width = maxDimensionMini;
                            }
                        }else {
                            if (height > maxDimensionMini) {
                                width = width * maxDimensionMini / height;
                                resource = Bitmap.createScaledBitmap(resource, width, maxDimensionMini, false);
                                height = maxDimensionMini;
                            }
                        }

                        // bitmapCurrent is stored here and read by setupGrid. A grid button
                        // pressed before this callback runs has no image to measure, so
                        // setupGrid ignores it.
                        bitmapCurrent = resource;
                        int wImage = resource.getWidth();
                        int hImage = resource.getHeight();
                        float widthP = (float) widthRll / wImage;
                        float heightP = (float) heightRll / hImage;
                        // The image is fitted inside the frame. For example, a 1080x1500 frame
                        // with a 2000x1500 image gives widthP 0.54 and heightP 1.0, so the width
                        // is limiting: the card is 1080 wide, 1080*1500/2000 = 810 high, with
                        // (1500-810)/2 = 345 px margins above and below.
                        if (widthP > heightP) {
                            params.height = heightRll;
                            params.width = (heightRll * resource.getWidth()) / resource.getHeight();
                            int margin = (widthRll - params.width) / 2;
                            params.setMargins(margin, 10, margin, 10);
                        } else {
                            params.width = widthRll;
                            params.height = (widthRll * resource.getHeight()) / resource.getWidth();
                            int margin = (heightRll - params.height) / 2;
                            params.setMargins(10, margin, 10, margin);
                        }

                        binding.cvRelativeLayout.setLayoutParams(params);
                        binding.cvRelativeLayout.setImageGPU(resource);


                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
        });


    }

    /**
     * The two lists must stay the same length and in the same order. The adapter shows icon and
     * title n together, and the branch numbers in setupRclFunctionEdit depend on this order.
     */
    private void addDataFunction() {
        drawableList = new ArrayList<>();
        titleList = new ArrayList<>();
        drawableList.add(R.mipmap.grid);
        drawableList.add(R.mipmap.background);
        drawableList.add(R.mipmap.draw);
        drawableList.add(R.mipmap.filter);
        drawableList.add(R.mipmap.light);
        drawableList.add(R.mipmap.dust);
        drawableList.add(R.mipmap.lomo);
        drawableList.add(R.mipmap.sky);
        drawableList.add(R.mipmap.gradient);
        drawableList.add(R.mipmap.color);
        drawableList.add(R.mipmap.brightness);
        drawableList.add(R.mipmap.contrast);
        drawableList.add(R.mipmap.hightlight);
        drawableList.add(R.mipmap.shadow);
        drawableList.add(R.mipmap.saturation);
        drawableList.add(R.mipmap.sharpent);

        titleList.add("Grid");
        titleList.add("Bg");
        titleList.add("Draw");
        titleList.add("Filter");
        titleList.add("Light");
        titleList.add("Dust");
        titleList.add("Lomo");
        titleList.add("Sky");
        titleList.add("Gradient");
        titleList.add("Color");
        titleList.add("Brightness");
        titleList.add("Contrast");
        titleList.add("Highlight");
        titleList.add("Shadow");
        titleList.add("Saturation");
        titleList.add("Sharpen");

    }

    private void setupBottomSheetBG() {

        listColor = new ArrayList<>();
        listBg = new ArrayList<>();
        listBgThub = new ArrayList<>();
        // Listing "color" also appends one code per file to listCodeColor, keeping it
        // index-aligned with listColor.
        listColor = readAllAssetImage(this, "color");
        listBg = readAllAssetImage(this, "bg");
        listBgThub = readAllAssetImage(this, "bg_thumb");
        // adapter


        backgroundColorAdapter = new BackgroundColorAdapter(listColor,listCodeColor, this, new GetPositionListener() {
            @Override
            public void getPostion(int position) {

                // Clears the image list's selection. chooseColor is reset to 0 so the grid
                // handlers reapply this list background instead of an earlier picked colour.
                backgroundImageAdapter.changeId();
                Glide.with(InstaEditImageActivity.this).load(listColor.get(position)).into(binding.imgBackground);
                pathBGCurrent=listColor.get(position);
                chooseColor=0;

            }
        });
        backgroundImageAdapter = new BackgroundImageAdapter(listBgThub, this, new GetPositionListener() {
            @Override
            public void getPostion(int position) {
                backgroundColorAdapter.changeId();
                Glide.with(InstaEditImageActivity.this).load(listBg.get(position)).into(binding.imgBackground);
                pathBGCurrent=listBg.get(position);
                chooseColor=0;
            }
        });


        // set adapter
        binding.RclBgColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        binding.RclBgImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.RclBgImage.setAdapter(backgroundImageAdapter);
        binding.RclBgColor.setAdapter(backgroundColorAdapter);


    }

    private ArrayList<String> readAllAssetImage(Context context, String path) {
        ArrayList<String> list = new ArrayList<>();

        try {
            String[] assetList = context.getAssets().list(path);


            for (String name : assetList) {
                if(path.equals("color"))
                {
                    listCodeColor.add(splitString(name));
                }
                list.add("file:///android_asset/" + path + File.separator + name);

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Loads the photo a second time to make one small preview for the filter list. The list is
     * attached only when that load completes.
     */
    private void setupRclFilter() {
        nameList = new ArrayList<>();
        for (int i = 0; i < magicFilterTypes.length; i++) {
            nameList.add(magicFilterTypes[i].name());
        }

        Glide.with(this).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The preview is scaled to 500 px high with the width following the ratio. For
                // example, 2000x1500 gives 666x500. This local variable hides the field of the
                // same name, so the grid's image is not changed.
                Bitmap bitmapCurrent = Bitmap.createScaledBitmap(resource, (resource.getWidth() * 500) / resource.getHeight(), 500, false);
                filterAdapter = new EditFilterAdapter(nameList, bitmapCurrent, InstaEditImageActivity.this, new GetPositionListener() {
                    @Override
                    public void getPostion(int position) {
                        // Position 0 turns off the strength slider. Each choice resets the slider
                        // to 50 and rebuilds the group with the new named filter.
                        if (position == 0) {
                            binding.sbFilterInsta.setEnabled(false);
                        } else {
                            binding.sbFilterInsta.setEnabled(true);
                        }
                        binding.sbFilterInsta.setProgress(50);
                        binding.txtNumberFilterInsta.setText(String.valueOf(50));
                        magic = position;
                        addFilterGPU(magic, brightness, contrast, highlight, shadow, satturation, sharpen, bitmapOverlayLight, bitmapOverlayDust, bitmapOverlaySky);
                    }
                });
                binding.rclFilterInsta.setLayoutManager(new LinearLayoutManager(InstaEditImageActivity.this, LinearLayoutManager.HORIZONTAL, false));
                binding.rclFilterInsta.setAdapter(filterAdapter);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });


    }

    private void setupRclOverlay() {

        listOverlay = new ArrayList<>();
        customOverlayAdapter = new CustomOverlayAdapter(listOverlay, this, new GetPositionListener() {
            @Override
            public void getPostion(int position) {
                // The chosen image is loaded to a bitmap and stored as the light or dust overlay.
                // The group is rebuilt only when the load completes, so the blend uses the new
                // bitmap.
                if (checkCustomOverlay.equals(Constrant.LIGHT)) {
                    Glide.with(InstaEditImageActivity.this).asBitmap().load(listOverlay.get(position)).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            bitmapOverlayLight = resource;
                            addFilterGPU(magic, brightness, contrast, highlight, shadow, satturation, sharpen, bitmapOverlayLight, bitmapOverlayDust, bitmapOverlaySky);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                } else if (checkCustomOverlay.equals(Constrant.DUST)) {

                    Glide.with(InstaEditImageActivity.this).asBitmap().load(listOverlay.get(position)).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            bitmapOverlayDust = resource;
                            addFilterGPU(magic, brightness, contrast, highlight, shadow, satturation, sharpen, bitmapOverlayLight, bitmapOverlayDust, bitmapOverlaySky);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                }

            }
        });
        binding.rclOverlayInsta.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rclOverlayInsta.setAdapter(customOverlayAdapter);
    }

    /**
     * Builds a new group on each call, in a fixed order. The named filter comes first at index 0,
     * which the filter slider reads, then brightness, contrast, highlight and shadow, saturation
     * and sharpen, then the light, dust and sky screen blends. The parameters hide the same-named
     * fields, so the contrast clamp below changes only the local copy.
     */
    private void addFilterGPU(int magic, int brightness, int contrast, int highlight, int shadow, int saturation, int sharpen, Bitmap bitmapOverlayLight, Bitmap bitmapOverlayDust, Bitmap bitmapOverlaySky) {

        gpuImageFilterGroup = new GPUImageFilterGroup();
        // Contrast has a floor of 15, which maps to 0.5, so the image never goes flat toward zero
        // contrast.
        if (contrast < 15) {
            contrast = 15;
        }
        // Progress is centred on 50. For example, 0 gives -0.5, 50 gives 0.0 and 100 gives 0.5.
        // Contrast divides by 30, so 30 gives 1.0 and 100 gives about 3.33.
        gpuImageBrightnessFilter.setBrightness((brightness - 50) / 100f);
        gpuImageContrastFilter.setContrast(contrast / 30f);
        // Highlight is inverted. Progress 0 gives 1.0, while progress 100 gives 0.0.
        gpuImageHighlightShadowFilter.setHighlights((100 - highlight) / 100f);
        gpuImageHighlightShadowFilter.setShadows(shadow / 100f);
        // Saturation 50 gives 1.0, 0 gives 0.0 and 100 gives 2.0. Sharpness is centred on 50, so 0
        // gives about -3.85, 50 gives 0.0 and 100 gives about 3.85.
        gpuImageSaturationFilter.setSaturation(saturation / 50f);
        gpuImageSharpenFilter.setSharpness((sharpen - 50) / 13f);
        gpuImageFilterGroup.addFilter(FilterManager.getInstance().getFilter(magicFilterTypes[magic]));
        gpuImageFilterGroup.addFilter(gpuImageBrightnessFilter);
        gpuImageFilterGroup.addFilter(gpuImageContrastFilter);
        gpuImageFilterGroup.addFilter(gpuImageHighlightShadowFilter);
        gpuImageFilterGroup.addFilter(gpuImageSaturationFilter);
        gpuImageFilterGroup.addFilter(gpuImageSharpenFilter);
        // All three blend layers are always in the group. An overlay that was never picked still
        // blends the blank "none" bitmap.
        gpuImageScreenBlendFilterLight.setBitmap(bitmapOverlayLight);
        gpuImageScreenBlendFilterDust.setBitmap(bitmapOverlayDust);
        gpuImageScreenBlendFilterSky.setBitmap(bitmapOverlaySky);
        gpuImageFilterGroup.addFilter(gpuImageScreenBlendFilterLight);
        gpuImageFilterGroup.addFilter(gpuImageScreenBlendFilterDust);
        gpuImageFilterGroup.addFilter(gpuImageScreenBlendFilterSky);
        binding.cvRelativeLayout.setFilterImageGPU(gpuImageFilterGroup);

    }

    /**
     * Resizes the save area to the given frame and refits the photo card inside it using the same
     * rule as the initial load. Until the photo has loaded (bitmapCurrent is null) it does nothing.
     */
    private void setupGrid(int widthRllNew, int heightRllNew) {
        if (bitmapCurrent == null) {
            return;
        }
        // The parent of rllSaveInsta must be a LinearLayout for these params to apply. The save
        // area is centred at the new frame size.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widthRllNew, heightRllNew);
        params.gravity = Gravity.CENTER;
        binding.rllSaveInsta.setLayoutParams(params);
        int wImage = bitmapCurrent.getWidth();
        int hImage = bitmapCurrent.getHeight();

        float widthP = (float) widthRllNew / wImage;
        float heightP = (float) heightRllNew / hImage;
        // When widthP is greater, height is the limiting side. The card takes the full frame
        // height and the leftover width is split into two equal side margins. The 10 px
        // on the other axis is a fixed inset.
        if (widthP > heightP) {
            this.params.height = heightRllNew;
            this.params.width = (heightRllNew * bitmapCurrent.getWidth()) / bitmapCurrent.getHeight();
            int margin = (widthRllNew - this.params.width) / 2;
            this.params.setMargins(margin, 10, margin, 10);
        } else {
            this.params.width = widthRllNew;
            this.params.height = (widthRllNew * bitmapCurrent.getHeight()) / bitmapCurrent.getWidth();
            int margin = (heightRllNew - this.params.height) / 2;
            this.params.setMargins(10, margin, 10, margin);
        }
        binding.cvRelativeLayout.setLayoutParams(this.params);
    }

    private void setupColorDraw() {
        // Shares listColor and listCodeColor with the background swatches. A tap shows the swatch
        // image in the paint preview and gives the brush the code at the same index, prefixed with
        // "#", for example "#FF0000".
        drawColorAdapter = new BackgroundColorAdapter(listColor,listCodeColor, this, new GetPositionListener() {
            @Override
            public void getPostion(int position) {


                Glide.with(InstaEditImageActivity.this).asBitmap().load(listColor.get(position)).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        binding.drawPaint.setImageBitmap(resource);
                        String color="#"+listCodeColor.get(position);
                        binding.customDraw.changeColor(color);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

            }
        });
        //manager
        binding.rclColorDraw.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rclColorDraw.setAdapter(drawColorAdapter);
    }
    /**
     * Returns the part between the first underscore and the first dot of a file name. A name
     * without an underscore makes nameParts[1] throw ArrayIndexOutOfBoundsException.
     */
    private String splitString(String name)
    {
        // split takes a regular expression. The underscore needs no escape, but the dot in the
        // next split is escaped because a bare dot matches any character.
        String[] nameParts= name.split("_");
        // red_FF0000.jpg
        String[] codeParts= nameParts[1].split("\\.");
        //FF0000.jpg
        return codeParts[0];
    }

    /**
     * Captures the save area as the user sees it, including the background, frame and drawing. The
     * result is written as a JPEG at quality 100; its path is returned, or null if it could not be
     * written.
     */
    private String saveImage() {
        // The bitmap has the save area's current laid-out size. Bitmap.createBitmap throws
        // IllegalArgumentException if that width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(binding.rllSaveInsta.getWidth(), binding.rllSaveInsta.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        binding.rllSaveInsta.draw(canvas);

        return saveImageinFolder(bitmap);
    }

    private String saveImageinFolder(Bitmap bitmap) {
        // Files go under a "koda" folder at the external storage root. If mkdirs fails, opening
        // the stream throws, and the catch below turns that into a null result.
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/koda");
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        // Files are named by the current time in milliseconds, for example 1712345678901.jpg. Any
        // existing file with that name is removed first.
        String name = Calendar.getInstance().getTimeInMillis() + ".jpg";
        File file = new File(myDir, name);
        if (file.exists()) {
            file.delete();
        }
        boolean saved;
        // try-with-resources closes the stream on every path. saved takes compress's boolean
        // result, and any exception sets it to false.
        try (FileOutputStream out = new FileOutputStream(file)) {
            saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            saved = false;
        }

        // Null when writing failed, so the caller does not pass on a picture that is not there.
        return saved ? file.getAbsolutePath() : null;

    }

}
