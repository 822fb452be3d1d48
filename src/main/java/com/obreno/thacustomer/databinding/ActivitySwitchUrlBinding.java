/*
 * Abstract binding for the activity_switch_url layout, holding three CheckBoxes, three
 * LinearLayouts and a ToolBar as final fields set once by the constructor. The inflate overloads
 * and bind call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_switch_url and cast the result. DataBindingUtil.getDefaultComponent() fills in
 * the component where none is passed.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.ToolBar;

public abstract class ActivitySwitchUrlBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbDebug;

  @NonNull
  public final CheckBox cbRelease;

  @NonNull
  public final CheckBox cbUat;

  @NonNull
  public final LinearLayout llDebug;

  @NonNull
  public final LinearLayout llRelease;

  @NonNull
  public final LinearLayout llUat;

  @NonNull
  public final ToolBar toolbar;

  /**
   * Arguments are positional. Swapping two same-typed arguments in the subclass would assign the
   * wrong view to a field without any error, because the types still match.
   */
  protected ActivitySwitchUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbDebug, CheckBox cbRelease, CheckBox cbUat, LinearLayout llDebug,
      LinearLayout llRelease, LinearLayout llUat, ToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDebug = cbDebug;
    this.cbRelease = cbRelease;
    this.cbUat = cbUat;
    this.llDebug = llDebug;
    this.llRelease = llRelease;
    this.llUat = llUat;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySwitchUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot false, root only supplies layout
    // parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySwitchUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySwitchUrlBinding>inflateInternal(inflater, R.layout.activity_switch_url, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySwitchUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySwitchUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller adds the returned root view itself.
    return ViewDataBinding.<ActivitySwitchUrlBinding>inflateInternal(inflater, R.layout.activity_switch_url, null, false, component);
  }

  public static ActivitySwitchUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySwitchUrlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_switch_url.
    return (ActivitySwitchUrlBinding)bind(component, view, R.layout.activity_switch_url);
  }
}
