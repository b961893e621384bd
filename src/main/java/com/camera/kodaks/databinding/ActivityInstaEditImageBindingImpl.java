/*
 * Builds the activity_insta_edit_image binding by collecting the inflated views into a 46-slot
 * array and passing 45 of them to the base constructor. The root LinearLayout in slot 0 is kept
 * locally. Pending work is tracked in mDirtyFlags, a long bit mask that every method reads or
 * writes under synchronized(this). The constructor ends with invalidateAll, which sets bit 0x2 and
 * requests a rebind. executeBindings then takes and clears the mask, and setData stores the Data
 * reference used by getData.
 */
package com.camera.kodaks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.camera.kodaks.R;

public class ActivityInstaEditImageBindingImpl extends ActivityInstaEditImageBinding  {

    /**
     * Stays null, so mapBindings expands no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put below gives a view id a fixed slot from 1 to 45, and slot 0 stays reserved for
        // the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgBackInstaImage, 1);
        sViewsWithIds.put(R.id.imgExportInsta, 2);
        sViewsWithIds.put(R.id.rllSaveInsta, 3);
        sViewsWithIds.put(R.id.imgBackground, 4);
        sViewsWithIds.put(R.id.cvRelativeLayout, 5);
        sViewsWithIds.put(R.id.customDraw, 6);
        sViewsWithIds.put(R.id.lnBackground, 7);
        sViewsWithIds.put(R.id.imgChooseColor, 8);
        sViewsWithIds.put(R.id.RclBgColor, 9);
        sViewsWithIds.put(R.id.RclBgImage, 10);
        sViewsWithIds.put(R.id.lnFilterInsta, 11);
        sViewsWithIds.put(R.id.sbFilterInsta, 12);
        sViewsWithIds.put(R.id.txtNumberFilterInsta, 13);
        sViewsWithIds.put(R.id.rclFilterInsta, 14);
        sViewsWithIds.put(R.id.lnOverlayInsta, 15);
        sViewsWithIds.put(R.id.txtNoneOverlayInsta, 16);
        sViewsWithIds.put(R.id.rclOverlayInsta, 17);
        sViewsWithIds.put(R.id.lnGridInsta, 18);
        sViewsWithIds.put(R.id.imgGridFull, 19);
        sViewsWithIds.put(R.id.viewGridFull, 20);
        sViewsWithIds.put(R.id.imgGridSquare, 21);
        sViewsWithIds.put(R.id.viewGridSquare, 22);
        sViewsWithIds.put(R.id.imgGridRecHori, 23);
        sViewsWithIds.put(R.id.viewGridRecHori, 24);
        sViewsWithIds.put(R.id.imgGridRecVerti, 25);
        sViewsWithIds.put(R.id.viewGridRecVerti, 26);
        sViewsWithIds.put(R.id.lnCustomLightInsta, 27);
        sViewsWithIds.put(R.id.imgResetCustomlightInsta, 28);
        sViewsWithIds.put(R.id.sbCustomlightInsta, 29);
        sViewsWithIds.put(R.id.txtNumberCustomlightInsta, 30);
        sViewsWithIds.put(R.id.lnDraw, 31);
        sViewsWithIds.put(R.id.drawPreview, 32);
        sViewsWithIds.put(R.id.drawPaint, 33);
        // drawNext is placed in slot 34. The constructor then passes bindings[34] as the fifth
        // base argument, because drawNext comes fifth in the base parameter order.
        sViewsWithIds.put(R.id.drawNext, 34);
        sViewsWithIds.put(R.id.sbDraw, 35);
        sViewsWithIds.put(R.id.rclColorDraw, 36);
        sViewsWithIds.put(R.id.lnColorInsta, 37);
        sViewsWithIds.put(R.id.imgResetColorInsta, 38);
        sViewsWithIds.put(R.id.sbColorInsta, 39);
        sViewsWithIds.put(R.id.txtNumberColorInsta, 40);
        sViewsWithIds.put(R.id.txtNoneColorInsta, 41);
        sViewsWithIds.put(R.id.rclColorInsta, 42);
        sViewsWithIds.put(R.id.txtTitle, 43);
        sViewsWithIds.put(R.id.imgCheckBack, 44);
        sViewsWithIds.put(R.id.rclFunctionEditInsta, 45);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInstaEditImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is one root slot plus the 45 ids registered in the static block. A smaller size would
        // leave too little room for slot 45.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivityInstaEditImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument list follows the base parameter order, so the indices jump around.
        // RclBgColor, which comes first, is bindings[9], and viewGridSquare, which comes last, is
        // bindings[22]. The 1 is the number of locally observed fields.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.camera.kodaks.views.CustomDrawView) bindings[6]
            , (com.camera.kodaks.views.CustomRelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.SeekBar) bindings[39]
            , (android.widget.SeekBar) bindings[29]
            , (android.widget.SeekBar) bindings[35]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[43]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[22]
            );
        // Slot 0 holds the root LinearLayout that was found during mapping. It is the only view
        // this subclass keeps for itself.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag that mapping used to recognise the root.
        this.mboundView0.setTag(null);
        // Stores this binding on root, so a later bind on the same view can return it.
        setRootTag(root);
        // Sets the mask to 0x2, replacing its all-ones starting value, and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any bit set earlier is dropped and only 0x2 remains.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it is 0x1 from a field change or 0x2 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only id handled. Returning false for any other id lets the caller
        // know the value was not used.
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
        // Stores the reference as given, including null. No dirty bit changes and no rebind is
        // requested.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed slot, matching the count of 1 given to the
                // base constructor.
                return onChangeData((com.camera.kodaks.models.Data) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.camera.kodaks.models.Data Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A change reported with field id 0 sets bit 0x1. Returning true tells the
                        // library a rebind is needed, and other field ids return false.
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
            // Swaps the mask for zero under the lock, so hasPendingBindings returns false
            // afterwards. No view is updated from Data in this method.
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
