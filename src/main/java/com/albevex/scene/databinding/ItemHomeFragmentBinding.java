/*
 * Binds the item_home_fragment layout to a HomeItemDataBean. It holds typed references to four
 * views from that layout and to the bean variable, and offers static factories that either inflate
 * the layout or attach to a view already inflated from it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_home_fragment. setM is abstract here,
 * so storing the bean and scheduling view updates is left to the concrete subclass.
 */
package com.albevex.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevex.scene.ComRoundLinearLayout;
import com.albevex.scene.R;
import com.albevex.scene.homepage.bean.HomeItemDataBean;

public abstract class ItemHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ComRoundLinearLayout llLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  /**
   * The current bean, read by the subclass's executeBindings and returned by getM; it stays null
   * until setM is called.
   */
  @Bindable
  protected HomeItemDataBean mM;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observable
   * fields tracked, which the shown subclass passes as 0.
   */
  protected ItemHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ComRoundLinearLayout llLayout, TextView tvName, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.llLayout = llLayout;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  public abstract void setM(@Nullable HomeItemDataBean M);

  @Nullable
  public HomeItemDataBean getM() {
    return mM;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ItemHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeFragmentBinding>inflateInternal(inflater, R.layout.item_home_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static ItemHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeFragmentBinding>inflateInternal(inflater, R.layout.item_home_fragment, null, false, component);
  }

  /**
   * Use for a view already inflated from item_home_fragment; the layout id is passed so the
   * binding matches that layout.
   */
  public static ItemHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a general ViewDataBinding.
    return (ItemHomeFragmentBinding)bind(component, view, R.layout.item_home_fragment);
  }
}
