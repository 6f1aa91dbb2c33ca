/*
 * Declares the typed handle for the activity_display_test layout: five TextViews and the
 * btnStartTest Button, filled once by the subclass constructor, plus the model slot mM behind getM
 * and the abstract setM. The inflate overloads pass this layout's id to
 * ViewDataBinding.inflateInternal, with or without a parent, and the bind overloads wrap a view
 * that is already inflated. Overloads without a component use DataBindingUtil's default one.
 */
package com.albevex.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevex.scene.R;
import com.albevex.scene.net.model.BaseViewModel;

/**
 * Binding for activity_display_test: the display texts and the start button.
 */
public abstract class ActivityDisplayTestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStartTest;

  @NonNull
  public final TextView tvDisplayCutout;

  @NonNull
  public final TextView tvDisplayMode;

  @NonNull
  public final TextView tvDisplaySize;

  @NonNull
  public final TextView tvHdrTypes;

  @NonNull
  public final TextView tvLuminance;

  /**
   * Written by the subclass's setM, which setVariable calls for variable id 1; read back through
   * getM.
   */
  @Bindable
  protected BaseViewModel mM;

  /**
   * The Button comes first and the TextViews follow in field-name order, so the subclass must pick
   * each array slot by id, not by screen order.
   */
  protected ActivityDisplayTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStartTest, TextView tvDisplayCutout, TextView tvDisplayMode,
      TextView tvDisplaySize, TextView tvHdrTypes, TextView tvLuminance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartTest = btnStartTest;
    this.tvDisplayCutout = tvDisplayCutout;
    this.tvDisplayMode = tvDisplayMode;
    this.tvDisplaySize = tvDisplaySize;
    this.tvHdrTypes = tvHdrTypes;
    this.tvLuminance = tvLuminance;
  }

  public abstract void setM(@Nullable BaseViewModel M);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static ActivityDisplayTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplayTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to it.
    return ViewDataBinding.<ActivityDisplayTestBinding>inflateInternal(inflater, R.layout.activity_display_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDisplayTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplayTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the view comes back detached and no parent resolves its root
    // layout parameters.
    return ViewDataBinding.<ActivityDisplayTestBinding>inflateInternal(inflater, R.layout.activity_display_test, null, false, component);
  }

  public static ActivityDisplayTestBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDisplayTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDisplayTestBinding)bind(component, view, R.layout.activity_display_test);
  }
}
