/*
 * Declares the typed handle for the activity_inclination layout: six TextViews and the ivDelete
 * ImageView, filled once by the subclass constructor, plus the model slot mM behind getM and the
 * abstract setM. The inflate overloads all reach ViewDataBinding.inflateInternal with this
 * layout's id, and the bind overloads wrap a view that is already inflated. Overloads without a
 * component use DataBindingUtil's default one.
 */
package com.albevex.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevex.scene.R;
import com.albevex.scene.net.model.BaseViewModel;

/**
 * Binding for activity_inclination: the record texts and the delete icon.
 */
public abstract class ActivityInclinationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvBatteryInfo;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvOs;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvTime;

  /**
   * Written by the subclass's setM, which setVariable calls for variable id 1.
   */
  @Bindable
  protected BaseViewModel mM;

  /**
   * The ImageView comes first and the TextViews follow in name order; a subclass must pass each
   * array slot by id, since that order differs from the slots.
   */
  protected ActivityInclinationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, TextView tvBatteryInfo, TextView tvDuration, TextView tvModel,
      TextView tvOs, TextView tvPlatform, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.tvBatteryInfo = tvBatteryInfo;
    this.tvDuration = tvDuration;
    this.tvModel = tvModel;
    this.tvOs = tvOs;
    this.tvPlatform = tvPlatform;
    this.tvTime = tvTime;
  }

  public abstract void setM(@Nullable BaseViewModel M);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static ActivityInclinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInclinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the view is also
    // added to root.
    return ViewDataBinding.<ActivityInclinationBinding>inflateInternal(inflater, R.layout.activity_inclination, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInclinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInclinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the view is returned detached.
    return ViewDataBinding.<ActivityInclinationBinding>inflateInternal(inflater, R.layout.activity_inclination, null, false, component);
  }

  public static ActivityInclinationBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInclinationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInclinationBinding)bind(component, view, R.layout.activity_inclination);
  }
}
