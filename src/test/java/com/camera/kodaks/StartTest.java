/*
 * Two start-up checks. The first resolves the launcher activity through the package manager, as a
 * home screen would, and expects the Insta button on it. The second opens the editor on the
 * 400x300 test photo from Photos. It checks that the card is scaled to fit the frame at 4:3 and
 * centred, that the photo is shown, and that only the grid panel is visible at first.
 */
package com.camera.kodaks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import com.camera.kodaks.databinding.ActivityInstaEditImageBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program starts: the manifest's launcher opens, and the editor opens a photo.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherFromManifestShowsInstaButton() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the launch intent rather than being named, so the test follows
        // whatever the manifest declares.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        assertNotNull(activity.findViewById(R.id.lnInsta1));
    }

    @Test
    public void editorFitsThePhotoIntoTheFrame() throws Exception {
        ActivityInstaEditImageBinding binding = Photos.openEditor();

        int w = binding.rllSaveInsta.getWidth();
        int h = binding.rllSaveInsta.getHeight();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.cvRelativeLayout.getLayoutParams();
        assertTrue(w > 0 && h > 0);
        // If the frame is wider than 4:3, height limits. For a 480x300 frame: 480/400 = 1.2 >
        // 300/300 = 1.0, so height is 300, width is 300*400/300 = 400, and leftMargin is
        // (480-400)/2 = 40.
        if ((float) w / 400 > (float) h / 300) {
            assertEquals(h, params.height);
            assertEquals(h * 400 / 300, params.width);
            assertEquals((w - h * 400 / 300) / 2, params.leftMargin);
        } else {
            assertEquals(w, params.width);
            assertEquals(w * 300 / 400, params.height);
            assertEquals((h - w * 300 / 400) / 2, params.topMargin);
        }
        // Width 400 means the photo's own size. Points (100,150) and (300,150) lie in the red and
        // blue halves of the middle band (rows 60 to 239). near() allows for JPEG error.
        Bitmap shown = binding.cvRelativeLayout.getBitmapGPU();
        assertEquals(400, shown.getWidth());
        assertTrue(Photos.near(Photos.RED, shown.getPixel(100, 150)));
        assertTrue(Photos.near(Photos.BLUE, shown.getPixel(300, 150)));

        // Sixteen tools in the toolbar. The grid panel is open and the six other panels are
        // hidden.
        assertEquals(16, binding.rclFunctionEditInsta.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, binding.lnGridInsta.getVisibility());
        for (View panel : new View[]{binding.lnBackground, binding.lnFilterInsta, binding.lnOverlayInsta,
                binding.lnCustomLightInsta, binding.lnDraw, binding.lnColorInsta}) {
            assertEquals(View.GONE, panel.getVisibility());
        }
    }
}
