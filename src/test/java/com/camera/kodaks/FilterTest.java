/*
 * Tests the CPU filter classes on a fixed 3 by 2 pixel array. run clones PIXELS and filters the
 * clone in place through filterPixels, so every call starts from the same input and PIXELS is
 * never changed. The tests cover the adjust filters' neutral defaults and the direction each one
 * moves, screen blending with a stretched overlay, the order of filters in a group, tone curve
 * strength and per-channel curves, the FilterManager presets, and GPUImage rendering into a new
 * bitmap.
 */
package com.camera.kodaks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;

import com.filter.advanced.GPUImageFilterGroup;
import com.filter.advanced.GPUImageScreenBlendFilter;
import com.filter.advanced.JSToneCurved;
import com.filter.advanced.adjust.GPUImageBrightnessFilter;
import com.filter.advanced.adjust.GPUImageContrastFilter;
import com.filter.advanced.adjust.GPUImageHighlightShadowFilter;
import com.filter.advanced.adjust.GPUImageSaturationFilter;
import com.filter.advanced.adjust.GPUImageSharpenFilter;
import com.filter.base.GPUImage;
import com.filter.base.GPUImageFilter;
import com.filter.helper.FilterManager;
import com.filter.helper.MagicFilterType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The rules of the CPU filters the editor chains.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {
    /**
     * Row-major for width 3, so index 0 (red) sits directly above index 3 (blue). Index 4 is half
     * transparent, and index 5 is mid grey, used for the curve tests.
     */
    private static final int[] PIXELS = {Color.rgb(200, 40, 40), Color.rgb(230, 230, 230), Color.rgb(30, 30, 30),
            Color.rgb(40, 40, 200), Color.argb(128, 100, 150, 50), Color.rgb(128, 128, 128)};

    private static int[] run(GPUImageFilter filter) {
        // The clone matters because filterPixels overwrites the array it is given.
        int[] pixels = PIXELS.clone();
        filter.filterPixels(pixels, 3, 2);
        return pixels;
    }

    private static int sum(int color) {
        return Color.red(color) + Color.green(color) + Color.blue(color);
    }

    @Test
    public void adjustFiltersAreNeutralAtTheirDefaultsAndMoveTheRightWay() {
        GPUImageBrightnessFilter brightness = new GPUImageBrightnessFilter();
        GPUImageContrastFilter contrast = new GPUImageContrastFilter();
        GPUImageHighlightShadowFilter highlightShadow = new GPUImageHighlightShadowFilter();
        GPUImageSaturationFilter saturation = new GPUImageSaturationFilter();
        GPUImageSharpenFilter sharpen = new GPUImageSharpenFilter();
        for (GPUImageFilter filter : new GPUImageFilter[]{brightness, contrast, highlightShadow, saturation, sharpen}) {
            // At their defaults, all five adjust filters leave every pixel exactly as it was.
            assertArrayEquals(PIXELS, run(filter));
        }

        brightness.setBrightness(0.2f);
        // Brightness 0.2 adds 51 to each channel (200 + 51 = 251, 40 + 51 = 91), and alpha is kept
        // at 128.
        assertEquals(Color.rgb(251, 91, 91), run(brightness)[0]);
        assertEquals(128, Color.alpha(run(brightness)[4]));
        contrast.setContrast(2f);
        // At contrast 2 the red channel goes above 255 and the other channels below 0, and both
        // are clamped.
        assertEquals(Color.rgb(255, 0, 0), run(contrast)[0]);
        saturation.setSaturation(0f);
        int grey = run(saturation)[0];
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
        highlightShadow.setShadows(1f);
        // Raising shadows lightens the dark pixel.
        assertTrue(sum(run(highlightShadow)[2]) > sum(PIXELS[2]));
        highlightShadow.setShadows(0f);
        // With both values at 0, the light pixel darkens while the dark pixel stays exactly the
        // same.
        highlightShadow.setHighlights(0f);
        assertTrue(sum(run(highlightShadow)[1]) < sum(PIXELS[1]));
        assertEquals(PIXELS[2], run(highlightShadow)[2]);
        // Red next to blue: sharpening pushes red's red channel up and blue's down.
        sharpen.setSharpness(1f);
        assertTrue(Color.red(run(sharpen)[0]) > 200);
        assertTrue(Color.red(run(sharpen)[3]) < 40);
    }

    @Test
    public void screenBlendBrightensByTheOverlayAndTransparentOrBlackLeaveIt() {
        GPUImageScreenBlendFilter blend = new GPUImageScreenBlendFilter();
        for (int overlay : new int[]{Color.TRANSPARENT, Color.BLACK}) {
            // The single-pixel overlay is stretched over the whole image, and neither a
            // transparent nor a black overlay changes any pixel.
            blend.setBitmap(Bitmap.createBitmap(new int[]{overlay}, 1, 1, Bitmap.Config.ARGB_8888));
            assertArrayEquals(PIXELS, run(blend));
        }
        blend.setBitmap(Bitmap.createBitmap(new int[]{Color.rgb(128, 128, 128)}, 1, 1, Bitmap.Config.ARGB_8888));
        // 1 - (1 - 200/255)(1 - 128/255) = 228/255, 1 - (1 - 40/255)(1 - 128/255) = 148/255
        assertEquals(Color.rgb(228, 148, 148), run(blend)[0]);
        // Stretched: a 1x2 overlay white on top, black below, covers the top row only.
        blend.setBitmap(Bitmap.createBitmap(new int[]{Color.WHITE, Color.BLACK}, 1, 2, Bitmap.Config.ARGB_8888));
        int[] pixels = run(blend);
        // The white top half turns the top row white, while the black bottom half leaves the blue
        // pixel below it unchanged, so it is not white.
        assertEquals(Color.WHITE, pixels[0]);
        assertTrue(sum(pixels[3]) < sum(Color.WHITE));
    }

    @Test
    public void groupAppliesItsFiltersInOrder() {
        GPUImageBrightnessFilter brighter = new GPUImageBrightnessFilter();
        brighter.setBrightness(0.5f);
        GPUImageContrastFilter flat = new GPUImageContrastFilter();
        flat.setContrast(0f);
        GPUImageFilterGroup group = new GPUImageFilterGroup();
        group.addFilter(flat);
        group.addFilter(brighter);
        assertEquals(2, group.getSize());
        // Positions follow the order of addFilter.
        assertSame(brighter, group.getFilterWithPosition(1));
        // Flattened to mid grey first, then brightened: the other order would flatten last.
        assertEquals(Color.rgb(255, 255, 255), run(group)[0]);
    }

    @Test
    public void toneCurveStrengthMixesOriginalAndCurve() {
        // line is the identity curve, and lift raises 128 to 192.
        PointF[] line = {new PointF(0, 0), new PointF(255, 255)};
        PointF[] lift = {new PointF(0, 0), new PointF(128, 192), new PointF(255, 255)};
        JSToneCurved curve = new JSToneCurved(lift, line, line, line);
        // Grey 128 sits on the curve's middle point.
        assertEquals(Color.rgb(192, 192, 192), run(curve)[5]);
        curve.setProgress(50);
        // Progress 50 mixes halfway between the original and the curve: 128 + (192 - 128) × 0.5 =
        // 160. Progress 0 returns the original exactly.
        assertEquals(Color.rgb(160, 160, 160), run(curve)[5]);
        curve.setProgress(0);
        assertArrayEquals(PIXELS, run(curve));
        // A channel's curve moves that channel only.
        assertEquals(Color.rgb(192, 128, 128), run(new JSToneCurved(line, lift, line, line))[5]);
    }

    @Test
    public void filterManagerPresets() {
        FilterManager.init(RuntimeEnvironment.getApplication());
        FilterManager manager = FilterManager.getInstance();
        // A second init keeps the same instance.
        FilterManager.init(RuntimeEnvironment.getApplication());
        assertSame(manager, FilterManager.getInstance());
        assertEquals(MagicFilterType.NONE, manager.types[0]);
        // NONE maps to a plain GPUImageFilter, which changes nothing.
        assertEquals(GPUImageFilter.class, manager.getFilter(MagicFilterType.NONE).getClass());
        assertArrayEquals(PIXELS, run(manager.getFilter(MagicFilterType.NONE)));
        for (int i = 1; i < manager.types.length; i++) {
            GPUImageFilter preset = manager.getFilter(manager.types[i]);
            assertTrue(preset instanceof JSToneCurved);
            // Each call returns a new tone-curve filter, and every preset changes at least one
            // pixel.
            assertNotSame(preset, manager.getFilter(manager.types[i]));
            assertFalse(Arrays.equals(PIXELS, run(preset)));
        }
    }

    @Test
    public void gpuImageRendersANewBitmapAndLeavesTheSource() {
        Bitmap source = Bitmap.createBitmap(PIXELS, 3, 2, Bitmap.Config.ARGB_8888);
        GPUImage image = new GPUImage(RuntimeEnvironment.getApplication());
        image.setImage(source);
        GPUImageBrightnessFilter brighter = new GPUImageBrightnessFilter();
        brighter.setBrightness(0.2f);
        image.setFilter(brighter);
        Bitmap result = image.getBitmapWithFilterApplied();
        // The filtered result is a new bitmap with the same 251, 91, 91 that filterPixels gives,
        // and the source keeps its pixel.
        assertNotSame(source, result);
        assertEquals(Color.rgb(251, 91, 91), result.getPixel(0, 0));
        assertEquals(PIXELS[0], source.getPixel(0, 0));
    }
}
