/*
 * Runs the photo editor screen under Robolectric as a user would, on the photo written by
 * Photos.writePhoto. Each test calls Photos.openEditor first, which sets binding, and every helper
 * here reads binding, so none can run before it. The tests switch tool tabs with tool(), tap list
 * items and move sliders, then check view backgrounds, layout sizes, layer bitmaps, pixels of the
 * rendered photo or of the drawing view. Image loads happen later, so await polls for them. idle()
 * drains the main looper after dialog clicks, and the save and exit tests read the shown
 * AlertDialog and the next started Intent.
 */
package com.camera.kodaks;

import static com.camera.kodaks.Photos.await;
import static com.camera.kodaks.Photos.bitmap;
import static com.camera.kodaks.Photos.layer;
import static com.camera.kodaks.Photos.near;
import static com.camera.kodaks.Photos.tap;
import static com.camera.kodaks.Photos.tool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.camera.kodaks.databinding.ActivityInstaEditImageBinding;
import com.skydoves.colorpickerview.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.IntUnaryOperator;

/**
 * The editor's jobs, run as a user would on the photo of Photos.writePhoto.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * Set by openEditor at the start of each test; it stays null until then.
     */
    private ActivityInstaEditImageBinding binding;

    private int photo(int x, int y) {
        // Reads the filtered render of the card rather than the source photo, so every filter,
        // blend and adjustment shows up here; x and y are in that bitmap's own pixel space.
        return binding.cvRelativeLayout.getBitmapGPU().getPixel(x, y);
    }

    private void idle() {
        // Runs every task pending on the main looper, so dismissals and callbacks posted by dialog
        // buttons have taken effect before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the colour picker, moves it to a colour and presses Choose; returns the colour chosen.
     */
    private int pickColor() {
        binding.imgChooseColor.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) Photos.dialog();
        ColorPickerView picker = Photos.find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        // Passing true marks the change as coming from the user. The value returned is what the
        // picker then reports, so tests compare against that rather than the literal rgb.
        picker.fireColorListener(Color.rgb(20, 160, 90), true);
        int color = picker.getColor();
        // The positive button is Choose; the idle that follows lets the dialog's callback apply
        // the colour.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return color;
    }

    private static int backgroundColor(View view) {
        // Only works when the background is a ColorDrawable; any other drawable fails the test
        // with a ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Checks that the 400:300 card is fitted inside a w by h area. When the area is relatively
     * wider than 4:3 the height fills it: w 1000, h 600 gives 2.5 > 2, so 800 by 600. Otherwise
     * the width fills it: w 600, h 600 gives 1.5 < 2, so 600 by 450. Integer division truncates.
     */
    private void assertCardFits(int w, int h) {
        RelativeLayout.LayoutParams card = (RelativeLayout.LayoutParams) binding.cvRelativeLayout.getLayoutParams();
        if ((float) w / 400 > (float) h / 300) {
            assertEquals(h, card.height);
            assertEquals(h * 400 / 300, card.width);
        } else {
            assertEquals(w, card.width);
            assertEquals(w * 300 / 400, card.height);
        }
    }

    @Test
    public void gridFramesResizeTheSaveAreaAndKeepThePickedColour() throws Exception {
        // A frame tapped while the photo is still loading is ignored.
        binding = Photos.openEditor(loading -> loading.imgGridSquare.performClick());
        // The save area's size right after opening is the full frame, and every other frame size
        // below is derived from it.
        int w = binding.rllSaveInsta.getWidth();
        int h = binding.rllSaveInsta.getHeight();
        assertTrue(w > 0 && h > 0);
        assertCardFits(w, h);
        int picked = pickColor();
        View[] buttons = {binding.imgGridFull, binding.imgGridSquare, binding.imgGridRecHori, binding.imgGridRecVerti};
        View[] markers = {binding.viewGridFull, binding.viewGridSquare, binding.viewGridRecHori, binding.viewGridRecVerti};
        // Full keeps w by h, square is w by w, the horizontal rectangle is w by 3w/4 and the
        // vertical one is 3h/4 by h; for w 720 the horizontal frame is 720 by 540.
        int[][] sizes = {{w, h}, {w, w}, {w, w * 3 / 4}, {h * 3 / 4, h}};
        // Full is clicked last, after the other frames have changed the layout, so it must restore
        // the original size. Clicked first it would change nothing and prove nothing.
        for (int i : new int[]{1, 2, 3, 0}) {
            buttons[i].performClick();
            LinearLayout.LayoutParams frame = (LinearLayout.LayoutParams) binding.rllSaveInsta.getLayoutParams();
            assertEquals(sizes[i][0], frame.width);
            assertEquals(sizes[i][1], frame.height);
            assertCardFits(sizes[i][0], sizes[i][1]);
            for (int j = 0; j < 4; j++) {
                // Exactly one marker is black, the one for the frame just clicked.
                assertEquals(i == j ? Color.BLACK : Color.WHITE, backgroundColor(markers[j]));
            }
            // The colour picked before any frame change stays on the background through every
            // change.
            assertEquals(picked, backgroundColor(binding.imgBackground));
        }
    }

    @Test
    public void backgroundSwatchImageAndPickedColour() throws Exception {
        binding = Photos.openEditor();
        tool(binding, 1);
        assertEquals(View.VISIBLE, binding.lnBackground.getVisibility());

        // Before any choice, the background image is white at its corner.
        assertEquals(Color.WHITE, bitmap(binding.imgBackground).getPixel(0, 0));

        tap(binding.RclBgImage, 0, R.id.lnItemSetup);
        // forest.png is a solid green.
        await(() -> bitmap(binding.imgBackground) != null && near(Color.rgb(46, 125, 50), bitmap(binding.imgBackground).getPixel(0, 0)));
        // pathBGCurrent is private, so reflection reads it. The root view's context is the
        // activity itself.
        Field current = InstaEditImageActivity.class.getDeclaredField("pathBGCurrent");
        current.setAccessible(true);
        assertEquals("file:///android_asset/bg/forest.png", current.get(binding.getRoot().getContext()));

        // Swatches are listed by name: black, blue, green, red.
        tap(binding.RclBgColor, 1, R.id.imgItemColor);
        await(() -> bitmap(binding.imgBackground) != null && bitmap(binding.imgBackground).getPixel(0, 0) == Color.parseColor("#1E88E5"));
        // Choosing a swatch clears the highlight on the image items (item 0 back to white), and
        // ring(1) black marks swatch 1 as selected.
        assertEquals(Color.WHITE, backgroundColor(binding.RclBgImage.findViewHolderForAdapterPosition(0).itemView));
        assertEquals(Color.BLACK, ring(1));

        // Choosing image item 1 in turn clears the swatch ring and highlights that item with
        // colorAccent while item 0 stays white.
        tap(binding.RclBgImage, 1, R.id.lnItemSetup);
        assertEquals(Color.WHITE, ring(1));
        assertEquals(Color.WHITE, backgroundColor(binding.RclBgImage.findViewHolderForAdapterPosition(0).itemView));
        assertEquals(getColor(R.color.colorAccent), backgroundColor(binding.RclBgImage.findViewHolderForAdapterPosition(1).itemView));

        int picked = pickColor();
        // A picked colour goes onto imgBackground's background, and the image pixel above it
        // becomes fully transparent so the colour shows through.
        assertEquals(picked, backgroundColor(binding.imgBackground));
        assertEquals(0, Color.alpha(bitmap(binding.imgBackground).getPixel(0, 0)));
    }

    /**
     * Sends a horizontal stroke from x 20 to x 100 at height y, in the view's own coordinates, as
     * down, move and up events 10 ms apart.
     */
    private void swipe(View view, float y) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 20, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 100, y, 0));
    }

    private Bitmap drawing() {
        View view = binding.customDraw;
        // A new ARGB_8888 bitmap starts fully transparent, so any pixel the view does not paint
        // keeps alpha 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void drawStrokesOnlyInTheDrawTabWithUndoAndRedo() throws Exception {
        binding = Photos.openEditor();
        // Outside the draw tab, a swipe leaves no mark.
        swipe(binding.customDraw, 50);
        assertEquals(0, Color.alpha(drawing().getPixel(60, 50)));

        tool(binding, 2);
        assertEquals(View.VISIBLE, binding.lnDraw.getVisibility());
        // Swatch 3 is the red below; the drawPaint preview takes on the chosen colour, which is
        // what await waits for.
        tap(binding.rclColorDraw, 3, R.id.imgItemColor);
        int red = Color.parseColor("#E53935");
        await(() -> bitmap(binding.drawPaint) != null && bitmap(binding.drawPaint).getPixel(0, 0) == red);
        // At progress 30 the stroke at y 50 is thick enough to cover y 60. At progress 2 the
        // preview is 5 high, and the stroke at y 150 does not reach y 160.
        binding.sbDraw.setProgress(30);
        swipe(binding.customDraw, 50);
        binding.sbDraw.setProgress(2);
        assertEquals(5, binding.drawPaint.getLayoutParams().height);
        swipe(binding.customDraw, 150);

        Bitmap drawn = drawing();
        assertEquals(red, drawn.getPixel(60, 50));
        assertEquals(red, drawn.getPixel(60, 60));
        assertEquals(red, drawn.getPixel(60, 150));
        assertEquals(0, Color.alpha(drawn.getPixel(60, 160)));

        // drawPreview undoes and drawNext redoes. One undo removes only the later stroke, at y
        // 150, and one redo brings it back.
        binding.drawPreview.performClick();
        assertEquals(0, Color.alpha(drawing().getPixel(60, 150)));
        assertEquals(red, drawing().getPixel(60, 50));
        binding.drawNext.performClick();
        assertEquals(red, drawing().getPixel(60, 150));
        // Three undos remove the stroke at y 50 as well, and the extra presses do nothing harmful.
        // The redo then brings back the stroke at y 50, the one most recently undone, not the one
        // at y 150.
        for (int i = 0; i < 3; i++) {
            binding.drawPreview.performClick();
        }
        assertEquals(0, Color.alpha(drawing().getPixel(60, 50)));
        binding.drawNext.performClick();
        assertEquals(red, drawing().getPixel(60, 50));
    }

    @Test
    public void filterPresetsChangeThePhotoWithTheirStrength() throws Exception {
        binding = Photos.openEditor();
        int original = photo(100, 150);
        tool(binding, 3);
        assertEquals(View.VISIBLE, binding.lnFilterInsta.getVisibility());
        await(() -> binding.rclFilterInsta.getAdapter() != null);
        // Six presets. Each is scrolled into view so that its view holder exists, and every
        // thumbnail after the first must differ from preset 0's.
        int presets = binding.rclFilterInsta.getAdapter().getItemCount();
        assertEquals(6, presets);
        Bitmap none = null;
        for (int i = 0; i < presets; i++) {
            binding.rclFilterInsta.scrollToPosition(i);
            final int position = i;
            await(() -> binding.rclFilterInsta.findViewHolderForAdapterPosition(position) != null);
            Bitmap thumb = bitmap(binding.rclFilterInsta.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.imgItemFiler));
            assertNotNull(thumb);
            if (i == 0) {
                none = thumb;
            } else {
                assertFalse(thumb.sameAs(none));
            }
        }

        tap(binding.rclFilterInsta, 1, R.id.lnItemSetup);
        int full = photo(100, 150);
        assertNotEquals(original, full);
        assertTrue(binding.sbFilterInsta.isEnabled());
        // At progress 0 the pixel differs from both the full-strength result and the original, so
        // the slider changes the result without turning the filter off.
        binding.sbFilterInsta.setProgress(0);
        int half = photo(100, 150);
        assertNotEquals(full, half);
        assertNotEquals(original, half);

        // Preset 0 brings back the exact original pixel and disables the strength slider.
        tap(binding.rclFilterInsta, 0, R.id.lnItemSetup);
        assertEquals(original, photo(100, 150));
        assertFalse(binding.sbFilterInsta.isEnabled());
    }

    @Test
    public void lightLeakLayerWithOpacityResetAndNone() throws Exception {
        binding = Photos.openEditor();
        tool(binding, 4);
        assertEquals(View.VISIBLE, binding.lnColorInsta.getVisibility());
        assertEquals(2, binding.rclColorInsta.getAdapter().getItemCount());
        tap(binding.rclColorInsta, 0, R.id.lnItemSetup);
        // leak_orange.png is an orange disc on a transparent ground.
        await(() -> bitmap(layer(binding, 2)) != null && near(Color.rgb(255, 145, 0), centre(bitmap(layer(binding, 2)))));
        // The layer opens at opacity 0.25, and progress 100 gives 0.5, consistent with opacity =
        // progress / 200. Reset returns the slider to 50, its label to "50" and the opacity to
        // 0.25.
        assertEquals(0.25f, layer(binding, 2).getAlpha(), 0.001f);
        binding.sbColorInsta.setProgress(100);
        assertEquals(0.5f, layer(binding, 2).getAlpha(), 0.001f);
        binding.imgResetColorInsta.performClick();
        assertEquals(50, binding.sbColorInsta.getProgress());
        assertEquals("50", binding.txtNumberColorInsta.getText().toString());
        assertEquals(0.25f, layer(binding, 2).getAlpha(), 0.001f);
        // None clears the layer, so its centre pixel becomes transparent.
        binding.txtNoneColorInsta.performClick();
        assertEquals(0, Color.alpha(centre(bitmap(layer(binding, 2)))));
    }

    @Test
    public void dustIsScreenBlendedIntoThePhoto() throws Exception {
        binding = Photos.openEditor();
        int red = photo(100, 150);
        tool(binding, 5);
        assertEquals(View.VISIBLE, binding.lnOverlayInsta.getVisibility());
        // dust_stripe.png is black with a white band across its middle.
        tap(binding.rclOverlayInsta, 1, R.id.lnItemSetup);
        // Screen blending with white gives white, so the white band turns the centre white, while
        // at y 100 the black part of the overlay leaves the photo unchanged.
        await(() -> photo(100, 150) == Color.WHITE);
        assertEquals(red, photo(100, 100));
        binding.txtNoneOverlayInsta.performClick();
        assertEquals(red, photo(100, 150));
    }

    @Test
    public void overlayTabsListTheirOwnFolders() throws Exception {
        binding = Photos.openEditor();
        String[] folders = {"lomo", "sky", "gradientt", "color"};
        for (int i = 0; i < folders.length; i++) {
            // Tools 6 to 9 share the lnColorInsta panel and its slider but draw into layer 3,
            // while the light leak keeps layer 2.
            tool(binding, 6 + i);
            assertEquals(View.VISIBLE, binding.lnColorInsta.getVisibility());
            String[] names = binding.getRoot().getContext().getAssets().list(folders[i]);
            // Each tab lists exactly the files in its own asset folder, and tapping item 0 loads
            // that folder's first file, decoded directly for the sameAs comparison.
            assertEquals(names.length, binding.rclColorInsta.getAdapter().getItemCount());
            Bitmap expected = BitmapFactory.decodeStream(binding.getRoot().getContext().getAssets().open(folders[i] + "/" + names[0]));
            tap(binding.rclColorInsta, 0, R.id.lnItemSetup);
            await(() -> bitmap(layer(binding, 3)) != null && bitmap(layer(binding, 3)).sameAs(expected));
            binding.sbColorInsta.setProgress(100);
            assertEquals(0.5f, layer(binding, 3).getAlpha(), 0.001f);
            // Changing layer 3's opacity leaves layer 2 at its default 0.25.
            assertEquals(0.25f, layer(binding, 2).getAlpha(), 0.001f);
            binding.txtNoneColorInsta.performClick();
            assertEquals(0, Color.alpha(centre(bitmap(layer(binding, 3)))));
            // Reset works after None too and restores the default opacity of 0.25.
            binding.imgResetColorInsta.performClick();
            assertEquals(0.25f, layer(binding, 3).getAlpha(), 0.001f);
        }
    }

    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static int sum(int color) {
        // Sums the three colour channels, 0 to 765, ignoring alpha.
        return Color.red(color) + Color.green(color) + Color.blue(color);
    }

    @Test
    public void adjustmentSlidersKeepTheirValuesAndReset() throws Exception {
        binding = Photos.openEditor();
        // Each tool 10 + i has its own probe point and measure, and moving the slider from
        // defaults[i] to moved[i] must make that measure larger. Highlights are measured with the
        // negated sum, so darkening there counts as larger.
        int[][] points = {{100, 150}, {100, 150}, {100, 30}, {100, 270}, {100, 150}, {199, 150}};
        // Brightness and shadows lighten, highlights darken the light band, contrast, saturation
        // and sharpen push the red channel of a red pixel up.
        IntUnaryOperator[] measure = {EditorTest::sum, Color::red, c -> -sum(c), EditorTest::sum, Color::red, Color::red};
        int[] defaults = {50, 30, 0, 0, 50, 50};
        int[] moved = {80, 60, 100, 100, 100, 100};
        for (int i = 0; i < 6; i++) {
            tool(binding, 10 + i);
            assertEquals(View.VISIBLE, binding.lnCustomLightInsta.getVisibility());
            assertEquals(defaults[i], binding.sbCustomlightInsta.getProgress());
            int before = photo(points[i][0], points[i][1]);
            binding.sbCustomlightInsta.setProgress(moved[i]);
            int after = photo(points[i][0], points[i][1]);
            assertTrue("tool " + (10 + i), measure[i].applyAsInt(after) > measure[i].applyAsInt(before));
            // Reset must restore the slider's default and the exact pixel from before the move.
            binding.imgResetCustomlightInsta.performClick();
            assertEquals(defaults[i], binding.sbCustomlightInsta.getProgress());
            assertEquals(before, photo(points[i][0], points[i][1]));
        }
        for (int i = 0; i < 6; i++) {
            tool(binding, 10 + i);
            // Each slider is left at a different value (79, 58, 97, 96, 95, 94). If the tools
            // shared a value, the rereads would all show the last one written; instead each tab
            // shows its own value and label.
            binding.sbCustomlightInsta.setProgress(moved[i] - 1 - i);
        }
        for (int i = 0; i < 6; i++) {
            tool(binding, 10 + i);
            assertEquals(moved[i] - 1 - i, binding.sbCustomlightInsta.getProgress());
            assertEquals(String.valueOf(moved[i] - 1 - i), binding.txtNumberCustomlightInsta.getText().toString());
        }
    }

    private String dialogTitle() {
        // Reads the title view of the dialog currently shown.
        return ((TextView) Photos.dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void exitAsksFirst() throws Exception {
        binding = Photos.openEditor();
        InstaEditImageActivity activity = (InstaEditImageActivity) binding.getRoot().getContext();
        binding.imgBackInstaImage.performClick();
        assertEquals("Do you want to exit?", dialogTitle());
        ((AlertDialog) Photos.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());

        // System back asks the same question as the back button, and only the positive answer
        // finishes the activity.
        activity.onBackPressed();
        assertEquals("Do you want to exit?", dialogTitle());
        assertFalse(activity.isFinishing());
        ((AlertDialog) Photos.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWritesTheSaveAreaAndOpensTheShareScreen() throws Exception {
        binding = Photos.openEditor();
        InstaEditImageActivity activity = (InstaEditImageActivity) binding.getRoot().getContext();
        View card = binding.cvRelativeLayout;
        // The card's vertical centre, measured in its parent. It is used as the y of the stroke
        // and as the y of the checks on the saved picture.
        int middle = card.getTop() + card.getHeight() / 2;
        tool(binding, 2);
        swipe(binding.customDraw, middle);
        // Photos.assertSaveFails exercises a save that fails.
        Photos.assertSaveFails(activity, binding.imgExportInsta);
        // The copy of the photo is taken off again, so later edits show.
        assertNull(bitmap(layer(binding, 1)));
        // Export first asks for confirmation, and the file is written only after the positive
        // answer.
        binding.imgExportInsta.performClick();
        assertEquals("Do you want to save image?", dialogTitle());
        ((AlertDialog) Photos.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InformationActivity.class.getName(), next.getComponent().getClassName());
        // The path comes to InformationActivity as the "path" extra. The file sits in "koda" under
        // external storage and is named with digits only plus .jpg.
        File saved = new File(next.getStringExtra("path"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "koda"), saved.getParentFile());
        assertTrue(saved.getName().matches("\\d+\\.jpg"));
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The saved picture is exactly the save area's size, frame included.
        assertEquals(binding.rllSaveInsta.getWidth(), picture.getWidth());
        assertEquals(binding.rllSaveInsta.getHeight(), picture.getHeight());
        // The photo, and over it the black stroke drawn from x 20 to 100.
        assertTrue(near(Color.BLACK, picture.getPixel(60, middle)));
        // near is used because JPEG compression shifts colours slightly.
        assertTrue(near(Photos.RED, picture.getPixel(card.getLeft() + card.getWidth() / 4, middle + 20)));
        assertTrue(near(Photos.BLUE, picture.getPixel(card.getLeft() + card.getWidth() * 3 / 4, middle)));
        // The editor finishes once the share screen has started.
        assertTrue(activity.isFinishing());
    }

    /**
     * The colour of the ring around swatch position: black when it is selected.
     */
    private int ring(int position) {
        Bitmap ring = bitmap(binding.RclBgColor.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgItemBGColor));
        return ring.getPixel(ring.getWidth() / 2, ring.getHeight() / 2);
    }

    private int getColor(int id) {
        return binding.getRoot().getContext().getColor(id);
    }
}
