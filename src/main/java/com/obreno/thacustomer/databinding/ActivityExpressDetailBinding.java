/*
 * Abstract binding for activity_express_detail with eleven final view fields: the tab layout, the
 * NoScrollViewPager, the toolbar and eight text views. The constructor fills them once. The static
 * inflate and bind factories route through ViewDataBinding and return the layout's binding typed
 * as this class. Factories without a component argument use DataBindingUtil.getDefaultComponent(),
 * and those taking one are deprecated.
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

import com.google.android.material.tabs.TabLayout;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.NoScrollViewPager;
import com.obreno.thacustomer.views.ToolBar;

/**
 * Typed view holder for the activity_express_detail layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class ActivityExpressDetailBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Parameters come in field-name order, and the subclass supplies each one from its slot; for
   * example, tablayout comes from slot 10 and tvStatus from slot 2.
   */
  protected ActivityExpressDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tablayout, ToolBar toolbar, TextView tvAddress, TextView tvClaim, TextView tvCopy, TextView tvName, TextView tvPhone, TextView tvService, TextView tvShare, TextView tvStatus, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvClaim = tvClaim;
    this.tvCopy = tvCopy;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvService = tvService;
    this.tvShare = tvShare;
    this.tvStatus = tvStatus;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityExpressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the root takes that parent's layout params but stays
    // detached; with true, it is also added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExpressDetailBinding>inflateInternal(inflater, R.layout.activity_express_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExpressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params are left unset until the caller attaches the root, for
    // example through setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with an explicit component: it inflates with no parent and
    // does not attach.
    return ViewDataBinding.<ActivityExpressDetailBinding>inflateInternal(inflater, R.layout.activity_express_detail, null, false, component);
  }

  public static ActivityExpressDetailBinding bind(@NonNull View view) {
    // Wraps the views of an already inflated layout instead of inflating, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExpressDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_express_detail.
    return (ActivityExpressDetailBinding)bind(component, view, R.layout.activity_express_detail);
  }
}
