/*
 * Declares the typed handle for the activity_device_info layout: nine public TextViews, filled
 * once by the subclass constructor, and a model slot mM, read through getM and written by the
 * subclass's setM. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout's id, and the bind overloads wrap a view that is already inflated. The forms without a
 * component argument fill in DataBindingUtil's default component before they delegate.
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
 * Binding for activity_device_info: one text per device field.
 */
public abstract class ActivityDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAndroidVersion;

  @NonNull
  public final TextView tvBasebandVersion;

  @NonNull
  public final TextView tvCpuModel;

  @NonNull
  public final TextView tvKernelVersion;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvSdkVersion;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvSystemVersion;

  @Bindable
  protected BaseViewModel mM;

  /**
   * _localFieldCount is the number of observable fields the base class watches; the subclass
   * passes 0. The views come in field-name order, not layout order, so a subclass must hand each
   * array slot to the right parameter.
   */
  protected ActivityDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAndroidVersion, TextView tvBasebandVersion, TextView tvCpuModel,
      TextView tvKernelVersion, TextView tvManufacturer, TextView tvModel, TextView tvSdkVersion,
      TextView tvSerialNumber, TextView tvSystemVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAndroidVersion = tvAndroidVersion;
    this.tvBasebandVersion = tvBasebandVersion;
    this.tvCpuModel = tvCpuModel;
    this.tvKernelVersion = tvKernelVersion;
    this.tvManufacturer = tvManufacturer;
    this.tvModel = tvModel;
    this.tvSdkVersion = tvSdkVersion;
    this.tvSerialNumber = tvSerialNumber;
    this.tvSystemVersion = tvSystemVersion;
  }

  public abstract void setM(@Nullable BaseViewModel M);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the new view; with true,
    // the view is also added to root.
    return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_device_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching: the view comes back detached, and no parent resolves the
    // layout parameters on its root element.
    return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_device_info, null, false, component);
  }

  public static ActivityDeviceInfoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceInfoBinding)bind(component, view, R.layout.activity_device_info);
  }
}
