/*
 * Builds the activity_information binding by collecting the inflated views into an array indexed
 * by slot and handing them to the base constructor. It tracks pending work in the bit mask
 * mDirtyFlags, and every read or write of that mask happens under synchronized(this). The
 * constructor ends with invalidateAll, which sets the mask and asks for a rebind. executeBindings
 * later takes the mask and clears it, and hasPendingBindings reports whether any bit is still set.
 */
package com.camera.kodaks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.camera.kodaks.R;

public class ActivityInformationBindingImpl extends ActivityInformationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings handles only the plain ids below. Slot 0 is kept for
        // the root, which gives these six ids slots 1 to 6.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgBackInforImage, 1);
        sViewsWithIds.put(R.id.imgImageDialog, 2);
        sViewsWithIds.put(R.id.lnFacebook, 3);
        sViewsWithIds.put(R.id.lnInstagram, 4);
        sViewsWithIds.put(R.id.lnTwitter, 5);
        sViewsWithIds.put(R.id.lnOther, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root at index 0 plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order. lnOther takes bindings[6] and
        // lnTwitter takes bindings[5], because lnTwitter was put in slot 5 and lnOther in slot 6.
        // The 1 is the count of locally observed fields.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root layout. setRootTag then records this
        // binding on root, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs, because invalidateAll
            // leaves bit 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and any other id returns false. For id 1, an object that
        // is not a Data throws ClassCastException at the cast.
        if (1 == variableId) {
            setData((com.camera.kodaks.models.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.camera.kodaks.models.Data Data) {
        // Only stores the reference. It sets no dirty bit and requests no rebind.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed slot, which matches the count of 1 passed to
                // the base constructor.
                return onChangeData((com.camera.kodaks.models.Data) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.camera.kodaks.models.Data Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 sets bit 0x1, and returning true tells the library that a
                        // rebind is needed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the mask under the same lock the writers use, so no set bit can
            // slip in between the read and the reset. Afterwards hasPendingBindings returns false.
            // No view is changed from data here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
