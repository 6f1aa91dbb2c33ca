/*
 * Concrete binding for activity_processor_info. A static table gives twenty child ids slots 1 to
 * 20, mapBindings fills a 21-slot array from the root, and the constructor casts each slot into
 * the superclass parameter for that view. The NestedScrollView root stays at slot 0. A dirty-flag
 * word is the only state, and executeBindings just clears it because no view reads the model.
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
 * No expressions; the binding maps 20 views by id.
 */
public class ActivityProcessorInfoBindingImpl extends ActivityProcessorInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Shared id-to-slot table; the per-core ids alternate usage then frequency, so core n usage sits
   * at 2n+3 and frequency at 2n+4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvProcessorModel, 1);
    sViewsWithIds.put(R.id.tvCoreCount, 2);
    sViewsWithIds.put(R.id.tvCpuUsage, 3);
    sViewsWithIds.put(R.id.progressCpu, 4);
    sViewsWithIds.put(R.id.tvCore1Usage, 5);
    sViewsWithIds.put(R.id.tvCore1Freq, 6);
    sViewsWithIds.put(R.id.tvCore2Usage, 7);
    sViewsWithIds.put(R.id.tvCore2Freq, 8);
    sViewsWithIds.put(R.id.tvCore3Usage, 9);
    sViewsWithIds.put(R.id.tvCore3Freq, 10);
    sViewsWithIds.put(R.id.tvCore4Usage, 11);
    sViewsWithIds.put(R.id.tvCore4Freq, 12);
    sViewsWithIds.put(R.id.tvCore5Usage, 13);
    sViewsWithIds.put(R.id.tvCore5Freq, 14);
    sViewsWithIds.put(R.id.tvCore6Usage, 15);
    sViewsWithIds.put(R.id.tvCore6Freq, 16);
    sViewsWithIds.put(R.id.tvCore7Usage, 17);
    sViewsWithIds.put(R.id.tvCore7Freq, 18);
    sViewsWithIds.put(R.id.tvCore8Usage, 19);
    sViewsWithIds.put(R.id.tvCore8Freq, 20);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public ActivityProcessorInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 21 slots: the root plus twenty ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ActivityProcessorInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The first argument, the ProgressBar, comes from slot 4 (R.id.progressCpu). The superclass
    // puts frequency before usage, so core 1 takes bindings[6] then bindings[5], the reverse of
    // the table. The 0 means no observed local fields.
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // Slot 0 is the root, a NestedScrollView.
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the root's tag, then setRootTag records this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with 0x2 and requests a rebind, so hasPendingBindings is
    // true until executeBindings runs.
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
    // Same lock as the writers of the flag.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only id 1 sets the model, cast to BaseViewModel; any other id returns false.
   */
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

  /**
   * Stores the model without setting a flag or asking for a rebind.
   */
  @Override
  public void setM(@Nullable com.albevex.scene.net.model.BaseViewModel M) {
    this.mM = M;
  }

  /**
   * No fields are observed, so this never triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There are no expressions; clearing the flag under the lock is the whole pass.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
