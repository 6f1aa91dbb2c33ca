/*
 * Connects fragment_item_home to its abstract binding. The root of this layout is the paging
 * refresh layout itself, so the page field doubles as the root view and no separate root field is
 * kept. A static table assigns the state layout and list their slots, and the constructor casts
 * them out of the filled array. Dirty flags track whether a rebind is pending; the rebind itself
 * only clears them.
 */
package com.albevex.scene.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevex.scene.R;

public class FragmentItemHomeBindingImpl extends FragmentItemHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, so state gets 1 and rvTask gets 2, matching the casts in the
    // constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.state, 1);
    sViewsWithIds.put(R.id.rvTask, 2);
  }

  public FragmentItemHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: root, state and rvTask.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentItemHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0], the root, becomes page; a root of any other type would fail this cast.
    super(bindingComponent, root, 0
        , (com.drake.brv.PageRefreshLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.drake.statelayout.StateLayout) bindings[1]
        );
    // page is the root here, so its scan tag is cleared through the field rather than through a
    // separate root reference.
    this.page.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2, replacing the all-ones start, and schedules a rebind.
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
    // Id 1 is the only accepted variable; other ids return false.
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
    // Stores the model only; nothing is marked dirty.
    this.mM = M;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags completes the rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
