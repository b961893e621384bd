package com.camera.kodaks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.kodaks.databinding.ActivityInstaEditImageBinding;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Test helpers: a photo written to external storage, the editor opened on it, taps on list rows,
 * and a wait for work that Glide finishes on its own threads.
 */
final class Photos {
    /**
     * The colours of writePhoto's bands. Checks compare them with near(), because JPEG shifts each
     * channel slightly.
     */
    static final int RED = Color.rgb(200, 40, 40);
    static final int BLUE = Color.rgb(40, 40, 200);
    static final int LIGHT = Color.rgb(230, 230, 230);
    static final int DARK = Color.rgb(30, 30, 30);

    private Photos() {
    }

    /**
     * A 400x300 JPEG: a light band at the top, a dark band at the bottom, and between them red on
     * the left half and blue on the right.
     */
    static File writePhoto(String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                // Rows 0-59 are light, rows 240-299 are dark, and rows 60-239 are red for x below
                // 200 and blue otherwise. For example, (100,150) is red and (300,150) is blue.
                bitmap.setPixel(x, y, y < 60 ? LIGHT : y >= 240 ? DARK : x < 200 ? RED : BLUE);
            }
        }
        // A name with folders gets its parent created first. The same name overwrites the earlier
        // file.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /**
     * Opens the editor on a new photo and waits until the card shows it.
     */
    static ActivityInstaEditImageBinding openEditor() throws Exception {
        return openEditor(binding -> { });
    }

    /**
     * Opens the editor on a new photo; early runs before the editor is shown, which is what starts
     * the photo's load.
     */
    static ActivityInstaEditImageBinding openEditor(Consumer<ActivityInstaEditImageBinding> early) throws Exception {
        File photo = writePhoto("photo.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InstaEditImageActivity.class).putExtra("path", photo.getPath());
        // Stops at resume without visible(), so early can still run before the view is shown.
        ActivityController<InstaEditImageActivity> editor = Robolectric.buildActivity(InstaEditImageActivity.class, intent).create().start().postCreate(null).resume();
        // Any view of the layout leads findBinding to the layout's binding.
        ActivityInstaEditImageBinding binding = DataBindingUtil.findBinding(editor.get().findViewById(R.id.rllSaveInsta));
        early.accept(binding);
        editor.visible();
        // Glide loads the photo on its own threads, so this polls until the card holds a bitmap.
        await(() -> binding.cvRelativeLayout.getBitmapGPU() != null);
        return binding;
    }

    /**
     * Saves with export and Yes while a file stands where the koda folder goes: nothing can be
     * written, so the screen stays and says so.
     */
    static void assertSaveFails(Activity activity, View export) throws IOException {
        File koda = new File(Environment.getExternalStorageDirectory(), "koda");
        // Fails if koda already exists. A plain file here keeps the folder from being made, so the
        // save cannot write.
        assertTrue(koda.createNewFile());
        export.performClick();
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("The image could not be saved", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Reached only if every check passed. Removing the file lets later saves in the same run
        // succeed.
        assertTrue(koda.delete());
    }

    /**
     * Taps the view with the given id in the row at position, scrolling the row into view.
     */
    static void tap(RecyclerView list, int position, int id) throws InterruptedException {
        // The adapter may be set only after loading, so wait for it first.
        await(() -> list.getAdapter() != null);
        list.scrollToPosition(position);
        // Scrolling lays out nothing by itself, so await idles the main looper until the row's
        // holder exists.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens a tool of the editor's toolbar.
     */
    static void tool(ActivityInstaEditImageBinding binding, int position) throws InterruptedException {
        tap(binding.rclFunctionEditInsta, position, R.id.lnItemFunction);
    }

    /**
     * The card's layers: 0 the photo, 1 the save layer, 2 the light layer, 3 the overlay layer.
     */
    static ImageView layer(ActivityInstaEditImageBinding binding, int index) {
        // The card's first child is the group that holds the layers.
        return (ImageView) ((ViewGroup) binding.cvRelativeLayout.getChildAt(0)).getChildAt(index);
    }

    static Bitmap bitmap(ImageView view) {
        // Null when there is no drawable or it is not a bitmap, such as before Glide has loaded.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Depth-first, the root itself included. Gives the first match, or null if none.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 seconds. Each round idles the main looper so results
        // posted there run.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a condition met in the last round still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /**
     * Each channel must differ by less than 12. For example, 200 against 211 passes and 200
     * against 212 fails.
     */
    static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 12
                && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12;
    }
}
