/*
 * Holds the views of activity_processor_info, one ProgressBar and nineteen TextViews, as public
 * final fields, plus the model variable, all filled by a subclass through the protected
 * constructor. The inflate and bind factories pass R.layout.activity_processor_info to
 * ViewDataBinding, and the shorter overloads use the default component from DataBindingUtil.
 * Nothing here writes to the views; callers set them through these fields.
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
 * Binding for activity_processor_info: processor texts, the usage bar and usage and frequency per core.
 */
public abstract class ActivityProcessorInfoBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressCpu;

  /**
   * Per-core views come in frequency and usage pairs for cores 1 to 8; a device with more cores
   * has no field for the rest.
   */
  @NonNull
  public final TextView tvCore1Freq;

  @NonNull
  public final TextView tvCore1Usage;

  @NonNull
  public final TextView tvCore2Freq;

  @NonNull
  public final TextView tvCore2Usage;

  @NonNull
  public final TextView tvCore3Freq;

  @NonNull
  public final TextView tvCore3Usage;

  @NonNull
  public final TextView tvCore4Freq;

  @NonNull
  public final TextView tvCore4Usage;

  @NonNull
  public final TextView tvCore5Freq;

  @NonNull
  public final TextView tvCore5Usage;

  @NonNull
  public final TextView tvCore6Freq;

  @NonNull
  public final TextView tvCore6Usage;

  @NonNull
  public final TextView tvCore7Freq;

  @NonNull
  public final TextView tvCore7Usage;

  @NonNull
  public final TextView tvCore8Freq;

  @NonNull
  public final TextView tvCore8Usage;

  /**
   * Core count, overall usage and model name are single fields, separate from the eight per-core
   * pairs.
   */
  @NonNull
  public final TextView tvCoreCount;

  @NonNull
  public final TextView tvCpuUsage;

  @NonNull
  public final TextView tvProcessorModel;

  /**
   * Null until setM stores a model; getM returns it.
   */
  @Bindable
  protected BaseViewModel mM;

  /**
   * Views are passed by position, so the order must match the subclass's casts exactly. Swapping
   * two TextView parameters would still compile but put each value in the wrong field.
   */
  protected ActivityProcessorInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressCpu, TextView tvCore1Freq, TextView tvCore1Usage,
      TextView tvCore2Freq, TextView tvCore2Usage, TextView tvCore3Freq, TextView tvCore3Usage,
      TextView tvCore4Freq, TextView tvCore4Usage, TextView tvCore5Freq, TextView tvCore5Usage,
      TextView tvCore6Freq, TextView tvCore6Usage, TextView tvCore7Freq, TextView tvCore7Usage,
      TextView tvCore8Freq, TextView tvCore8Usage, TextView tvCoreCount, TextView tvCpuUsage,
      TextView tvProcessorModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressCpu = progressCpu;
    this.tvCore1Freq = tvCore1Freq;
    this.tvCore1Usage = tvCore1Usage;
    this.tvCore2Freq = tvCore2Freq;
    this.tvCore2Usage = tvCore2Usage;
    this.tvCore3Freq = tvCore3Freq;
    this.tvCore3Usage = tvCore3Usage;
    this.tvCore4Freq = tvCore4Freq;
    this.tvCore4Usage = tvCore4Usage;
    this.tvCore5Freq = tvCore5Freq;
    this.tvCore5Usage = tvCore5Usage;
    this.tvCore6Freq = tvCore6Freq;
    this.tvCore6Usage = tvCore6Usage;
    this.tvCore7Freq = tvCore7Freq;
    this.tvCore7Usage = tvCore7Usage;
    this.tvCore8Freq = tvCore8Freq;
    this.tvCore8Usage = tvCore8Usage;
    this.tvCoreCount = tvCoreCount;
    this.tvCpuUsage = tvCpuUsage;
    this.tvProcessorModel = tvProcessorModel;
  }

  public abstract void setM(@Nullable BaseViewModel M);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static ActivityProcessorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot decides whether root receives the new
    // hierarchy.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProcessorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_processor_info and returns the binding mapped to
    // it, cast to this type.
    return ViewDataBinding.<ActivityProcessorInfoBinding>inflateInternal(inflater, R.layout.activity_processor_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProcessorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProcessorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean no parent layout parameters apply.
    return ViewDataBinding.<ActivityProcessorInfoBinding>inflateInternal(inflater, R.layout.activity_processor_info, null, false, component);
  }

  public static ActivityProcessorInfoBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProcessorInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from activity_processor_info.
    return (ActivityProcessorInfoBinding)bind(component, view, R.layout.activity_processor_info);
  }
}
