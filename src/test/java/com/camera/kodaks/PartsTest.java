/*
 * Inflates each of five layouts through DataBindingUtil with an inflater taken from a Robolectric
 * activity, and checks that the result is the generated binding class for that layout. It then
 * reads every public View-typed field of that class by reflection and requires each to hold a view
 * of its declared type. The two arrays are paired by index, so their orders must match.
 */
package com.camera.kodaks;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.camera.kodaks.databinding.ActivityAllImageBinding;
import com.camera.kodaks.databinding.ActivityEditImageBinding;
import com.camera.kodaks.databinding.ActivityInformationBinding;
import com.camera.kodaks.databinding.ActivityInstaEditImageBinding;
import com.camera.kodaks.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * The bindings' inflate, which no screen uses.
 */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {
    @Test
    public void everyBindingInflatesWithAllItsViews() throws Exception {
        // A fully set-up AppCompatActivity gives the inflater that activity's context and theme.
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        // bindings[i] must be the class generated for layouts[i].
        Class<?>[] bindings = {ActivityMainBinding.class, ActivityAllImageBinding.class, ActivityInformationBinding.class,
                ActivityInstaEditImageBinding.class, ActivityEditImageBinding.class};
        int[] layouts = {R.layout.activity_main, R.layout.activity_all_image, R.layout.activity_information,
                R.layout.activity_insta_edit_image, R.layout.activity_edit_image};
        for (int i = 0; i < layouts.length; i++) {
            // With a null parent and attach false, each root is inflated on its own.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts[i], null, false);
            // A layout paired with the wrong binding class fails here.
            assertTrue(bindings[i].isInstance(binding));
            for (Field field : bindings[i].getFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    // isInstance is false for null, so a view the binding never filled fails too,
                    // with the field name as the message.
                    assertTrue(field.getName(), field.getType().isInstance(field.get(binding)));
                }
            }
        }
    }
}
