package com.camera.kodaks;

import static com.camera.kodaks.Photos.await;
import static com.camera.kodaks.Photos.bitmap;
import static com.camera.kodaks.Photos.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.kodaks.adapter.CustomLightAdapter;
import com.camera.kodaks.adapter.RadioCropAdapter;
import com.camera.kodaks.adapter.RecentImageAdapter;
import com.camera.kodaks.databinding.ActivityAllImageBinding;
import com.camera.kodaks.databinding.ActivityEditImageBinding;
import com.camera.kodaks.databinding.ActivityInformationBinding;
import com.camera.kodaks.databinding.ActivityInstaEditImageBinding;
import com.camera.kodaks.databinding.ActivityMainBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The parts a caller uses that the editor does not: three adapters and the bindings' inflate.
 */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {
    private AppCompatActivity activity;
    private RecyclerView list;
    private final ArrayList<Integer> taps = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.setContentView(list);
    }

    private View row(int position, int id) throws InterruptedException {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void recentImagesShowTheirFilesAndReportTaps() throws Exception {
        File photo = Photos.writePhoto("recent.jpg");
        list.setAdapter(new RecentImageAdapter(new ArrayList<>(Arrays.asList("file:///android_asset/color/black_000000.png", photo.getPath())),
                activity, taps::add));
        ImageView second = (ImageView) row(1, R.id.itemImage);
        await(() -> bitmap(second) != null && Photos.near(Photos.LIGHT, bitmap(second).getPixel(0, 0)));
        tap(list, 1, R.id.itemImage);
        assertEquals(Arrays.asList(1), taps);
    }

    @Test
    public void cropRatiosBindTheirFramesAndMoveTheHighlight() throws Exception {
        list.setAdapter(new RadioCropAdapter(activity, taps::add));
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals("16:10", ((TextView) row(12, R.id.txtItemCrop)).getText().toString());
        assertEquals("1:1", ((TextView) row(1, R.id.txtItemCrop)).getText().toString());
        assertNotNull(((ImageView) row(1, R.id.imgItemCrop)).getDrawable());
        assertTrue(row(0, R.id.imgItemCrop).getBackground() instanceof GradientDrawable);
        tap(list, 2, R.id.lnItemCrop);
        assertEquals(Arrays.asList(2), taps);
        assertTrue(row(2, R.id.imgItemCrop).getBackground() instanceof GradientDrawable);
        assertEquals(Color.WHITE, ((ColorDrawable) row(0, R.id.imgItemCrop).getBackground()).getColor());
    }

    @Test
    public void lightItemsBindTitlesAndIconsAndMoveTheHighlight() throws Exception {
        list.setAdapter(new CustomLightAdapter(new ArrayList<>(Arrays.asList("Brightness", "Contrast")), activity,
                new ArrayList<>(Arrays.asList(R.mipmap.brightness, R.mipmap.contrast)), taps::add));
        assertEquals("Contrast", ((TextView) row(1, R.id.txtTitleItemCustom)).getText().toString());
        Drawable icon = ((ImageView) row(1, R.id.imgItemCustom)).getDrawable();
        assertNotNull(icon);
        int accent = activity.getColor(R.color.colorAccent);
        assertEquals(accent, ((ColorDrawable) row(0, R.id.lnItemCustom).getBackground()).getColor());
        tap(list, 1, R.id.lnItemCustom);
        assertEquals(Arrays.asList(1), taps);
        assertEquals(accent, ((ColorDrawable) row(1, R.id.lnItemCustom).getBackground()).getColor());
        assertEquals(Color.WHITE, ((ColorDrawable) row(0, R.id.lnItemCustom).getBackground()).getColor());
    }

    @Test
    public void everyBindingInflatesWithAllItsViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(activity);
        Class<?>[] bindings = {ActivityMainBinding.class, ActivityAllImageBinding.class, ActivityInformationBinding.class,
                ActivityInstaEditImageBinding.class, ActivityEditImageBinding.class};
        int[] layouts = {R.layout.activity_main, R.layout.activity_all_image, R.layout.activity_information,
                R.layout.activity_insta_edit_image, R.layout.activity_edit_image};
        for (int i = 0; i < layouts.length; i++) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts[i], null, false);
            assertTrue(bindings[i].isInstance(binding));
            for (Field field : bindings[i].getFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    assertTrue(field.getName(), field.getType().isInstance(field.get(binding)));
                }
            }
        }
    }
}
