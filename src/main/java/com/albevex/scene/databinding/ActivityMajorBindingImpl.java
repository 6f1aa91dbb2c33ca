/*
 * Links a NestedScrollView-rooted layout to its binding. A static table gives each child id a slot
 * number, mapBindings fills an array by those slots, and the constructor casts each slot into the
 * matching superclass argument. A single dirty-flag word is the only mutable state. No view reads
 * the model, so executeBindings only clears the flag and setting the model never schedules work.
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
 * No expressions; the binding maps 19 views by id.
 */
public class ActivityMajorBindingImpl extends ActivityMajorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so these run
   * from 1 to 19.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts, so mapBindings receives null for them.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_storage_used, 1);
    sViewsWithIds.put(R.id.tv_storage_total, 2);
    sViewsWithIds.put(R.id.tv_storage_percentage, 3);
    sViewsWithIds.put(R.id.progress_storage, 4);
    sViewsWithIds.put(R.id.tv_ram_used, 5);
    sViewsWithIds.put(R.id.tv_ram_total, 6);
    sViewsWithIds.put(R.id.tv_ram_percentage, 7);
    sViewsWithIds.put(R.id.progress_ram, 8);
    sViewsWithIds.put(R.id.ll_cpu, 9);
    sViewsWithIds.put(R.id.tv_cpu_percentage, 10);
    sViewsWithIds.put(R.id.tv_cpu_frequency, 11);
    sViewsWithIds.put(R.id.progress_cpu, 12);
    sViewsWithIds.put(R.id.tv_cpu_temperature, 13);
    sViewsWithIds.put(R.id.tv_battery_percentage, 14);
    sViewsWithIds.put(R.id.progress_battery, 15);
    sViewsWithIds.put(R.id.tv_battery_status, 16);
    sViewsWithIds.put(R.id.tv_battery_current, 17);
    sViewsWithIds.put(R.id.tv_battery_voltage, 18);
    sViewsWithIds.put(R.id.tv_battery_temperature, 19);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public ActivityMajorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 20 slots: the root plus the 19 ids listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ActivityMajorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each argument comes from the slot the table gave its id. For example, R.id.ll_cpu was put at
    // 9, so bindings[9] arrives as the LinearLayout argument. Order follows the superclass
    // parameters, not the slot numbers. The 0 is the count of observed local fields, which agrees
    // with onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.ProgressBar) bindings[15]
        , (android.widget.ProgressBar) bindings[12]
        , (android.widget.ProgressBar) bindings[8]
        , (android.widget.ProgressBar) bindings[4]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Slot 0 is the root view itself, typed here as a NestedScrollView.
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the tag mapBindings read on the root; setRootTag then records this binding on the
    // root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with 0x2 and requests a rebind, so hasPendingBindings
    // stays true until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks work as pending; the lock matches the one executeBindings takes
        // when clearing.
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

  /**
   * Only variable id 1 is accepted and cast to BaseViewModel. Any other id returns false so the
   * caller knows no such variable exists here.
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
   * Stores the model only: no flag bit is set and no rebind is requested.
   */
  @Override
  public void setM(@Nullable com.albevex.scene.net.model.BaseViewModel M) {
    this.mM = M;
  }

  /**
   * No local fields are observed, so a change notice never leads to a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * With no expressions there is nothing to write to views; clearing the flag is what ends the
   * pending state.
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
