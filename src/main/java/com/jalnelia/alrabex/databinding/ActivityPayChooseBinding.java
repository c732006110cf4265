/*
 * Declares the data-binding type for the activity_pay_choose layout, holding its pay Button as a
 * public field and offering static inflate and bind factories. The overloads without a component
 * fetch DataBindingUtil's default component and delegate to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_pay_choose and return the result
 * typed as this class.
 */
package com.jalnelia.alrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnelia.alrabex.R;

public abstract class ActivityPayChooseBinding extends ViewDataBinding {
  @NonNull
  public final Button btPay;

  /**
   * Subclasses pass in the Button found in the inflated tree, and _localFieldCount is forwarded to
   * ViewDataBinding unchanged.
   */
  protected ActivityPayChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPay = btPay;
  }

  @NonNull
  public static ActivityPayChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayChooseBinding>inflateInternal(inflater, R.layout.activity_pay_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the layout without adding it to any parent.
    return ViewDataBinding.<ActivityPayChooseBinding>inflateInternal(inflater, R.layout.activity_pay_choose, null, false, component);
  }

  public static ActivityPayChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and layout id to ViewDataBinding.bind; the cast assumes the view was inflated
    // from activity_pay_choose.
    return (ActivityPayChooseBinding)bind(component, view, R.layout.activity_pay_choose);
  }
}
