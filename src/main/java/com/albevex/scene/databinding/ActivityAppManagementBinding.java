/*
 * Typed binding for activity_app_management, holding the BaseViewModel variable m and no views
 * beyond the root. Callers get it by inflating the layout or by binding an existing view. The
 * overloads without a component fill in DataBindingUtil's default one and delegate to the
 * deprecated overloads, which give the layout id to ViewDataBinding and return the concrete
 * subclass.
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

import com.albevex.scene.R;
import com.albevex.scene.net.model.BaseViewModel;

/**
 * Binding for activity_app_management: a bare root.
 */
public abstract class ActivityAppManagementBinding extends ViewDataBinding {
  /**
   * Storage behind getM; the subclass setM writes it.
   */
  @Bindable
  protected BaseViewModel mM;

  protected ActivityAppManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setM(@Nullable BaseViewModel M);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static ActivityAppManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true inserts the layout into root; false keeps it out but sizes it with root's
    // layout params.
    return ViewDataBinding.<ActivityAppManagementBinding>inflateInternal(inflater, R.layout.activity_app_management, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the view comes back detached and has no parent layout params.
    return ViewDataBinding.<ActivityAppManagementBinding>inflateInternal(inflater, R.layout.activity_app_management, null, false, component);
  }

  public static ActivityAppManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view was inflated from activity_app_management.
    return (ActivityAppManagementBinding)bind(component, view, R.layout.activity_app_management);
  }
}
