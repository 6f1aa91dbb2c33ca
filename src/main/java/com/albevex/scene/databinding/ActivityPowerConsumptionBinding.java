/*
 * Holds seventeen TextViews and one FrameLayout from activity_power_consumption as public final
 * fields, plus the model variable. A subclass fills all of them through the protected constructor.
 * The inflate and bind factories resolve R.layout.activity_power_consumption through
 * ViewDataBinding, with the shorter overloads adding the default component from DataBindingUtil.
 * Callers reach the views directly through these fields, because nothing in the binding writes
 * text to them.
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
 * Binding for activity_power_consumption: battery texts, peaks, the chart container, its axis labels and the two buttons.
 */
public abstract class ActivityPowerConsumptionBinding extends ViewDataBinding {
  /**
   * Typed as a plain FrameLayout, so callers see only container methods on it.
   */
  @NonNull
  public final FrameLayout batteryConsumptionChart;

  @NonNull
  public final TextView tvBatteryCapacity;

  @NonNull
  public final TextView tvBatteryPercent;

  @NonNull
  public final TextView tvBatteryTemperature;

  @NonNull
  public final TextView tvBatteryUnitStandard;

  @NonNull
  public final TextView tvBatteryVoltage;

  @NonNull
  public final TextView tvChargeStats;

  @NonNull
  public final TextView tvCharging;

  @NonNull
  public final TextView tvChargingStatus;

  @NonNull
  public final TextView tvConsumption;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTotalValue;

  /**
   * The six labels are separate fields, not an array, so code that fills them must address each
   * one by name.
   */
  @NonNull
  public final TextView tvXLabel1;

  @NonNull
  public final TextView tvXLabel2;

  @NonNull
  public final TextView tvXLabel3;

  @NonNull
  public final TextView tvXLabel4;

  @NonNull
  public final TextView tvXLabel5;

  @NonNull
  public final TextView tvXLabel6;

  /**
   * Null until the subclass's setM stores a model; getM hands it back.
   */
  @Bindable
  protected BaseViewModel mM;

  /**
   * The subclass passes views by position. Swapping two TextView parameters would compile and
   * silently swap the fields, so the order must match its casts one for one.
   */
  protected ActivityPowerConsumptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout batteryConsumptionChart, TextView tvBatteryCapacity,
      TextView tvBatteryPercent, TextView tvBatteryTemperature, TextView tvBatteryUnitStandard,
      TextView tvBatteryVoltage, TextView tvChargeStats, TextView tvCharging,
      TextView tvChargingStatus, TextView tvConsumption, TextView tvTemperature,
      TextView tvTotalValue, TextView tvXLabel1, TextView tvXLabel2, TextView tvXLabel3,
      TextView tvXLabel4, TextView tvXLabel5, TextView tvXLabel6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryConsumptionChart = batteryConsumptionChart;
    this.tvBatteryCapacity = tvBatteryCapacity;
    this.tvBatteryPercent = tvBatteryPercent;
    this.tvBatteryTemperature = tvBatteryTemperature;
    this.tvBatteryUnitStandard = tvBatteryUnitStandard;
    this.tvBatteryVoltage = tvBatteryVoltage;
    this.tvChargeStats = tvChargeStats;
    this.tvCharging = tvCharging;
    this.tvChargingStatus = tvChargingStatus;
    this.tvConsumption = tvConsumption;
    this.tvTemperature = tvTemperature;
    this.tvTotalValue = tvTotalValue;
    this.tvXLabel1 = tvXLabel1;
    this.tvXLabel2 = tvXLabel2;
    this.tvXLabel3 = tvXLabel3;
    this.tvXLabel4 = tvXLabel4;
    this.tvXLabel5 = tvXLabel5;
    this.tvXLabel6 = tvXLabel6;
  }

  public abstract void setM(@Nullable BaseViewModel M);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static ActivityPowerConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot true the new hierarchy is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPowerConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_power_consumption and returns the binding mapped
    // to that layout, cast to this type.
    return ViewDataBinding.<ActivityPowerConsumptionBinding>inflateInternal(inflater, R.layout.activity_power_consumption, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPowerConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPowerConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so no parent layout parameters apply.
    return ViewDataBinding.<ActivityPowerConsumptionBinding>inflateInternal(inflater, R.layout.activity_power_consumption, null, false, component);
  }

  public static ActivityPowerConsumptionBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPowerConsumptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_power_consumption.
    return (ActivityPowerConsumptionBinding)bind(component, view, R.layout.activity_power_consumption);
  }
}
