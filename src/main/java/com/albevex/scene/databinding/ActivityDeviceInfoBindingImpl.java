/*
 * Fills the device-info binding. The static sViewsWithIds table gives each of the nine text ids an
 * array slot from 1 to 9, mapBindings fills a ten-slot array whose slot 0 is the NestedScrollView
 * root, and the private constructor passes the slots to the superclass and tags the root. Nothing
 * is bound from the model, so invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear mDirtyFlags, and setM just stores the value.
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
 * No expressions; the binding maps 9 views by id.
 */
public class ActivityDeviceInfoBindingImpl extends ActivityDeviceInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each slot number must match a cast in the private constructor: tv_manufacturer takes slot 1,
    // which reaches the tvManufacturer parameter as bindings[1].
    sViewsWithIds.put(R.id.tv_manufacturer, 1);
    sViewsWithIds.put(R.id.tv_model, 2);
    sViewsWithIds.put(R.id.tv_android_version, 3);
    sViewsWithIds.put(R.id.tv_sdk_version, 4);
    sViewsWithIds.put(R.id.tv_system_version, 5);
    sViewsWithIds.put(R.id.tv_serial_number, 6);
    sViewsWithIds.put(R.id.tv_cpu_model, 7);
    sViewsWithIds.put(R.id.tv_baseband_version, 8);
    sViewsWithIds.put(R.id.tv_kernel_version, 9);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public ActivityDeviceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the 9 mapped ids plus the root in slot 0; a smaller count would leave the array too
    // short for bindings[9].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass's parameter list, so the indexes jump: tvAndroidVersion gets
    // bindings[3] because tv_android_version took slot 3 above, and tvSystemVersion, the last
    // parameter, gets bindings[5].
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Comes last, after the root carries this binding, so the rebind it requests finds a complete
    // object.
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
    // Stores the value without touching mDirtyFlags or requesting a rebind.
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
