/*
 * Binds fragment_homepage to the abstract homepage binding. A static table gives each view with an
 * id a slot, and the constructor fetches every slot once and hands the six rows to the parent.
 * Dirty-flag bookkeeping tells the binding framework when a rebind is due. No layout expression
 * reads the model, so executeBindings only clears the flags and setM only stores the reference.
 */
package com.albevex.scene.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevex.scene.R;

public class FragmentHomepageBindingImpl extends FragmentHomepageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root LinearLayout, so the ids take slots 1 to 6. The numbers chosen here
    // decide which bindings[] index each field is cast from in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_inclination_record, 1);
    sViewsWithIds.put(R.id.ll_charge_statistics, 2);
    sViewsWithIds.put(R.id.ll_power_consumption, 3);
    sViewsWithIds.put(R.id.ll_app_management, 4);
    sViewsWithIds.put(R.id.ll_temperature_control, 5);
    sViewsWithIds.put(R.id.ll_screen_test, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentHomepageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root plus the six ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentHomepageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count is 0 because no observable is watched. The casts follow the table:
    // ll_app_management was given slot 4, so bindings[4] becomes llAppManagement, the first view
    // argument.
    super(bindingComponent, root, 0
        , (com.albevex.scene.ComRoundLinearLayout) bindings[4]
        , (com.albevex.scene.ComRoundLinearLayout) bindings[2]
        , (com.albevex.scene.ComRoundLinearLayout) bindings[1]
        , (com.albevex.scene.ComRoundLinearLayout) bindings[3]
        , (com.albevex.scene.ComRoundLinearLayout) bindings[6]
        , (com.albevex.scene.ComRoundLinearLayout) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the binding scan read from the root before setRootTag ties this binding to
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags with 0x2 and asks the framework to schedule the first
    // rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only flag value this binding ever sets; any nonzero value means a rebind is
        // pending.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag word counts as pending, including the all-ones value the field starts
      // with.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1 is the only one accepted. Any other id leaves the model unchanged and returns
    // false, so the caller knows the value was not consumed.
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
    // Stores the model without touching mDirtyFlags or requesting a rebind, so setting it changes
    // no view.
    this.mM = M;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: with no observed fields, nothing can report a change that would need a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flags under the lock is the whole rebind. hasPendingBindings then reports
      // false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
