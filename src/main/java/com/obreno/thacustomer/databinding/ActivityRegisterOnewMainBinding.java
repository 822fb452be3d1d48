/*
 * Abstract typed holder for the activity_register_onew_main layout, exposing its toolbar and three
 * text views as public final fields. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a root that is already inflated.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * ActivityRegisterOnewMainBindingImpl finds the views by id and passes them to the constructor.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.ToolBar;

/**
 * Typed view holder for the activity_register_onew_main layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class ActivityRegisterOnewMainBinding extends ViewDataBinding {
  /**
   * Comes from slot 1 of the Impl's binding array, the view with id toolbar.
   */
  @NonNull
  public final ToolBar toolbar;

  /**
   * tvDay1, tvDay2 and tvDay3 come from slots 2, 3 and 4, ids tv_day1 to tv_day3.
   */
  @NonNull
  public final TextView tvDay1;

  @NonNull
  public final TextView tvDay2;

  @NonNull
  public final TextView tvDay3;

  protected ActivityRegisterOnewMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolBar toolbar, TextView tvDay1, TextView tvDay2, TextView tvDay3) {
    // _localFieldCount is the number of observables the subclass tracks;
    // ActivityRegisterOnewMainBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvDay1 = tvDay1;
    this.tvDay2 = tvDay2;
    this.tvDay3 = tvDay3;
  }

  @NonNull
  public static ActivityRegisterOnewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterOnewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated layout is added to root; the binding always covers the
    // inflated layout, not root itself.
    return ViewDataBinding.<ActivityRegisterOnewMainBinding>inflateInternal(inflater, R.layout.activity_register_onew_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterOnewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterOnewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout comes back detached from any view group.
    return ViewDataBinding.<ActivityRegisterOnewMainBinding>inflateInternal(inflater, R.layout.activity_register_onew_main, null, false, component);
  }

  public static ActivityRegisterOnewMainBinding bind(@NonNull View view) {
    // Delegates with the default component, so both bind overloads resolve the same layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterOnewMainBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_register_onew_main.
    return (ActivityRegisterOnewMainBinding)bind(component, view, R.layout.activity_register_onew_main);
  }
}
