/*
 * Gives typed access to the views of the activity_screen_test layout and holds one BaseViewModel
 * variable, mM. Each static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_screen_test. The concrete subclass supplies setM, so
 * callers get a ready binding without looking views up by id.
 */
package com.albevex.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevex.scene.R;
import com.albevex.scene.net.model.BaseViewModel;

/**
 * Binding for activity_screen_test: the full-screen colour area and its colour name.
 */
public abstract class ActivityScreenTestBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final, so it refers to the same FrameLayout for the whole
   * life of the binding.
   */
  @NonNull
  public final FrameLayout fullscreenLayout;

  @NonNull
  public final TextView tvColorInfo;

  /**
   * getM reads it; setM is abstract, so only a subclass writes it.
   */
  @Bindable
  protected BaseViewModel mM;

  /**
   * Hands the component, root and local field count to ViewDataBinding before keeping the two view
   * references.
   */
  protected ActivityScreenTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fullscreenLayout, TextView tvColorInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullscreenLayout = fullscreenLayout;
    this.tvColorInfo = tvColorInfo;
  }

  public abstract void setM(@Nullable BaseViewModel M);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityScreenTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScreenTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScreenTestBinding>inflateInternal(inflater, R.layout.activity_screen_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScreenTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the inflated root comes back unattached.
   */
  @NonNull
  @Deprecated
  public static ActivityScreenTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScreenTestBinding>inflateInternal(inflater, R.layout.activity_screen_test, null, false, component);
  }

  public static ActivityScreenTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fetches the binding for a view inflated from activity_screen_test and casts it to this type.
   */
  @Deprecated
  public static ActivityScreenTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScreenTestBinding)bind(component, view, R.layout.activity_screen_test);
  }
}
