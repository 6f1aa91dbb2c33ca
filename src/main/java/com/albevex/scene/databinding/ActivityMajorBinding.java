/*
 * Declares the typed handle for the activity_major layout: texts and progress bars for storage,
 * RAM, CPU and battery, plus the llCpu row, all filled once by a subclass constructor. The model
 * slot mM is read through getM and written by the abstract setM. The inflate overloads pass this
 * layout's id to ViewDataBinding.inflateInternal, with or without a parent, and the bind overloads
 * wrap a view that is already inflated; the forms without a component use DataBindingUtil's
 * default one.
 */
package com.albevex.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevex.scene.R;
import com.albevex.scene.net.model.BaseViewModel;

/**
 * Binding for activity_major: storage, RAM, CPU and battery texts with their bars.
 */
public abstract class ActivityMajorBinding extends ViewDataBinding {
  /**
   * The only LinearLayout exposed; the rest are ProgressBars and TextViews.
   */
  @NonNull
  public final LinearLayout llCpu;

  @NonNull
  public final ProgressBar progressBattery;

  @NonNull
  public final ProgressBar progressCpu;

  @NonNull
  public final ProgressBar progressRam;

  @NonNull
  public final ProgressBar progressStorage;

  @NonNull
  public final TextView tvBatteryCurrent;

  @NonNull
  public final TextView tvBatteryPercentage;

  @NonNull
  public final TextView tvBatteryStatus;

  @NonNull
  public final TextView tvBatteryTemperature;

  @NonNull
  public final TextView tvBatteryVoltage;

  @NonNull
  public final TextView tvCpuFrequency;

  @NonNull
  public final TextView tvCpuPercentage;

  @NonNull
  public final TextView tvCpuTemperature;

  @NonNull
  public final TextView tvRamPercentage;

  @NonNull
  public final TextView tvRamTotal;

  @NonNull
  public final TextView tvRamUsed;

  @NonNull
  public final TextView tvStoragePercentage;

  @NonNull
  public final TextView tvStorageTotal;

  @NonNull
  public final TextView tvStorageUsed;

  @Bindable
  protected BaseViewModel mM;

  /**
   * Nineteen views arrive in field-name order: llCpu, the four ProgressBars, then fourteen
   * TextViews. A subclass must hand each one the array slot its id was given, because this order
   * follows the names, not the layout.
   */
  protected ActivityMajorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCpu, ProgressBar progressBattery, ProgressBar progressCpu,
      ProgressBar progressRam, ProgressBar progressStorage, TextView tvBatteryCurrent,
      TextView tvBatteryPercentage, TextView tvBatteryStatus, TextView tvBatteryTemperature,
      TextView tvBatteryVoltage, TextView tvCpuFrequency, TextView tvCpuPercentage,
      TextView tvCpuTemperature, TextView tvRamPercentage, TextView tvRamTotal, TextView tvRamUsed,
      TextView tvStoragePercentage, TextView tvStorageTotal, TextView tvStorageUsed) {
    // The base constructor gets the component, the root and the count of observable fields to
    // watch before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.llCpu = llCpu;
    this.progressBattery = progressBattery;
    this.progressCpu = progressCpu;
    this.progressRam = progressRam;
    this.progressStorage = progressStorage;
    this.tvBatteryCurrent = tvBatteryCurrent;
    this.tvBatteryPercentage = tvBatteryPercentage;
    this.tvBatteryStatus = tvBatteryStatus;
    this.tvBatteryTemperature = tvBatteryTemperature;
    this.tvBatteryVoltage = tvBatteryVoltage;
    this.tvCpuFrequency = tvCpuFrequency;
    this.tvCpuPercentage = tvCpuPercentage;
    this.tvCpuTemperature = tvCpuTemperature;
    this.tvRamPercentage = tvRamPercentage;
    this.tvRamTotal = tvRamTotal;
    this.tvRamUsed = tvRamUsed;
    this.tvStoragePercentage = tvStoragePercentage;
    this.tvStorageTotal = tvStorageTotal;
    this.tvStorageUsed = tvStorageUsed;
  }

  public abstract void setM(@Nullable BaseViewModel M);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static ActivityMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new view is
    // also added to root.
    return ViewDataBinding.<ActivityMajorBinding>inflateInternal(inflater, R.layout.activity_major, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMajorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching: the view is returned detached, and no parent resolves its
    // root layout parameters.
    return ViewDataBinding.<ActivityMajorBinding>inflateInternal(inflater, R.layout.activity_major, null, false, component);
  }

  public static ActivityMajorBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMajorBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands this layout's id to ViewDataBinding.bind and narrows the result to this type.
    return (ActivityMajorBinding)bind(component, view, R.layout.activity_major);
  }
}
