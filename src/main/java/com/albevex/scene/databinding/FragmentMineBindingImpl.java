/*
 * Implements the fragment_mine binding over a tree whose root is a NestedScrollView. A static
 * table gives each of the twelve views with ids a slot. The constructor casts every slot to the
 * type the parent expects and passes them in the parent's parameter order. Dirty flags record
 * whether a rebind is still pending. The model is accepted through setVariable or setM, but no
 * layout expression reads it, so a rebind clears the flags without touching any view.
 */
package com.albevex.scene.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevex.scene.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots run 1 to 12 in the order the ids are listed, with slot 0 as the root. These numbers
    // are the indices cast in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlTop, 1);
    sViewsWithIds.put(R.id.rl_name, 2);
    sViewsWithIds.put(R.id.tvInfo, 3);
    sViewsWithIds.put(R.id.ivAvatar, 4);
    sViewsWithIds.put(R.id.ll_function, 5);
    sViewsWithIds.put(R.id.rlClean, 6);
    sViewsWithIds.put(R.id.ivHelpCenter, 7);
    sViewsWithIds.put(R.id.tvHelpCenter, 8);
    sViewsWithIds.put(R.id.rlMessage, 9);
    sViewsWithIds.put(R.id.rlAbout, 10);
    sViewsWithIds.put(R.id.rlPrivacy, 11);
    sViewsWithIds.put(R.id.feed_container, 12);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Thirteen slots: the root plus the twelve ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The indices jump around because they follow the parent's parameter order. For example,
    // feed_container was given slot 12 and is the first view passed, so it becomes feedContainer.
    super(bindingComponent, root, 0
        , (com.csdn.roundview.RoundFrameLayout) bindings[12]
        , (com.albevex.scene.ComRoundImageView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (com.albevex.scene.ComRoundLinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the root's scan tag before setRootTag ties this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 0x2 in place of the all-ones start and schedules the first rebind.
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
      // True from construction until executeBindings has run, and again after each invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 1 maps to a variable; the method returns false for any other.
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
    // No dirty bit or rebind request follows, so a new model alters nothing on screen.
    this.mM = M;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flags under the lock is all a rebind does here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
