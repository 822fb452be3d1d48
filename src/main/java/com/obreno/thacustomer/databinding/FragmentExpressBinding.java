/*
 * Declares the eighteen typed view fields of fragment_express and the static entry points that
 * inflate the layout or bind to a copy that is already inflated. The views include a TabLayout, an
 * OvalTabLayout, a ViewPager, a CheckBox, a LinearLayout, a ClearEditText, a RadioGroup with
 * RadioButtons, and several TextViews. No bindable variable is declared, so callers work with
 * these views directly. The fields are final and are filled once, through the protected
 * constructor, by the concrete subclass that ViewDataBinding picks for R.layout.fragment_express.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.ClearEditText;
import com.obreno.thacustomer.views.OvalTabLayout;

/**
 * Typed view holder for the fragment_express layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class FragmentExpressBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbFilter;

  /**
   * ClearEditText and OvalTabLayout are app view classes. The type of each field must match the
   * class used in the layout, or the subclass's cast fails while the binding is being built.
   */
  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final LinearLayout llFilterPop;

  @NonNull
  public final OvalTabLayout otl;

  /**
   * rbHalfmonth and rbOnemonth are typed as TextView, unlike rbNewToOld and rbOldToNew, so only
   * TextView methods can be reached through them.
   */
  @NonNull
  public final TextView rbHalfmonth;

  @NonNull
  public final RadioButton rbNewToOld;

  @NonNull
  public final RadioButton rbOldToNew;

  @NonNull
  public final TextView rbOnemonth;

  /**
   * Declared as a RadioGroup, so callers can read or set its checked id directly.
   */
  @NonNull
  public final RadioGroup rgSort;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDay1;

  @NonNull
  public final TextView tvDay2;

  @NonNull
  public final TextView tvDay3;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameters come in the same order as the fields, which is alphabetical by name rather than
   * by position in the layout. The subclass supplies each one from its own slot.
   */
  protected FragmentExpressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbFilter, ClearEditText etPhone, LinearLayout llFilterPop, OvalTabLayout otl, TextView rbHalfmonth, RadioButton rbNewToOld, RadioButton rbOldToNew, TextView rbOnemonth, RadioGroup rgSort, TabLayout tablayout, TextView tvClose, TextView tvDateEnd, TextView tvDay1, TextView tvDay2, TextView tvDay3, TextView tvOk, TextView tvStart, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFilter = cbFilter;
    this.etPhone = etPhone;
    this.llFilterPop = llFilterPop;
    this.otl = otl;
    this.rbHalfmonth = rbHalfmonth;
    this.rbNewToOld = rbNewToOld;
    this.rbOldToNew = rbOldToNew;
    this.rbOnemonth = rbOnemonth;
    this.rgSort = rgSort;
    this.tablayout = tablayout;
    this.tvClose = tvClose;
    this.tvDateEnd = tvDateEnd;
    this.tvDay1 = tvDay1;
    this.tvDay2 = tvDay2;
    this.tvDay3 = tvDay3;
    this.tvOk = tvOk;
    this.tvStart = tvStart;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_express under root, attaching it only when attachToRoot is true,
    // and returns the binding made for that layout.
    return ViewDataBinding.<FragmentExpressBinding>inflateInternal(inflater, R.layout.fragment_express, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root with no layout params from a
    // parent.
    return ViewDataBinding.<FragmentExpressBinding>inflateInternal(inflater, R.layout.fragment_express, null, false, component);
  }

  public static FragmentExpressBinding bind(@NonNull View view) {
    // Delegates to the two-argument overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExpressBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_express.
    return (FragmentExpressBinding)bind(component, view, R.layout.fragment_express);
  }
}
