/*
 * Resolves the tag on a layout's root view to a layout id and builds the generated binding for
 * that layout. getDataBinder checks the tag through getLayoutId before it picks the binding class,
 * and only layouts with a single root view are bound.
 */
package androidx.databinding;

import android.view.View;

import com.camera.kodaks.R;
import com.camera.kodaks.databinding.ActivityAllImageBindingImpl;
import com.camera.kodaks.databinding.ActivityEditImageBindingImpl;
import com.camera.kodaks.databinding.ActivityInformationBindingImpl;
import com.camera.kodaks.databinding.ActivityInstaEditImageBindingImpl;
import com.camera.kodaks.databinding.ActivityMainBindingImpl;

/**
 * The mapper DataBindingUtil instantiates by this name: it turns an inflated layout into the
 * binding generated for it. The root view of each layout carries the tag "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Parallel to TAGS: the tag at index i names the layout at index i, so both arrays must keep
     * the same order and length.
     */
    private static final int[] LAYOUTS = {R.layout.activity_all_image, R.layout.activity_edit_image,
            R.layout.activity_information, R.layout.activity_insta_edit_image, R.layout.activity_main};
    private static final String[] TAGS = {"layout/activity_all_image_0", "layout/activity_edit_image_0",
            "layout/activity_information_0", "layout/activity_insta_edit_image_0", "layout/activity_main_0"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The root's tag must name the layout being bound; for example, the tag
        // "layout/activity_main_0" passed with R.layout.activity_information throws here.
        if (getLayoutId(tag.toString()) != layoutId) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_all_image) {
            return new ActivityAllImageBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_edit_image) {
            return new ActivityEditImageBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_information) {
            return new ActivityInformationBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_insta_edit_image) {
            return new ActivityInstaEditImageBindingImpl(component, view);
        }
        // activity_main is the one layout in LAYOUTS left after the four checks above.
        return new ActivityMainBindingImpl(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has a merge root, so there is never more than one root view to bind.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Linear scan over the five tags; an unknown tag falls through to 0.
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i].equals(tag)) {
                return LAYOUTS[i];
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Matches the ids in BR: 0 is _all and 1 is data; any other id gives null.
        return localId == 0 ? "_all" : localId == 1 ? "data" : null;
    }
}
