/*
 * Robolectric tests that drive the edit screen through its views. Each test opens
 * EditImageActivity on a test photo and waits for the rendered photo and a 4:3 save frame. It then
 * taps list rows and buttons and checks the rendered bitmap's pixels, the layers' alphas and the
 * views' visibility. The first test follows the path from the start screen's Edit button through
 * the gallery, crops to a square, brightens and checks the saved file. The second covers free
 * crop, filter strength, adjustment reset, the light, colour and dust layers, and the exit dialog.
 */
package com.camera.kodaks;

import static com.camera.kodaks.Photos.await;
import static com.camera.kodaks.Photos.bitmap;
import static com.camera.kodaks.Photos.near;
import static com.camera.kodaks.Photos.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.camera.kodaks.databinding.ActivityEditImageBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/**
 * The Edit screen, opened from the start screen's Edit button on the photo of Photos.writePhoto.
 */
@RunWith(RobolectricTestRunner.class)
public class EditScreenTest {
    /**
     * Binding of the opened edit screen; open sets it, and every helper and assertion reads it.
     */
    private ActivityEditImageBinding binding;

    private static void idle() {
        // Runs the tasks queued on the main looper, such as work posted after a dialog button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Bitmap photo() {
        // Null until the photo has loaded and been rendered; open waits for it.
        return binding.gpuImage.getBitmapWithFilterApplied();
    }

    private void tool(int position) throws InterruptedException {
        // Taps a row of the tool list. In these tests, 1 opens filters, 2 adjust, 3 light, 4 dust
        // and 5 colour.
        tap(binding.rclFunctionEdit, position, R.id.lnItemFunction);
    }

