/*
 * Collects typed references to the twelve views of fragment_mine, plus one bindable model slot.
 * Among them are rlTop, rlName, tvInfo and ivAvatar, the llFunction block, the rlClean, rlMessage,
 * rlAbout and rlPrivacy containers, the help-center icon and text, and a rounded feed container.
 * Instances come from inflate, which builds a new tree from R.layout.fragment_mine, or from bind,
 * which wraps a tree already inflated from it. Every overload reaches the base ViewDataBinding
 * helpers with that layout id. View fields are final and set once in the constructor. The model is
 * written through the subclass's setM and read through getM.
 */
package com.albevex.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.csdn.roundview.RoundFrameLayout;
import com.albevex.scene.ComRoundImageView;
import com.albevex.scene.ComRoundLinearLayout;
import com.albevex.scene.R;
import com.albevex.scene.net.model.BaseViewModel;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final RoundFrameLayout feedContainer;

  @NonNull
  public final ComRoundImageView ivAvatar;

  @NonNull
  public final ImageView ivHelpCenter;

  @NonNull
  public final ComRoundLinearLayout llFunction;

  @NonNull
  public final LinearLayout rlAbout;

  @NonNull
  public final LinearLayout rlClean;

  @NonNull
  public final LinearLayout rlMessage;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final LinearLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvHelpCenter;

  @NonNull
  public final TextView tvInfo;

  /**
   * Backing field for getM. Only the subclass's setM assigns it.
   */
  @Bindable
  protected BaseViewModel mM;

  /**
   * Twelve views in a fixed order that the subclass's casts must follow. The types differ within
   * the rl group: rlName and rlTop are RelativeLayouts, while rlAbout, rlClean, rlMessage and
   * rlPrivacy are LinearLayouts.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundFrameLayout feedContainer, ComRoundImageView ivAvatar, ImageView ivHelpCenter,
      ComRoundLinearLayout llFunction, LinearLayout rlAbout, LinearLayout rlClean,
      LinearLayout rlMessage, RelativeLayout rlName, LinearLayout rlPrivacy, RelativeLayout rlTop,
      TextView tvHelpCenter, TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedContainer = feedContainer;
    this.ivAvatar = ivAvatar;
    this.ivHelpCenter = ivHelpCenter;
    this.llFunction = llFunction;
    this.rlAbout = rlAbout;
    this.rlClean = rlClean;
    this.rlMessage = rlMessage;
    this.rlName = rlName;
    this.rlPrivacy = rlPrivacy;
    this.rlTop = rlTop;
    this.tvHelpCenter = tvHelpCenter;
    this.tvInfo = tvInfo;
  }

  public abstract void setM(@Nullable BaseViewModel M);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the caller need not.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated variant that lets the caller choose the binding component explicitly; the
    // non-deprecated overloads route through it.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new tree is returned detached, and its root's
    // XML layout parameters are not resolved against a container.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from fragment_mine; the result is cast to this abstract type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
