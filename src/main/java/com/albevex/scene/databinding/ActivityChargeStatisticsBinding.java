/*
 * Typed access to the charge statistics layout: nine TextViews, three plain Views and the
 * BaseViewModel variable m. The constructor only stores the views the subclass hands it, which the
 * subclass finds by id in the inflated tree. The static inflate and bind methods without a
 * component pass DataBindingUtil's default component to the deprecated overloads. Those give
 * ViewDataBinding the activity_charge_statistics layout id and return the concrete subclass.
 */
package com.albevex.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevex.scene.R;
import com.albevex.scene.net.model.BaseViewModel;

/**
 * Binding for activity_charge_statistics: battery texts, the three chart markers and the two buttons.
 */
public abstract class ActivityChargeStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBatteryPercentage;

  @NonNull
  public final TextView tvBatteryUnitStandard;

  @NonNull
  public final TextView tvChargeAmount;

  @NonNull
  public final TextView tvChargingStatus;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvPowerConsumptionStats;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTotalCapacity;

  @NonNull
  public final TextView tvVoltage;

  /**
   * Typed as View rather than TextView, so only generic view calls apply to these three fields.
   */
  @NonNull
  public final View viewCurrentDataPoint;

  @NonNull
  public final View viewTemperatureDataPoint;

  @NonNull
  public final View viewTimeDataLine;

  /**
   * Read by getM; only the subclass setter assigns it.
   */
  @Bindable
  protected BaseViewModel mM;

  protected ActivityChargeStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvBatteryPercentage, TextView tvBatteryUnitStandard,
      TextView tvChargeAmount, TextView tvChargingStatus, TextView tvCurrent,
      TextView tvPowerConsumptionStats, TextView tvTemperature, TextView tvTotalCapacity,
      TextView tvVoltage, View viewCurrentDataPoint, View viewTemperatureDataPoint,
      View viewTimeDataLine) {
    // The parent receives the component, the root and the count of observed fields; the subclass
    // passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBatteryPercentage = tvBatteryPercentage;
    this.tvBatteryUnitStandard = tvBatteryUnitStandard;
    this.tvChargeAmount = tvChargeAmount;
    this.tvChargingStatus = tvChargingStatus;
    this.tvCurrent = tvCurrent;
    this.tvPowerConsumptionStats = tvPowerConsumptionStats;
    this.tvTemperature = tvTemperature;
    this.tvTotalCapacity = tvTotalCapacity;
    this.tvVoltage = tvVoltage;
    this.viewCurrentDataPoint = viewCurrentDataPoint;
    this.viewTemperatureDataPoint = viewTemperatureDataPoint;
    this.viewTimeDataLine = viewTimeDataLine;
  }

  public abstract void setM(@Nullable BaseViewModel M);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static ActivityChargeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChargeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout joins root; with false, root only lends layout params.
    return ViewDataBinding.<ActivityChargeStatisticsBinding>inflateInternal(inflater, R.layout.activity_charge_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChargeStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChargeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached view without parent layout params.
    return ViewDataBinding.<ActivityChargeStatisticsBinding>inflateInternal(inflater, R.layout.activity_charge_statistics, null, false, component);
  }

  public static ActivityChargeStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChargeStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_charge_statistics.
    return (ActivityChargeStatisticsBinding)bind(component, view, R.layout.activity_charge_statistics);
  }
}
