/*
 * Gives code direct references to the views of the fragment_class layout: memory and swap bars and
 * values, eight CPU frequency fields, temperature, battery, current, uptime, SDK and GPU fields.
 * The static table gives each view id a slot in the array that mapBindings fills. The private
 * constructor passes those slots to the superclass in the superclass's own parameter order. The
 * dirty flags only mark that a pass is pending, and executeBindings just clears them. The model
 * variable is stored and never read here.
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
 * No expressions; the binding maps 23 views by id.
 */
public class FragmentClassBindingImpl extends FragmentClassBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
   * take slots 1 to 23.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_memory_value, 1);
    sViewsWithIds.put(R.id.memoryProgressBar, 2);
    sViewsWithIds.put(R.id.pb_memory, 3);
    sViewsWithIds.put(R.id.tv_swap_value, 4);
    sViewsWithIds.put(R.id.pb_swap, 5);
    sViewsWithIds.put(R.id.tv_swap_cached, 6);
    sViewsWithIds.put(R.id.tv_dirty, 7);
    sViewsWithIds.put(R.id.tv_cpu1_freq, 8);
    sViewsWithIds.put(R.id.tv_cpu2_freq, 9);
    sViewsWithIds.put(R.id.tv_cpu3_freq, 10);
    sViewsWithIds.put(R.id.tv_cpu4_freq, 11);
    sViewsWithIds.put(R.id.tv_cpu5_freq, 12);
    sViewsWithIds.put(R.id.tv_cpu6_freq, 13);
    sViewsWithIds.put(R.id.tv_cpu7_freq, 14);
    sViewsWithIds.put(R.id.tv_cpu8_freq, 15);
    sViewsWithIds.put(R.id.tv_temperature, 16);
    sViewsWithIds.put(R.id.tv_battery, 17);
    sViewsWithIds.put(R.id.tv_current, 18);
    sViewsWithIds.put(R.id.tv_uptime, 19);
    sViewsWithIds.put(R.id.tv_sdk, 20);
    sViewsWithIds.put(R.id.tv_gpu_freq, 21);
    sViewsWithIds.put(R.id.tv_gpu_name, 22);
    sViewsWithIds.put(R.id.tv_gpu_opengl, 23);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public FragmentClassBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 24 slots are the root at 0 plus the 23 ids above. A new view id needs both a new put and a
    // larger count, or mapBindings has no slot for it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private FragmentClassBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 says no observable fields are tracked. The casts follow the superclass constructor's
    // parameter order, not slot order. Reordering either side hands a view to the wrong field, or
    // throws ClassCastException if the types differ.
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[2]
        , (android.widget.ProgressBar) bindings[3]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[19]
        );
    // Slot 0 is the layout's root view.
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that a first binding pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Writes under the same lock that hasPendingBindings and executeBindings use for the flags.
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
    // Only variable id 1 is accepted. Any other id returns false, so the caller can tell the
    // variable was not set here.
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
    // Only stores the model. No flag is raised and no rebind is requested, since no view reads it.
    this.mM = M;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to evaluate, so a pass only clears the pending flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
