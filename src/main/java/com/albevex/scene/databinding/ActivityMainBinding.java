/*
 * Declares the typed handle for the activity_main layout: the settings ImageView, the FrameLayout
 * container, the FixedViewPager vp2 and the CommonTabLayout ctLayout, each filled once by the
 * subclass constructor, plus the model slot mM behind getM and the abstract setM. The inflate
 * overloads pass this layout's id to ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a view that is already inflated, with DataBindingUtil's default component filled in where none
 * is given.
 */
package com.albevex.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevex.scene.R;
import com.albevex.scene.base.FixedViewPager;
import com.albevex.scene.net.model.BaseViewModel;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binding for activity_main: the settings icon, the sub-page container, the pager and the bottom tabs.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CommonTabLayout ctLayout;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final FixedViewPager vp2;

  /**
   * Written by the subclass's setM, which setVariable calls for variable id 1; read back through
   * getM.
   */
  @Bindable
  protected BaseViewModel mM;

  /**
   * Parameters come in field-name order, so the subclass must cast each array slot to the type
   * declared here, for example the slot for vp2 to FixedViewPager.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, CommonTabLayout ctLayout, ImageView setting, FixedViewPager vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ctLayout = ctLayout;
    this.setting = setting;
    this.vp2 = vp2;
  }

  public abstract void setM(@Nullable BaseViewModel M);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the view is also
    // added to root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the view is returned detached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands this layout's id to ViewDataBinding.bind and narrows the result to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
