/*
 * Holds typed references to the views of the activity_pickup layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Each factory
 * resolves the layout id and hands it to ViewDataBinding, which creates the concrete subclass;
 * that subclass finds the views and passes them up through the protected constructor into the
 * final fields. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), so the deprecated component overloads are only needed
 * when a specific component must be supplied.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.FlowLayout;
import com.obreno.thacustomer.views.ImageTextView;
import com.obreno.thacustomer.views.ToolBar;

/**
 * Abstract: the instance returned by the factories below is a subclass that performs the view
 * lookup, so callers work only with these fields and factories.
 */
public abstract class ActivityPickupBinding extends ViewDataBinding {
  /**
   * Like every field here, set once in the constructor from the inflated layout and never
   * reassigned.
   */
  @NonNull
  public final CheckBox cbDefault;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final FlowLayout flContent;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llNewOrder;

  @NonNull
  public final LinearLayout llPackage;

  @NonNull
  public final RecyclerView rvPack;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final ImageTextView tvBuilding;

  @NonNull
  public final TextView tvCostAbout;

  @NonNull
  public final TextView tvCount;

  /**
   * Typed as EditText, not TextView, despite the tv prefix, so its text can be edited and read
   * back.
   */
  @NonNull
  public final EditText tvHouseNumber;

  @NonNull
  public final ImageTextView tvNewOrder;

  @NonNull
  public final TextView tvNewOrderTitle;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final ImageTextView tvPackage;

  @NonNull
  public final TextView tvPackagePrice;

  @NonNull
  public final ImageTextView tvSender;

  @NonNull
  public final TextView tvTac;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTotal;

  /**
   * Several parameters share a type, so the subclass must pass views in exactly this order or
   * fields end up holding the wrong views; _localFieldCount tells ViewDataBinding how many
   * observed fields to track.
   */
  protected ActivityPickupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbDefault, EditText etDescription, FlowLayout flContent, LinearLayout llBottom,
      LinearLayout llNewOrder, LinearLayout llPackage, RecyclerView rvPack, RecyclerView rvPhoto,
      ToolBar toolbar, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5,
      TextView tv6, TextView tvAddress, ImageTextView tvBuilding, TextView tvCostAbout,
      TextView tvCount, EditText tvHouseNumber, ImageTextView tvNewOrder, TextView tvNewOrderTitle,
      TextView tvOrder, ImageTextView tvPackage, TextView tvPackagePrice, ImageTextView tvSender,
      TextView tvTac, TextView tvTerms, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDefault = cbDefault;
    this.etDescription = etDescription;
    this.flContent = flContent;
    this.llBottom = llBottom;
    this.llNewOrder = llNewOrder;
    this.llPackage = llPackage;
    this.rvPack = rvPack;
    this.rvPhoto = rvPhoto;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvAddress = tvAddress;
    this.tvBuilding = tvBuilding;
    this.tvCostAbout = tvCostAbout;
    this.tvCount = tvCount;
    this.tvHouseNumber = tvHouseNumber;
    this.tvNewOrder = tvNewOrder;
    this.tvNewOrderTitle = tvNewOrderTitle;
    this.tvOrder = tvOrder;
    this.tvPackage = tvPackage;
    this.tvPackagePrice = tvPackagePrice;
    this.tvSender = tvSender;
    this.tvTac = tvTac;
    this.tvTerms = tvTerms;
    this.tvTotal = tvTotal;
  }

  /**
   * Inflates under root and adds the result to it only when attachToRoot is true; root may be
   * null, in which case no parent layout params are applied.
   */
  @NonNull
  public static ActivityPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_pickup and builds the matching binding with the
    // given component.
    return (ActivityPickupBinding)ViewDataBinding.<ActivityPickupBinding>inflateInternal(inflater, R.layout.activity_pickup, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is unattached until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ActivityPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, matching the parentless overload above.
    return (ActivityPickupBinding)ViewDataBinding.<ActivityPickupBinding>inflateInternal(inflater, R.layout.activity_pickup, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from activity_pickup, since the lookup below
   * is keyed on that layout id.
   */
  public static ActivityPickupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPickupBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind uses the layout id to choose the implementation class that maps the
    // views.
    return (ActivityPickupBinding)bind(component, view, R.layout.activity_pickup);
  }
}
