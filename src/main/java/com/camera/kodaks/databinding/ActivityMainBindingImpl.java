/*
 * Binds the main screen's layout through the Android data binding library. The static table gives
 * each view with an id a fixed slot, mapBindings fills those slots from the inflated tree, and the
 * private constructor hands them to the base class as typed views. One dirty-flag word, touched
 * only under the instance lock, records what needs rebinding: invalidateAll sets flag 1, a
 * whole-object change of the data variable sets flag 0, and executeBindings reads and clears it.
 * The data variable is stored, but no view reads it.
 */
package com.camera.kodaks.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.camera.kodaks.BR;
import com.camera.kodaks.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layout is included, so only the views listed below are mapped.
        sIncludes = null;
        // Slots 1 to 14 follow the layout's order, and slot 0 is left for the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtLogo, 1);
        sViewsWithIds.put(R.id.lnInsta1, 2);
        sViewsWithIds.put(R.id.lnInsta, 3);
        sViewsWithIds.put(R.id.lnEdit1, 4);
        sViewsWithIds.put(R.id.lnEdit, 5);
        sViewsWithIds.put(R.id.lnRecent1, 6);
        sViewsWithIds.put(R.id.lnRecent, 7);
        sViewsWithIds.put(R.id.lnRate, 8);
        sViewsWithIds.put(R.id.star1, 9);
        sViewsWithIds.put(R.id.star2, 10);
        sViewsWithIds.put(R.id.star3, 11);
        sViewsWithIds.put(R.id.star4, 12);
        sViewsWithIds.put(R.id.star5, 13);
        sViewsWithIds.put(R.id.txtPolicy, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Views of the inflated tree are matched to slots by their ids through sViewsWithIds, and the
     * filled array goes to the private constructor.
     */
    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the fourteen views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * 1 is the number of observable local fields the base class tracks, matching the single data
     * variable.
     */
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not the slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's tag, and setRootTag then stores this binding on root, where
        // DataBindingUtil can look it up.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind, so the views are bound once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: it drops any pending data flag and leaves only
                // flag 1.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock; it schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "data" variable
        if (1 == variableId) {
            setData((com.camera.kodaks.models.Data) variable);
        }
        else {
            // An id of any other variable is refused, so the caller learns that this layout does
            // not declare it.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.camera.kodaks.models.Data Data) {
        // Only stores the value: it sets no dirty flag and requests no rebind.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the data object, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.camera.kodaks.models.Data) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.camera.kodaks.models.Data Data, int fieldId) {
        // Only a change of the whole object (BR._all) sets flag 0; a change to a single property
        // returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a flag set after the read waits for the
            // next pass. The copied flags update no view.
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
