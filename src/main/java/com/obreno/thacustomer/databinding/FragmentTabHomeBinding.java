/*
 * Gives typed access to the twelve views with ids in fragment_tab_home (a RecyclerViewBanner,
 * three ImageViews, seven LinearLayouts and a TextView), and creates or wraps that layout through
 * static factories. The inflate overloads end in inflateInternal with R.layout.fragment_tab_home,
 * and the bind overloads end in the inherited bind with the same id. Either path ends with a
 * subclass passing all twelve views to the protected constructor, so every field is set before the
 * binding reaches its caller.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.RecyclerViewBanner;

/**
 * Typed view holder for the fragment_tab_home layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class FragmentTabHomeBinding extends ViewDataBinding {
  /**
   * RecyclerViewBanner is the app's own view class from com.obreno.thacustomer.views.
   */
  @NonNull
  public final RecyclerViewBanner banner;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llClaim;

  @NonNull
  public final LinearLayout llCod;

  @NonNull
  public final LinearLayout llCustomerService;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llQuery;

  @NonNull
  public final LinearLayout llQueryFreight;

  @NonNull
  public final LinearLayout llServiceRange;

  @NonNull
  public final TextView messgaeCount;

  /**
   * Views arrive in alphabetical order of field name, banner first and messgaeCount last.
   * FragmentTabHomeBindingImpl passes slots 4, 5, 2, 1, 11, 12, 10, 6, 7, 8, 9 and 3 in that
   * order, so the argument position, not the slot, decides which field gets which view.
   */
  protected FragmentTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerViewBanner banner, ImageView ivGif, ImageView ivNews, ImageView ivScan, LinearLayout llClaim, LinearLayout llCod, LinearLayout llCustomerService, LinearLayout llOrder, LinearLayout llQuery, LinearLayout llQueryFreight, LinearLayout llServiceRange, TextView messgaeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivGif = ivGif;
    this.ivNews = ivNews;
    this.ivScan = ivScan;
    this.llClaim = llClaim;
    this.llCod = llCod;
    this.llCustomerService = llCustomerService;
    this.llOrder = llOrder;
    this.llQuery = llQuery;
    this.llQueryFreight = llQueryFreight;
    this.llServiceRange = llServiceRange;
    this.messgaeCount = messgaeCount;
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless DataBindingUtil.setDefaultComponent
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabHomeBinding>inflateInternal(inflater, R.layout.fragment_tab_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout params are not resolved and the view
    // is not attached.
    return ViewDataBinding.<FragmentTabHomeBinding>inflateInternal(inflater, R.layout.fragment_tab_home, null, false, component);
  }

  public static FragmentTabHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_tab_home.
    return (FragmentTabHomeBinding)bind(component, view, R.layout.fragment_tab_home);
  }
}