    private EditImageActivity open(String path) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class).putExtra("path", path);
        // The activity is created and resumed but not yet visible, so the crop click below comes
        // before the photo loads.
        ActivityController<EditImageActivity> controller = Robolectric.buildActivity(EditImageActivity.class, intent).create().start().postCreate(null).resume();
        EditImageActivity activity = controller.get();
        binding = DataBindingUtil.findBinding(activity.findViewById(R.id.rllSave));
        // A crop pressed before the photo has loaded is ignored; showing the screen starts the load.
        binding.btnCrop.performClick();
        controller.visible();
        // width * 3 == height * 4 means a 4:3 frame, matching the 400x300 photo: for example, 400
        // * 3 = 300 * 4 = 1200.
        await(() -> photo() != null && binding.rllSave.getWidth() > 0 && binding.rllSave.getWidth() * 3 == binding.rllSave.getHeight() * 4);
        return activity;
    }

    @Test
    public void editButtonOpensThePhotoToCropAdjustAndSave() throws Exception {
        File file = Photos.writePhoto("photo.jpg");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.lnEdit1).performClick();
        AllImageActivity gallery = Robolectric.buildActivity(AllImageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        tap(gallery.findViewById(R.id.rclAllImage), 0, R.id.itemImage);
        Intent edit = shadowOf(gallery).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        // open gets the path from the gallery's intent, so the photo reaches the editor the same
        // way it does in the app.
        EditImageActivity activity = open(edit.getStringExtra("path"));
        assertEquals(file.getAbsolutePath(), edit.getStringExtra("path"));
        assertEquals("Crop", binding.txtTilteEdit.getText().toString());
        assertEquals(View.VISIBLE, binding.imgRllCrop.getVisibility());

        // 1:1 keeps the centred 300x300 square: red from x 50 to 199, blue after it.
        tap(binding.rclCropImage, 1, R.id.lnItemCrop);
        binding.btnCrop.performClick();
        // Cropping shifts the coordinates: columns 50 to 349 are kept, so the red band now runs
        // from x 0 to 149, and x 140 and x 160 fall on either side of the edge.
        assertEquals(300, photo().getWidth());
        assertEquals(300, photo().getHeight());
        assertTrue(near(Photos.RED, photo().getPixel(140, 150)));
        assertTrue(near(Photos.BLUE, photo().getPixel(160, 150)));
        // The frame takes the square shape only on a later layout, so the test waits rather than
        // asserts.
        await(() -> binding.rllSave.getWidth() == binding.rllSave.getHeight());

        tool(2);
        assertEquals("Adjust", binding.txtTilteEdit.getText().toString());
        assertEquals(View.GONE, binding.imgRllCrop.getVisibility());
        assertEquals(View.VISIBLE, binding.lnCustomLight.getVisibility());
        binding.sbCustomlight.setProgress(100);
        // Kept to compare with the saved file, which must show the same brightened colour.
        int brighter = photo().getPixel(140, 150);
        assertTrue(Color.green(brighter) > 150);

        Photos.assertSaveFails(activity, binding.imgExportEdit);
        // After Photos.assertSaveFails the save layer still holds no picture: its top-left pixel
        // has alpha 0.
        assertEquals(0, Color.alpha(bitmap(binding.imgSave).getPixel(0, 0)));
        binding.imgExportEdit.performClick();
        ((AlertDialog) Photos.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's work is posted, so the looper must run before the next activity is
        // checked.
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InformationActivity.class.getName(), next.getComponent().getClassName());
        File saved = new File(next.getStringExtra("path"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "koda"), saved.getParentFile());
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The saved picture has the frame's pixel size, square after the crop, not the photo's
        // 300x300. Its point at a quarter of the width lies in the left half, the brightened red
        // part.
        assertEquals(binding.rllSave.getWidth(), picture.getWidth());
        assertEquals(binding.rllSave.getWidth(), picture.getHeight());
        assertTrue(near(brighter, picture.getPixel(picture.getWidth() / 4, picture.getHeight() / 2)));
        // Saving also closes the editor.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void freeCropFilterStrengthAdjustResetLayersDustAndExit() throws Exception {
        EditImageActivity activity = open(Photos.writePhoto("photo.jpg").getPath());
        // Red sample from the unedited photo, used later to show that turning each change off
        // restores it.
        int red = photo().getPixel(100, 150);
        // Another ratio is chosen first and then free crop, which keeps the full 400 width.
        tap(binding.rclCropImage, 3, R.id.lnItemCrop);
        tap(binding.rclCropImage, 0, R.id.lnItemCrop);
        binding.btnCrop.performClick();
        assertEquals(400, photo().getWidth());

        tool(1);
        assertEquals(View.VISIBLE, binding.lnFilter.getVisibility());
        // The preset list gets its adapter later, so the test waits before tapping.
        await(() -> binding.rclFilter.getAdapter() != null);
        tap(binding.rclFilter, 1, R.id.lnItemSetup);
        int full = photo().getPixel(100, 150);
        assertNotEquals(red, full);
        binding.sbFilter.setProgress(0);
        // Strength 0 must move the pixel away from the full preset.
        assertNotEquals(full, photo().getPixel(100, 150));
        tap(binding.rclFilter, 0, R.id.lnItemSetup);
        // Row 0 is NONE: the strength slider is disabled and the original pixel returns.
        assertFalse(binding.sbFilter.isEnabled());
        assertEquals(red, photo().getPixel(100, 150));

        // Each adjustment keeps its own value; reset restores the chosen one's default.
        tool(2);
        binding.sbCustomlight.setProgress(90);
        tap(binding.rclCustomlight, 1, R.id.lnItemCustom);
        // Row 1 opens at 30, although row 0 was just moved to 90.
        assertEquals(30, binding.sbCustomlight.getProgress());
        binding.sbCustomlight.setProgress(0);
        tap(binding.rclCustomlight, 0, R.id.lnItemCustom);
        // Back on row 0, the label shows 90, the value it held before row 1 was touched.
        assertEquals("90", binding.txtNumberCustomlight.getText().toString());
        binding.imgResetCustomlight.performClick();
        // Row 0's default is 50.
        assertEquals(50, binding.sbCustomlight.getProgress());
        tap(binding.rclCustomlight, 1, R.id.lnItemCustom);
        binding.imgResetCustomlight.performClick();
        // With both changed rows back at their defaults, the sample equals the untouched red
        // again.
        assertEquals(red, photo().getPixel(100, 150));

        // Light and Color fill their own layer; the slider sets that layer's opacity.
        tool(3);
        tap(binding.rclColor, 0, R.id.lnItemSetup);
        // The layer is filled later, so the test waits until it holds an image more than one pixel
        // wide.
        await(() -> bitmap(binding.imgOverlayLight).getWidth() > 1);
        binding.sbColor.setProgress(100);
        // Slider 100 gives the light layer an opacity of 0.5.
        assertEquals(0.5f, binding.imgOverlayLight.getAlpha(), 0.001f);
        tool(5);
        // The same list now holds the four colour rows.
        assertEquals(4, binding.rclColor.getAdapter().getItemCount());
        tap(binding.rclColor, 0, R.id.lnItemSetup);
        await(() -> bitmap(binding.imgOverlayColor).getWidth() > 1);
        binding.imgResetColor.performClick();
        // Reset sets only the colour layer back to its starting 0.25; the light layer stays at
        // 0.5.
        assertEquals(0.25f, binding.imgOverlayColor.getAlpha(), 0.001f);
        assertEquals(0.5f, binding.imgOverlayLight.getAlpha(), 0.001f);
        binding.txtNoneColor.performClick();
        // None empties the colour layer, so its corner pixel is fully transparent.
        assertEquals(0, Color.alpha(bitmap(binding.imgOverlayColor).getPixel(0, 0)));

        // dust_stripe.png is black with a white band across its middle.
        tool(4);
        assertEquals(View.VISIBLE, binding.lnOverlay.getVisibility());
        tap(binding.rclOverlay, 1, R.id.lnItemSetup);
        // A screen blend with white gives white, since 1 - (1 - c)(1 - 1) = 1, so the sample on
        // the band's middle row turns white.
        await(() -> photo().getPixel(100, 150) == Color.WHITE);
        binding.txtNoneOverlay.performClick();
        // None removes the dust overlay, and the original red returns.
        assertEquals(red, photo().getPixel(100, 150));

        // Back shows the exit dialog, and its negative button keeps the editor open.
        activity.onBackPressed();
        ((AlertDialog) Photos.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());
        // The toolbar's back button shows the same dialog, and its positive button closes the
        // editor.
        binding.imgBackEditImage.performClick();
        ((AlertDialog) Photos.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
