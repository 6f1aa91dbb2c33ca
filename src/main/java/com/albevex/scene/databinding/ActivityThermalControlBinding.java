/*
 * Gives typed access to the EditText and three TextViews of the activity_thermal_control layout
 * and holds one BaseViewModel variable, mM. Each static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_thermal_control.
 * The concrete subclass supplies setM, so callers reach the views without looking them up by id.
 */
package com.albevex.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevex.scene.R;
import com.albevex.scene.net.model.BaseViewModel;

/**
 * Binding for activity_thermal_control: the guide texts and the content editor.
 */
public abstract class ActivityThermalControlBinding extends ViewDataBinding {
  /**
   * The only editable view here; like the three TextViews, it is a final reference fixed at
   * construction.
   */
  @NonNull
  public final EditText etThermalContent;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvWarning;

  /**
   * getM reads it; only a subclass's setM writes it.
   */
  @Bindable
  protected BaseViewModel mM;

  /**
   * Views arrive in alphabetical field-name order: editor, file info, guide, warning. A subclass
   * must follow that order, and since three parameters are TextViews, swapping two would still
   * compile.
   */
  protected ActivityThermalControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etThermalContent, TextView tvFileInfo, TextView tvGuide,
      TextView tvWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etThermalContent = etThermalContent;
    this.tvFileInfo = tvFileInfo;
    this.tvGuide = tvGuide;
    this.tvWarning = tvWarning;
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
  public static ActivityThermalControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThermalControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThermalControlBinding>inflateInternal(inflater, R.layout.activity_thermal_control, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThermalControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the inflated root comes back unattached.
   */
  @NonNull
  @Deprecated
  public static ActivityThermalControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThermalControlBinding>inflateInternal(inflater, R.layout.activity_thermal_control, null, false, component);
  }

  public static ActivityThermalControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fetches the binding for a view inflated from activity_thermal_control and casts it to this
   * type.
   */
  @Deprecated
  public static ActivityThermalControlBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityThermalControlBinding)bind(component, view, R.layout.activity_thermal_control);
  }
}
