/*
 * Gives typed access to the activity_next_day_claim layout: a back container, a title, a claim
 * container, a TabLayout and a NoScrollViewPager. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an already inflated root. The
 * variants without a component forward DataBindingUtil.getDefaultComponent(). Pairing the tabs
 * with the pager is left to the caller; this class only exposes both views.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.NoScrollViewPager;

/**
 * Typed view holder for the activity_next_day_claim layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class ActivityNextDayClaimBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final LinearLayout llClaim;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Parameters are in field-name order. The concrete subclass must cast each slot to the matching
   * type, or construction fails with a ClassCastException.
   */
  protected ActivityNextDayClaimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBack, LinearLayout llClaim, TabLayout tablayout, TextView tvTitle, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBack = flBack;
    this.llClaim = llClaim;
    this.tablayout = tablayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityNextDayClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root before the binding is
    // returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNextDayClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNextDayClaimBinding>inflateInternal(inflater, R.layout.activity_next_day_claim, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNextDayClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNextDayClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes are discarded by LayoutInflater.
    return ViewDataBinding.<ActivityNextDayClaimBinding>inflateInternal(inflater, R.layout.activity_next_day_claim, null, false, component);
  }

  public static ActivityNextDayClaimBinding bind(@NonNull View view) {
    // Reuses the binding stored on view if present; otherwise it walks the tree and builds one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNextDayClaimBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_next_day_claim.
    return (ActivityNextDayClaimBinding)bind(component, view, R.layout.activity_next_day_claim);
  }
}
