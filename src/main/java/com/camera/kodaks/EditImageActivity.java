/*
 * Loads the photo named by the "path" extra with Glide, caps its size and shows it, then lets each
 * toolbar tool change shared state. lightValues, magic and bitmapOverlayDust feed addFilterGPU,
 * which rebuilds the GPU filter chain on gpuImage, while Light and Color are plain image layers
 * over it. The crop button replaces the current bitmap and refits rllSave to it. Saving puts the
 * filtered bitmap into imgSave, waits for a frame, draws rllSave into a JPEG and passes its path
 * to InformationActivity. The back arrow, the export button and Back all go through one dialog,
 * whose Yes action depends on checkDialog.
 */
package com.camera.kodaks;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.camera.kodaks.adapter.CustomColorAdapter;
import com.camera.kodaks.adapter.CustomLightAdapter;
import com.camera.kodaks.adapter.CustomOverlayAdapter;
import com.camera.kodaks.adapter.EditFilterAdapter;
import com.camera.kodaks.adapter.FunctionEditAdapter;
import com.camera.kodaks.adapter.RadioCropAdapter;
import com.camera.kodaks.databinding.ActivityEditImageBinding;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/**
 * The Edit screen: crop, filter presets, the six adjustments, light leaks, dust and colour
 * overlays on one photo, driven by the same rules as InstaEditImageActivity.
 */
