/*
 * Fills the display-test binding. sViewsWithIds gives the five texts and the start button slots 1
 * to 6, mapBindings fills a seven-slot array with the NestedScrollView root in slot 0, and the
 * private constructor hands the slots to the superclass before tagging the root and scheduling a
 * pass. No view reads the model, so the dirty-flag methods only set, test and clear mDirtyFlags,
 * and setM stores without a rebind.
 */
package com.albevex.scene.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevex.scene.R;

/**
 * No expressions; the binding maps 6 views by id.
 */
public class ActivityDisplayTestBindingImpl extends ActivityDisplayTestBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_display_size, 1);
    sViewsWithIds.put(R.id.tv_display_mode, 2);
    sViewsWithIds.put(R.id.tv_display_cutout, 3);
    sViewsWithIds.put(R.id.tv_luminance, 4);
    sViewsWithIds.put(R.id.tv_hdr_types, 5);
    // btn_start_test takes slot 6, which is why btnStartTest, the first superclass parameter, is
    // cast from bindings[6].
    sViewsWithIds.put(R.id.btn_start_test, 6);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public ActivityDisplayTestBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the six mapped ids plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityDisplayTestBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the superclass's parameter order, not the slot order: tvDisplaySize, fourth in
    // that list, takes bindings[1], where tv_display_size was put.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after setRootTag, so the pass it schedules sees a tagged root.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setM((com.albevex.scene.net.model.BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable com.albevex.scene.net.model.BaseViewModel M) {
    // Stores the value only; mDirtyFlags is not changed and no rebind is requested.
    this.mM = M;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
