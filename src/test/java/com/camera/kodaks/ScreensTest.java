/*
 * Drives four screens under Robolectric: the start screen's permission flow, the gallery, the
 * Recent list and the share screen. Images are written to external storage with chosen
 * modification times, so the newest-first order is fixed by the test and not by the order of
 * writing. Thumbnails load off the main thread, so Photos.await pumps the main looper until the
 * expected pixel shows. Each tap's result is read from the shadow's queue of started activities.
 */
package com.camera.kodaks;

import static com.camera.kodaks.Photos.await;
import static com.camera.kodaks.Photos.bitmap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.kodaks.databinding.ActivityAllImageBinding;
import com.camera.kodaks.databinding.ActivityInformationBinding;
import com.camera.kodaks.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start screen, the gallery, the Recent list and the share screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Writes a solid 2x2 PNG of one color and stamps its modification time. PNG is lossless and
     * every pixel is the same, so pixel (0,0) of any loaded thumbnail shows exactly which file a
     * row holds.
     */
    private static File writeImage(String path, int color, long modified) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Creates folders such as DCIM or koda so the stream can open.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(new int[]{color, color, color, color}, 2, 2, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set after the stream closes, because writing the file would otherwise leave the current
        // time.
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void instaButtonAsksForStorageThenOpensTheGallery() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityMainBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.lnInsta1));
        binding.lnInsta1.performClick();
        // The request must carry the write permission in its second slot.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);
        // Robolectric records the permission request as a started activity with this action, which
        // also removes it from the queue before the grant.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Replays the result with the same request code and permissions the activity asked for.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(AllImageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Permissions are now held, so a second tap opens the gallery straight away.
        binding.lnInsta1.performClick();
        assertEquals(AllImageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void galleryShowsVisibleImagesNewestFirstAndOpensTheEditor() throws Exception {
        // Built before any file exists, to pin the empty case at zero rows.
        assertEquals(0, ((ActivityAllImageBinding) DataBindingUtil.findBinding(Robolectric.buildActivity(AllImageActivity.class).setup().get()
                .findViewById(R.id.rclAllImage))).rclAllImage.getAdapter().getItemCount());

        writeImage("DCIM/old.png", Color.RED, 1_000_000L);
        // Written second but given the latest time, so it must come first. Its upper-case
        // extension must still be counted.
        File newest = writeImage("Pictures/new.JPG", Color.BLUE, 3_000_000L);
        writeImage(".hidden/skip.jpg", Color.GREEN, 2_000_000L);
        AllImageActivity activity = Robolectric.buildActivity(AllImageActivity.class).setup().get();
        ActivityAllImageBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.rclAllImage));
        RecyclerView list = binding.rclAllImage;
        // Two, not three: the file under the dot-folder is left out, even though its time of
        // 2_000_000 falls between the other two.
        assertEquals(2, list.getAdapter().getItemCount());
        // Waiting for the holder at position 1 makes sure both rows are laid out.
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        ImageView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemImage);
        // Blue at position 0 proves that new.JPG sorts first.
        await(() -> bitmap(first) != null && bitmap(first).getPixel(0, 0) == Color.BLUE);

        first.performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(InstaEditImageActivity.class.getName(), editor.getComponent().getClassName());
        // The editor gets the absolute path of the chosen file.
        assertEquals(newest.getAbsolutePath(), editor.getStringExtra("path"));
        binding.imgBackAllImage.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recentButtonListsSavedPicturesNewestFirstAndOpensTheShareScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.lnRecent1).performClick();
        Intent recent = shadowOf(main).getNextStartedActivity();
        // The Recent button's own intent is reused, so the gallery behaves as it does when opened
        // from Recent.
        assertEquals(0, ((RecyclerView) Robolectric.buildActivity(AllImageActivity.class, recent).setup().get()
                .findViewById(R.id.rclAllImage)).getAdapter().getItemCount());

        writeImage("koda/1.jpg", Color.RED, 1_000_000L);
        File newest = writeImage("koda/2.jpg", Color.BLUE, 3_000_000L);
        writeImage("DCIM/other.png", Color.GREEN, 2_000_000L);
        AllImageActivity activity = Robolectric.buildActivity(AllImageActivity.class, recent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rclAllImage);
        // Only the two koda files count. DCIM/other.png is left out despite its middle time.
        assertEquals(2, list.getAdapter().getItemCount());
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        ImageView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemImage);
        await(() -> bitmap(first) != null && bitmap(first).getPixel(0, 0) == Color.BLUE);
        // From Recent, a tap opens the share screen rather than the editor.
        first.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(InformationActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(newest.getAbsolutePath(), share.getStringExtra("path"));
        activity.findViewById(R.id.imgBackAllImage).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Registers an activity in the given package whose filter accepts ACTION_SEND of image/jpeg.
     * CATEGORY_DEFAULT is added because an implicit intent passed to startActivity resolves only
     * to filters that carry it.
     */
    private static void install(ShadowPackageManager packages, String packageName) throws Exception {
        ComponentName share = new ComponentName(packageName, packageName + ".Share");
        packages.addActivityIfNotPresent(share);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "image/jpeg");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(share, filter);
    }

    /**
     * Checks a send intent: its action, MIME type and target package (null for the chooser's inner
     * intent), and that the stream is a content URI from the app's provider authority.
     */
    private static void assertShare(Intent intent, String packageName, File picture) {
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("image/jpeg", intent.getType());
        assertEquals(packageName, intent.getPackage());
        Uri stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.camera.kodaks.provider", stream.getAuthority());
        // Only the ending is compared, since the provider's URI path need not match the file
        // system path.
        assertTrue(stream.getPath().endsWith(picture.getName()));
    }

    @Test
    public void shareScreenShowsThePictureAndSendsIt() throws Exception {
        File picture = writeImage("koda/123.jpg", Color.MAGENTA, 1_000_000L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationActivity.class).putExtra("path", picture.getPath());
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class, intent).setup().get();
        ActivityInformationBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.imgImageDialog));
        // Magenta at (0,0) proves the picture named by the path extra is the one shown.
        await(() -> bitmap(binding.imgImageDialog) != null && bitmap(binding.imgImageDialog).getPixel(0, 0) == Color.MAGENTA);

        binding.lnOther.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The general button wraps an unaddressed send in a chooser.
        assertShare(chooser.getParcelableExtra(Intent.EXTRA_INTENT), null, picture);

        // With this on, starting an intent that no installed activity matches fails instead of
        // being recorded, as it would on a device.
        shadowOf(activity.getApplication()).checkActivities(true);
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        String[] apps = {"com.facebook.katana", "com.instagram.android", "com.twitter.android"};
        // Paired by index with the three package names above.
        android.view.View[] buttons = {binding.lnFacebook, binding.lnInstagram, binding.lnTwitter};
        for (int i = 0; i < apps.length; i++) {
            buttons[i].performClick();
            assertNull(shadowOf(activity).getNextStartedActivity());
            // While the package is missing, nothing starts and the screen shows this toast.
            assertEquals("The app is not installed", ShadowToast.getTextOfLatestToast());
            // Cleared so the assertNull below sees only toasts from the second tap.
            ShadowToast.reset();
            install(packages, apps[i]);
            buttons[i].performClick();
            // Once the package is installed, the same button sends straight to it.
            assertShare(shadowOf(activity).getNextStartedActivity(), apps[i], picture);
            assertNull(ShadowToast.getLatestToast());
        }
        binding.imgBackInforImage.performClick();
        assertTrue(activity.isFinishing());
    }
}
