/*
 * Concrete data-binding class for activity_edit_image: mapBindings walks the inflated tree and
 * fills a 33-slot array, slot 0 for the root LinearLayout and slots 1 to 32 for the views listed
 * in sViewsWithIds, and the private constructor casts each slot and passes it to the abstract
 * binding. Pending work is kept in the mDirtyFlags bit mask, always read and written under the
 * object's lock. The layout binds no expressions, so executeBindings only clears the mask and
 * setData just stores the Data object.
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

public class ActivityEditImageBindingImpl extends ActivityEditImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot number; the constructor below reads the same slot for the same
        // view, so changing a number here means changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBackEditImage, 1);
        sViewsWithIds.put(R.id.txtTilteEdit, 2);
        sViewsWithIds.put(R.id.imgExportEdit, 3);
        sViewsWithIds.put(R.id.rllSave, 4);
        sViewsWithIds.put(R.id.gpuImage, 5);
        sViewsWithIds.put(R.id.imgSave, 6);
        sViewsWithIds.put(R.id.imgOverlayLight, 7);
        sViewsWithIds.put(R.id.imgOverlayColor, 8);
        sViewsWithIds.put(R.id.imgCurrent, 9);
        sViewsWithIds.put(R.id.imgRllCrop, 10);
        sViewsWithIds.put(R.id.rclFunctionEdit, 11);
        sViewsWithIds.put(R.id.lnCropImage, 12);
        sViewsWithIds.put(R.id.rclCropImage, 13);
        sViewsWithIds.put(R.id.btnCrop, 14);
        sViewsWithIds.put(R.id.lnFilter, 15);
        sViewsWithIds.put(R.id.sbFilter, 16);
        sViewsWithIds.put(R.id.txtNumberFilter, 17);
        sViewsWithIds.put(R.id.rclFilter, 18);
        sViewsWithIds.put(R.id.lnOverlay, 19);
        sViewsWithIds.put(R.id.txtNoneOverlay, 20);
        sViewsWithIds.put(R.id.rclOverlay, 21);
        sViewsWithIds.put(R.id.lnColor, 22);
        sViewsWithIds.put(R.id.imgResetColor, 23);
        sViewsWithIds.put(R.id.sbColor, 24);
        sViewsWithIds.put(R.id.txtNumberColor, 25);
        sViewsWithIds.put(R.id.txtNoneColor, 26);
        sViewsWithIds.put(R.id.rclColor, 27);
        sViewsWithIds.put(R.id.lnCustomLight, 28);
        sViewsWithIds.put(R.id.imgResetCustomlight, 29);
        sViewsWithIds.put(R.id.sbCustomlight, 30);
        sViewsWithIds.put(R.id.txtNumberCustomlight, 31);
        sViewsWithIds.put(R.id.rclCustomlight, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the array size: slot 0 for the root plus the 32 numbered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityEditImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, which is alphabetical by field, not slot
        // order: btnCrop comes first from slot 14, gpuImage next from slot 5, and txtTilteEdit
        // last from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[14]
            , (com.filter.base.GPUImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[29]
            , (com.theartofdev.edmodo.cropper.CropImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.SeekBar) bindings[24]
            , (android.widget.SeekBar) bindings[30]
            , (android.widget.SeekBar) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root LinearLayout; its tag is cleared and setRootTag then stores this
        // binding on the root, where later binding lookups find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a first executeBindings pass is
        // scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with 0x2 only; either way the mask is
                // non-zero, so hasPendingBindings reports true until the next pass.
                mDirtyFlags = 0x2L;
        }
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
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.camera.kodaks.models.Data Data) {
        // Storing Data here sets no dirty bit and requests no rebind, so a new Data value changes
        // nothing on screen by itself.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the Data, is watched; any other id falls through and returns false,
        // so nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.camera.kodaks.models.Data) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.camera.kodaks.models.Data Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Set only for BR._all, meaning the whole object changed; other field ids
                    // return false without touching the mask.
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
            // Read and zeroed under the lock, so a bit set by onChangeData during this call is
            // either taken now or kept for the next pass.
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
