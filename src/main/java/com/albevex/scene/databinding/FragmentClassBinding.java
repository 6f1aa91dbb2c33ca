/*
 * Gives typed access to the three ProgressBars and twenty TextViews of the fragment_class layout,
 * which hold memory, swap, CPU, battery and GPU readings. It also holds one BaseViewModel
 * variable, mM. Each static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_class, and the concrete subclass supplies setM.
 */
package com.albevex.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding for fragment_class: memory, swap, CPU, battery and GPU readings.
 */
public abstract class FragmentClassBinding extends ViewDataBinding {
  /**
   * Two more ProgressBars follow, pbMemory and pbSwap; all three are final and fixed at
   * construction.
   */
  @NonNull
  public final ProgressBar memoryProgressBar;

  @NonNull
  public final ProgressBar pbMemory;

  @NonNull
  public final ProgressBar pbSwap;

  @NonNull
  public final TextView tvBattery;

  /**
   * tvCpu1Freq to tvCpu8Freq are eight separate fields rather than an array, so code that loops
   * over them needs its own array built from these references.
   */
  @NonNull
  public final TextView tvCpu1Freq;

  @NonNull
  public final TextView tvCpu2Freq;

  @NonNull
  public final TextView tvCpu3Freq;

  @NonNull
  public final TextView tvCpu4Freq;

  @NonNull
  public final TextView tvCpu5Freq;

  @NonNull
  public final TextView tvCpu6Freq;

  @NonNull
  public final TextView tvCpu7Freq;

  @NonNull
  public final TextView tvCpu8Freq;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDirty;

  @NonNull
  public final TextView tvGpuFreq;

  @NonNull
  public final TextView tvGpuName;

  @NonNull
  public final TextView tvGpuOpengl;

  @NonNull
  public final TextView tvMemoryValue;

  @NonNull
  public final TextView tvSdk;

  @NonNull
  public final TextView tvSwapCached;

  @NonNull
  public final TextView tvSwapValue;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvUptime;

  /**
   * getM reads it; only a subclass's setM writes it.
   */
  @Bindable
  protected BaseViewModel mM;

  /**
   * Views arrive in alphabetical field-name order: the three ProgressBars, then tvBattery, the
   * eight CPU fields and the rest. All twenty TextView parameters share one type, so a subclass
   * that swaps two still compiles but fills the wrong field.
   */
  protected FragmentClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar memoryProgressBar, ProgressBar pbMemory, ProgressBar pbSwap, TextView tvBattery,
      TextView tvCpu1Freq, TextView tvCpu2Freq, TextView tvCpu3Freq, TextView tvCpu4Freq,
      TextView tvCpu5Freq, TextView tvCpu6Freq, TextView tvCpu7Freq, TextView tvCpu8Freq,
      TextView tvCurrent, TextView tvDirty, TextView tvGpuFreq, TextView tvGpuName,
      TextView tvGpuOpengl, TextView tvMemoryValue, TextView tvSdk, TextView tvSwapCached,
      TextView tvSwapValue, TextView tvTemperature, TextView tvUptime) {
    // Forwards the component, root and local field count to ViewDataBinding before the 23 view
    // fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.memoryProgressBar = memoryProgressBar;
    this.pbMemory = pbMemory;
    this.pbSwap = pbSwap;
    this.tvBattery = tvBattery;
    this.tvCpu1Freq = tvCpu1Freq;
    this.tvCpu2Freq = tvCpu2Freq;
    this.tvCpu3Freq = tvCpu3Freq;
    this.tvCpu4Freq = tvCpu4Freq;
    this.tvCpu5Freq = tvCpu5Freq;
    this.tvCpu6Freq = tvCpu6Freq;
    this.tvCpu7Freq = tvCpu7Freq;
    this.tvCpu8Freq = tvCpu8Freq;
    this.tvCurrent = tvCurrent;
    this.tvDirty = tvDirty;
    this.tvGpuFreq = tvGpuFreq;
    this.tvGpuName = tvGpuName;
    this.tvGpuOpengl = tvGpuOpengl;
    this.tvMemoryValue = tvMemoryValue;
    this.tvSdk = tvSdk;
    this.tvSwapCached = tvSwapCached;
    this.tvSwapValue = tvSwapValue;
    this.tvTemperature = tvTemperature;
    this.tvUptime = tvUptime;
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
  public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the three-argument overload reaches this same call with the default
   * component.
   */
  @NonNull
  @Deprecated
  public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClassBinding>inflateInternal(inflater, R.layout.fragment_class, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the inflated root comes back unattached.
   */
  @NonNull
  @Deprecated
  public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentClassBinding>inflateInternal(inflater, R.layout.fragment_class, null, false, component);
  }

  public static FragmentClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fetches the binding for a view inflated from fragment_class and casts it to this type.
   */
  @Deprecated
  public static FragmentClassBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentClassBinding)bind(component, view, R.layout.fragment_class);
  }
}
