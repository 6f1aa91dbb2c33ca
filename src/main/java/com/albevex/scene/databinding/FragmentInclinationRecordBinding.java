/*
 * Exposes typed handles for the fragment_inclination_record screen: the add button, the back and
 * delete icons and two text views, plus one bindable model slot. Callers get an instance through
 * inflate, which builds a fresh view tree from that layout, or through bind, which wraps a tree
 * already inflated from it. Both paths end in the base ViewDataBinding helpers keyed by
 * R.layout.fragment_inclination_record. View fields are set once in the constructor, and the model
 * is written only through the subclass's setM.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.albevex.scene.R;
import com.albevex.scene.net.model.BaseViewModel;

public abstract class FragmentInclinationRecordBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvOs;

  /**
   * Backing field for getM. Only the subclass's setM assigns it.
   */
  @Bindable
  protected BaseViewModel mM;

  /**
   * The parameter order fixes which located view lands in which field, so the subclass must pass
   * fabAdd, ivBack, ivDelete, tvModel and tvOs in exactly this order.
   */
  protected FragmentInclinationRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fabAdd, ImageView ivBack, ImageView ivDelete,
      TextView tvModel, TextView tvOs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAdd = fabAdd;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.tvModel = tvModel;
    this.tvOs = tvOs;
  }

  public abstract void setM(@Nullable BaseViewModel M);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static FragmentInclinationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component to the one DataBindingUtil holds app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInclinationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes an explicit component; the other inflate paths end here.
    return ViewDataBinding.<FragmentInclinationRecordBinding>inflateInternal(inflater, R.layout.fragment_inclination_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInclinationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInclinationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false. The new root stays detached, and its XML layout
    // parameters are not resolved against a container.
    return ViewDataBinding.<FragmentInclinationRecordBinding>inflateInternal(inflater, R.layout.fragment_inclination_record, null, false, component);
  }

  public static FragmentInclinationRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInclinationRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a tree inflated from fragment_inclination_record for the cast to
    // this abstract type to hold.
    return (FragmentInclinationRecordBinding)bind(component, view, R.layout.fragment_inclination_record);
  }
}
