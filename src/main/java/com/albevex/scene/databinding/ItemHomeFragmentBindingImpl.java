/*
 * Implements the item binding. It locates the layout's views once, keeps a bit mask of pending
 * changes, and writes the bean's name and type into tvName and tvType when executeBindings runs.
 * setM and invalidateAll set bits and request a rebind, and executeBindings takes and clears the
 * mask under the object's lock before reading the bean. Bit 0x1 marks a new bean and bit 0x2 marks
 * a full invalidation.
 */
package com.albevex.scene.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albevex.scene.R;

public class ItemHomeFragmentBindingImpl extends ItemHomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only iv_bg is found by id, into slot 3. Slots 0 to 2 (root layout, tvName, tvType) are
        // found through binding tags, which is why four slots are mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 3);
    }

    public ItemHomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.albevex.scene.ComRoundLinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.llLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so both text views are written even before setM is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x2 alone is enough, because executeBindings
                // treats any bit in 0x3 as a reason to refresh both texts.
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
        // Id 1 is the only variable handled. A value of another type throws ClassCastException,
        // and any other id returns false so callers know nothing was applied.
        if (1 == variableId) {
            setM((com.albevex.scene.homepage.bean.HomeItemDataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.albevex.scene.homepage.bean.HomeItemDataBean M) {
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1, the same id that setVariable maps to m.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and reset inside the lock, so a setM arriving during the bind sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.albevex.scene.homepage.bean.HomeItemDataBean mM = this.mM;
        java.lang.String mName = null;
        java.lang.String mType = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, both strings stay null and null is passed to both TextViews.
                if (mM != null) {
                    // read m.type
                    mType = mM.getType();
                    // read m.name
                    mName = mM.getName();
                }
        }
        // Example: after setM the mask is 0x1 and after invalidateAll it is 0x2. Both 0x1 & 0x3
        // and 0x2 & 0x3 are nonzero, so either case rewrites both texts.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, mType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