public class EditImageActivity extends AppCompatActivity {
    // Crop ratios for RadioCropAdapter's positions 1 to 12; position 0 is Free.
    private static final int[][] RATIOS = {{1, 1}, {1, 2}, {2, 3}, {3, 2}, {3, 4}, {4, 3}, {4, 5}, {5, 4}, {9, 16}, {16, 9}, {10, 16}, {16, 10}};
    // Brightness, contrast, highlight, shadow, saturation and sharpen, in CustomLightAdapter's
    // order, with the Insta editor's defaults.
    private static final int[] DEFAULT_LIGHT = {50, 30, 0, 0, 50, 50};
    /**
     * Position in this list is the tool index used by showTool and FunctionEditAdapter, and its
     * names become the panel title, so its order must match the icons and the panels array.
     */
    private final ArrayList<String> titleList = new ArrayList<>(Arrays.asList("Crop", "Filter", "Adjust", "Light", "Dust", "Color"));
    private ActivityEditImageBinding binding;
    private String path;
    /**
     * The measured size of rllSave before it is refit, read once when the photo loads; showImage
     * fits every later bitmap, crops included, into this box.
     */
    private int widthRll;
    private int heightRll;
    /**
     * Null until the photo has loaded; the crop button checks it.
     */
    private Bitmap bitmapCurrent;
    /**
     * Index into magicFilterTypes of the chosen preset; while it is 0 the strength slider is
     * disabled.
     */
    private int magic = 0;
    private MagicFilterType[] magicFilterTypes;
    /**
     * A copy, because the sliders write into it; if it shared DEFAULT_LIGHT, a reset would restore
     * the edited value.
     */
    private final int[] lightValues = DEFAULT_LIGHT.clone();
    /**
     * Which entry of lightValues the single shared slider edits, 0 to 5.
     */
    private int checkCustomLight = 0;
    /**
     * Constrant.LIGHT or Constrant.COLOR, set by showTool; it stays null until the Light or Color
     * tool has been opened.
     */
    private String checkOverlayColor;
    /**
     * The list shown in the shared Light/Color panel. showTool replaces it, and the click handler
     * reads this field, so a tap is resolved against the list on screen.
     */
    private ArrayList<String> listOverColor = new ArrayList<>();
    private ArrayList<String> listOverlay;
    private CustomColorAdapter colorAdapter;
    private CustomOverlayAdapter customOverlayAdapter;
    /**
     * The bitmap the screen blend draws. It starts as the none drawable, so the dust step has an
     * image before any dust is picked.
     */
    private Bitmap bitmapOverlayDust;
    /**
     * Replaced on every addFilterGPU; the strength slider reads its first filter.
     */
    private GPUImageFilterGroup gpuImageFilterGroup = new GPUImageFilterGroup();
    /**
     * The adjustment filters are reconfigured rather than recreated, so each new chain holds these
     * same instances.
     */
    private final GPUImageBrightnessFilter gpuImageBrightnessFilter = new GPUImageBrightnessFilter();
    private final GPUImageContrastFilter gpuImageContrastFilter = new GPUImageContrastFilter();
    private final GPUImageHighlightShadowFilter gpuImageHighlightShadowFilter = new GPUImageHighlightShadowFilter();
    private final GPUImageSaturationFilter gpuImageSaturationFilter = new GPUImageSaturationFilter();
    private final GPUImageSharpenFilter gpuImageSharpenFilter = new GPUImageSharpenFilter();
    private final GPUImageScreenBlendFilter gpuImageScreenBlendFilter = new GPUImageScreenBlendFilter();
    /**
     * True when export opened the dialog, so Yes saves; false when exit opened it, so Yes leaves.
     */
    private boolean checkDialog = false;
    /**
     * Set just before Yes calls onBackPressed, so that call reaches super and closes the screen
     * instead of reopening the dialog.
     */
    private boolean checkBack = false;
    private AlertDialog.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_image);
        // FilterManager must be initialised before its types are read here and its filters are
        // read in addFilterGPU.
        FilterManager.init(this);
        magicFilterTypes = FilterManager.getInstance().types;
        bitmapOverlayDust = BitmapFactory.decodeResource(getResources(), R.drawable.none);
        path = getIntent().getStringExtra("path");
        // The load starts from a post, so rllSave has been laid out when its size is read in the
        // callback.
        binding.rllSave.post(new Runnable() {
            @Override
            public void run() {
                Glide.with(EditImageActivity.this).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        widthRll = binding.rllSave.getWidth();
                        heightRll = binding.rllSave.getHeight();
                        // The Insta editor's cap: the longer side at most 2000 px.
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        if (Math.max(width, height) > 2000) {
                            // Example: 4000x3000 becomes 2000x1500 and 3000x4000 becomes
                            // 1500x2000; a square 3000x3000 takes the second branch of each test
                            // and becomes 2000x2000.
                            resource = Bitmap.createScaledBitmap(resource, width > height ? 2000 : width * 2000 / height, width > height ? height * 2000 / width : 2000, false);
                        }
                        // Thumbnail for the filter list, 500 px tall with the width kept in ratio:
                        // 2000x1500 gives 666x500 after integer division. The filter list is built
                        // only once the photo has loaded.
                        setupRclFilter(Bitmap.createScaledBitmap(resource, (resource.getWidth() * 500) / resource.getHeight(), 500, false));
                        showImage(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
        });
        setupRclFunctionEdit();
        setupRclCrop();
        setupRclCustomLight();
        setupRclOverlayColor();
        setupRclOverlay();
        setupDialog();
        eventListener();
    }

    /**
     * Shows the photo in the preview and the crop view, and fits rllSave to it by the Insta
     * editor's rule, so the layers and the saved picture cover the photo alone.
     */
    private void showImage(Bitmap bitmap) {
        bitmapCurrent = bitmap;
        binding.gpuImage.setImage(bitmap);
        binding.imgRllCrop.setImageBitmap(bitmap);
        LinearLayout.LayoutParams params;
        // Compares the two scale factors so the bitmap fits inside the box. Example: box 1080x1200
        // and bitmap 2000x1500 give 0.54 against 0.8, so the width fills the box and the height is
        // 1080*1500/2000 = 810.
        if ((float) widthRll / bitmap.getWidth() > (float) heightRll / bitmap.getHeight()) {
            params = new LinearLayout.LayoutParams((heightRll * bitmap.getWidth()) / bitmap.getHeight(), heightRll);
        } else {
            params = new LinearLayout.LayoutParams(widthRll, (widthRll * bitmap.getHeight()) / bitmap.getWidth());
        }
        params.gravity = Gravity.CENTER;
        binding.rllSave.setLayoutParams(params);
    }

    private void setupRclFunctionEdit() {
        ArrayList<Integer> drawableList = new ArrayList<>(Arrays.asList(R.mipmap.frame11, R.mipmap.filter, R.mipmap.brightness, R.mipmap.light, R.mipmap.dust, R.mipmap.color));
        FunctionEditAdapter functionEditAdapter = new FunctionEditAdapter(this, drawableList, titleList, new GetPositionListener() {
            @Override
            public void getPostion(int position) {
                showTool(position);
            }
        });
        binding.rclFunctionEdit.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rclFunctionEdit.setAdapter(functionEditAdapter);
        // Runs before setupRclOverlayColor creates colorAdapter; this works only because tool 0
        // never reaches the branch that uses colorAdapter.
        showTool(0);
    }

    /**
     * Shows the panel of the tool at position in the toolbar, alone, and names it in the title.
     */
    private void showTool(int position) {
        // Indexed by tool position: Light (3) and Color (5) both point to lnColor, and Dust (4)
        // points to lnOverlay.
        View[] panels = {binding.lnCropImage, binding.lnFilter, binding.lnCustomLight, binding.lnColor, binding.lnOverlay, binding.lnColor};
        for (View panel : panels) {
            panel.setVisibility(View.GONE);
        }
        panels[position].setVisibility(View.VISIBLE);
        // The crop view covers the preview only while the Crop tool is open.
        binding.imgRllCrop.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        binding.txtTilteEdit.setText(titleList.get(position));
        // The slider is shared, so Adjust reloads it with the stored value of the adjustment
        // picked last.
        if (position == 2) {
            binding.txtNumberCustomlight.setText(String.valueOf(lightValues[checkCustomLight]));
            binding.sbCustomlight.setProgress(lightValues[checkCustomLight]);
        } else if (position == 3 || position == 5) {
            // Light and Color share one panel; each reloads the list from its own folder.
            checkOverlayColor = position == 3 ? Constrant.LIGHT : Constrant.COLOR;
            listOverColor = readAllAssetImage(position == 3 ? "lightleak" : "color");
            colorAdapter.changeList(listOverColor);
        }
    }

    private void setupRclCrop() {
        RadioCropAdapter radioCropAdapter = new RadioCropAdapter(this, new GetPositionListener() {
            @Override
            public void getPostion(int position) {
                if (position == 0) {
                    binding.imgRllCrop.clearAspectRatio();
                } else {
                    // Position 1 maps to RATIOS[0], which is 1:1, and position 10 maps to
                    // RATIOS[9], which is 16:9.
                    binding.imgRllCrop.setAspectRatio(RATIOS[position - 1][0], RATIOS[position - 1][1]);
                }
            }
        });
        binding.rclCropImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rclCropImage.setAdapter(radioCropAdapter);
    }

    private void setupRclFilter(Bitmap thumbnail) {
        ArrayList<String> nameList = new ArrayList<>();
        for (MagicFilterType type : magicFilterTypes) {
            nameList.add(type.name());
        }
        EditFilterAdapter filterAdapter = new EditFilterAdapter(nameList, thumbnail, this, new GetPositionListener() {
            @Override
            public void getPostion(int position) {
                // The reset to 50 runs before magic changes, so any slider callback it fires acts
                // on the old chain, which addFilterGPU then replaces.
                binding.sbFilter.setEnabled(position != 0);
                binding.sbFilter.setProgress(50);
                binding.txtNumberFilter.setText(String.valueOf(50));
                magic = position;
                addFilterGPU();
            }
        });
        binding.rclFilter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rclFilter.setAdapter(filterAdapter);
    }

    private void setupRclCustomLight() {
        ArrayList<String> listTitle = new ArrayList<>(Arrays.asList("Brightness", "Contrast", "Highlight", "Shadow", "Saturation", "Sharpen"));
        ArrayList<Integer> listDrawable = new ArrayList<>(Arrays.asList(R.mipmap.brightness, R.mipmap.contrast, R.mipmap.hightlight, R.mipmap.shadow, R.mipmap.saturation, R.mipmap.sharpent));
        CustomLightAdapter customLightAdapter = new CustomLightAdapter(listTitle, this, listDrawable, new GetPositionListener() {
            @Override
            public void getPostion(int position) {
                checkCustomLight = position;
                // Loads the shared slider with the stored value; if the progress changes, the
                // slider listener writes the same value back and rebuilds the chain.
                binding.txtNumberCustomlight.setText(String.valueOf(lightValues[position]));
                binding.sbCustomlight.setProgress(lightValues[position]);
            }
        });
        binding.rclCustomlight.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rclCustomlight.setAdapter(customLightAdapter);
    }

    private void setupRclOverlayColor() {
        colorAdapter = new CustomColorAdapter(listOverColor, this, new GetPositionListener() {
            @Override
            public void getPostion(int position) {
                // Reads listOverColor at tap time and draws on the layer overlayLayer picks, so
                // Light and Color choices land on separate layers.
                Glide.with(EditImageActivity.this).asBitmap().load(listOverColor.get(position)).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        overlayLayer().setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
        });
        binding.rclColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rclColor.setAdapter(colorAdapter);
    }

    private void setupRclOverlay() {
        // The dust list is read once here, while the Light and Color lists load each time their
        // tool opens.
        listOverlay = readAllAssetImage("dust");
        customOverlayAdapter = new CustomOverlayAdapter(listOverlay, this, new GetPositionListener() {
            @Override
            public void getPostion(int position) {
                Glide.with(EditImageActivity.this).asBitmap().load(listOverlay.get(position)).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Dust goes into the GPU chain, not onto a layer, so the chain has to be
                        // rebuilt.
                        bitmapOverlayDust = resource;
                        addFilterGPU();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
        });
        binding.rclOverlay.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rclOverlay.setAdapter(customOverlayAdapter);
    }

    /**
     * The Insta editor's dialog: checkDialog decides whether "Yes" saves or leaves.
     */
    private void setupDialog() {
        // One builder serves both the exit and the save question; each caller sets checkDialog and
        // the title before showing it.
        builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (checkDialog) {
                    // Puts the filtered result into imgSave and hides the crop view before rllSave
                    // is drawn, so the capture shows the filtered photo.
                    binding.imgSave.setImageBitmap(binding.gpuImage.getBitmapWithFilterApplied());
                    binding.imgRllCrop.setVisibility(View.GONE);
                    // Posted so the new image and visibility are laid out and drawn before
                    // saveImage captures rllSave.
                    binding.rllSave.post(new Runnable() {
                        @Override
                        public void run() {
                            String saved = saveImage();
                            if (saved == null) {
                                // Nothing was written: the screen stays as it was before the save.
                                binding.imgSave.setImageResource(R.drawable.none);
                                binding.imgRllCrop.setVisibility(binding.lnCropImage.getVisibility());
                                Toast.makeText(EditImageActivity.this, "The image could not be saved", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Intent intent = new Intent(EditImageActivity.this, InformationActivity.class);
                            intent.putExtra("path", saved);
                            startActivity(intent);
                            // Finishing means Back from the share screen does not return to this
                            // editor.
                            finish();
                        }
                    });
                } else {
                    checkBack = true;
                    onBackPressed();
                }
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Until Yes has been chosen on the exit question, Back only asks.
        if (!checkBack) {
            checkDialog = false;
            builder.setTitle("Do you want to exit?");
            builder.show();
        } else {
            super.onBackPressed();
        }
    }

    private void eventListener() {
        binding.imgBackEditImage.setOnClickListener(v -> {
            checkDialog = false;
            builder.setTitle("Do you want to exit?");
            builder.show();
        });
        binding.imgExportEdit.setOnClickListener(v -> {
            checkDialog = true;
            builder.setTitle("Do you want to save image?");
            builder.show();
        });
        binding.btnCrop.setOnClickListener(v -> {
            // Until the photo has loaded, the crop view holds only the loading image.
            if (bitmapCurrent != null) {
                // The crop becomes the new current bitmap for the preview, the crop view and the
                // size of rllSave, so a second crop works on the cropped image.
                showImage(binding.imgRllCrop.getCroppedImage());
            }
        });
        binding.sbFilter.setOnSeekBarChangeListener(new SeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The strength slider acts only when a chain exists and a preset other than 0 is
                // chosen. The cast needs the chain's first filter, the preset, to be a
                // JSToneCurved. Progress is shifted by 50, so slider 0 gives 50 and slider 50
                // gives 100.
                if (gpuImageFilterGroup.getSize() > 0 && magic != 0) {
                    ((JSToneCurved) gpuImageFilterGroup.getFilterWithPosition(0)).setProgress(i + 50);
                    binding.gpuImage.setFilter(gpuImageFilterGroup);
                }
                binding.txtNumberFilter.setText(String.valueOf(i));
            }
        });
        binding.sbCustomlight.setOnSeekBarChangeListener(new SeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Stores the value under the adjustment being edited, so switching adjustments
                // keeps each one's value.
                lightValues[checkCustomLight] = i;
                binding.txtNumberCustomlight.setText(String.valueOf(i));
                addFilterGPU();
            }
        });
        binding.imgResetCustomlight.setOnClickListener(v -> {
            // Reset restores the default of the current adjustment only; for example, contrast
            // goes back to 30.
            lightValues[checkCustomLight] = DEFAULT_LIGHT[checkCustomLight];
            binding.sbCustomlight.setProgress(DEFAULT_LIGHT[checkCustomLight]);
            binding.txtNumberCustomlight.setText(String.valueOf(DEFAULT_LIGHT[checkCustomLight]));
            addFilterGPU();
        });
        binding.sbColor.setOnSeekBarChangeListener(new SeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                binding.txtNumberColor.setText(String.valueOf(i));
                // Alpha is the progress divided by 200: 50 gives 0.25 and 100 gives 0.5.
                overlayLayer().setAlpha(i / 200f);
            }
        });
        binding.imgResetColor.setOnClickListener(v -> {
            binding.txtNumberColor.setText(String.valueOf(50));
            // Setting the progress fires the listener, which applies alpha 0.25; if the progress
            // is already 50, nothing fires.
            binding.sbColor.setProgress(50);
        });
        binding.txtNoneColor.setOnClickListener(v -> {
            // None clears only the layer of the open tool, Light or Color.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.none);
            overlayLayer().setImageBitmap(bitmap);
        });
        binding.txtNoneOverlay.setOnClickListener(v -> {
            customOverlayAdapter.changeId();
            // Dust goes back to the none drawable, the same starting image onCreate decodes.
            bitmapOverlayDust = BitmapFactory.decodeResource(getResources(), R.drawable.none);
            addFilterGPU();
        });
    }

    /**
     * The layer that Light or Color, whichever opened the panel, works on.
     */
    private ImageView overlayLayer() {
        // Needs checkOverlayColor to be set, which happens when the Light or Color tool opens;
        // before that it is null.
        return checkOverlayColor.equals(Constrant.LIGHT) ? binding.imgOverlayLight : binding.imgOverlayColor;
    }

    /**
     * Rebuilds the filter chain from the stored values with the Insta editor's mapping: preset
     * first, then brightness, contrast, highlight and shadow, saturation, sharpen, and the dust
     * screen blend.
     */
    private void addFilterGPU() {
        gpuImageFilterGroup = new GPUImageFilterGroup();
        // Worked mappings with the defaults: brightness 50 gives 0, contrast 30 gives 1.0 and any
        // value under 15 gives 0.5, highlight 0 gives 1.0, shadow 0 gives 0, saturation 50 gives
        // 1.0.
        gpuImageBrightnessFilter.setBrightness((lightValues[0] - 50) / 100.0f);
        gpuImageContrastFilter.setContrast(Math.max(lightValues[1], 15) / 30.0f);
        gpuImageHighlightShadowFilter.setHighlights((100 - lightValues[2]) / 100f);
        gpuImageHighlightShadowFilter.setShadows(lightValues[3] / 100.0f);
        gpuImageSaturationFilter.setSaturation(lightValues[4] / 50.0f);
        // Sharpen 50 gives 0, 100 gives 50/13 (about 3.85), and 0 gives about -3.85.
        gpuImageSharpenFilter.setSharpness((lightValues[5] - 50) / 13.0f);
        gpuImageScreenBlendFilter.setBitmap(bitmapOverlayDust);
        // The preset comes first in the chain, so the strength slider's getFilterWithPosition(0)
        // finds it.
        gpuImageFilterGroup.addFilter(FilterManager.getInstance().getFilter(magicFilterTypes[magic]));
        gpuImageFilterGroup.addFilter(gpuImageBrightnessFilter);
        gpuImageFilterGroup.addFilter(gpuImageContrastFilter);
        gpuImageFilterGroup.addFilter(gpuImageHighlightShadowFilter);
        gpuImageFilterGroup.addFilter(gpuImageSaturationFilter);
        gpuImageFilterGroup.addFilter(gpuImageSharpenFilter);
        // The dust blend is added last, after the preset and all six adjustments.
        gpuImageFilterGroup.addFilter(gpuImageScreenBlendFilter);
        binding.gpuImage.setFilter(gpuImageFilterGroup);
    }

    private ArrayList<String> readAllAssetImage(String folder) {
        ArrayList<String> list = new ArrayList<>();
        try {
            for (String name : getAssets().list(folder)) {
                list.add("file:///android_asset/" + folder + File.separator + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Captures rllSave as shown and writes it as <external storage>/koda/<millis>.jpg, as the
     * Insta editor does; returns its path, or null if it could not be written.
     */
    private String saveImage() {
        // Captures at rllSave's on-screen size, not at the photo's pixel size; with the box above,
        // that is 1080x810.
        Bitmap bitmap = Bitmap.createBitmap(binding.rllSave.getWidth(), binding.rllSave.getHeight(), Bitmap.Config.ARGB_8888);
        binding.rllSave.draw(new Canvas(bitmap));
        File myDir = new File(Environment.getExternalStorageDirectory(), "koda");
        // mkdirs returns false when the folder already exists, so its result is not checked; if
        // the folder is absent, opening the stream fails below and null is returned.
        myDir.mkdirs();
        File file = new File(myDir, Calendar.getInstance().getTimeInMillis() + ".jpg");
        boolean saved;
        // try-with-resources closes the stream; an error while opening, writing or closing counts
        // as not saved.
        try (FileOutputStream out = new FileOutputStream(file)) {
            saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            saved = false;
        }
        return saved ? file.getAbsolutePath() : null;
    }

    /**
     * Leaves only onProgressChanged for the slider listeners above.
     */
    private abstract static class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }
}
