/*
 * Holds typed references to the six rounded rows of the fragment_homepage layout and one bindable
 * model slot. Static entry points either inflate that layout or attach to a view already inflated
 * from it. Every inflate and bind overload ends in the base ViewDataBinding helpers keyed by
 * R.layout.fragment_homepage, so callers get back the concrete subclass registered for that
 * layout. The view fields are filled once in the constructor and never reassigned. The model is
 * written only through setM, which subclasses implement, and read back through getM.
 */
package com.albevex.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevex.scene.ComRoundLinearLayout;
import com.albevex.scene.R;
import com.albevex.scene.net.model.BaseViewModel;

public abstract class FragmentHomepageBinding extends ViewDataBinding {
  @NonNull
  public final ComRoundLinearLayout llAppManagement;

  @NonNull
  public final ComRoundLinearLayout llChargeStatistics;

  @NonNull
  public final ComRoundLinearLayout llInclinationRecord;

  @NonNull
  public final ComRoundLinearLayout llPowerConsumption;

  @NonNull
  public final ComRoundLinearLayout llScreenTest;

  @NonNull
  public final ComRoundLinearLayout llTemperatureControl;

  /**
   * Backing field for getM. Marked bindable so it can be addressed as a binding variable, and
   * assigned only by the subclass's setM.
   */
  @Bindable
  protected BaseViewModel mM;

  /**
   * Receives the six views the subclass has already located. The argument order fixes which view
   * lands in which field, so callers must pass them in this order and not in the order their ids
   * appear in the layout.
   */
  protected FragmentHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComRoundLinearLayout llAppManagement, ComRoundLinearLayout llChargeStatistics,
      ComRoundLinearLayout llInclinationRecord, ComRoundLinearLayout llPowerConsumption,
      ComRoundLinearLayout llScreenTest, ComRoundLinearLayout llTemperatureControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAppManagement = llAppManagement;
    this.llChargeStatistics = llChargeStatistics;
    this.llInclinationRecord = llInclinationRecord;
    this.llPowerConsumption = llPowerConsumption;
    this.llScreenTest = llScreenTest;
    this.llTemperatureControl = llTemperatureControl;
  }

  public abstract void setM(@Nullable BaseViewModel M);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component from DataBindingUtil, so the caller does not need
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated variant that lets the caller choose the binding component explicitly; the
    // non-deprecated overloads above and below also end up here.
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the new root detached, so layout parameters
    // declared on its root element are not resolved against any container.
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, null, false, component);
  }

  public static FragmentHomepageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomepageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must have been inflated from fragment_homepage for the lookup by that layout id to
    // produce a binding of this type.
    return (FragmentHomepageBinding)bind(component, view, R.layout.fragment_homepage);
  }
}
