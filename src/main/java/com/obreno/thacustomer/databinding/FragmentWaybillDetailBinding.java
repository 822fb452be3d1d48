/*
 * Holds references to the views of the fragment_waybill_detail layout. These are the sender and
 * receiver name and address text views, tvWeight, the llFare and llCod rows with their tvFare and
 * tvCod texts, and two plain View fields, viewLine and viewLine2. No bindable variables are
 * declared, so callers fill these views directly. Static factories create instances. Those without
 * a component argument pass DataBindingUtil's default component to @Deprecated overloads, which
 * call ViewDataBinding with R.layout.fragment_waybill_detail.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;

public abstract class FragmentWaybillDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCod;

  @NonNull
  public final LinearLayout llFare;

  @NonNull
  public final TextView tvCod;

  @NonNull
  public final TextView tvFare;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvReceiveName;

  @NonNull
  public final TextView tvSendAddress;

  @NonNull
  public final TextView tvSendName;

  @NonNull
  public final TextView tvWeight;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Each view is assigned once into a final field, so a binding always refers to the views it was
   * built from.
   */
  protected FragmentWaybillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCod, LinearLayout llFare, TextView tvCod, TextView tvFare,
      TextView tvReceiveAddress, TextView tvReceiveName, TextView tvSendAddress,
      TextView tvSendName, TextView tvWeight, View viewLine, View viewLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCod = llCod;
    this.llFare = llFare;
    this.tvCod = tvCod;
    this.tvFare = tvFare;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceiveName = tvReceiveName;
    this.tvSendAddress = tvSendAddress;
    this.tvSendName = tvSendName;
    this.tvWeight = tvWeight;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @NonNull
  public static FragmentWaybillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaybillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWaybillDetailBinding>inflateInternal(inflater, R.layout.fragment_waybill_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWaybillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaybillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWaybillDetailBinding>inflateInternal(inflater, R.layout.fragment_waybill_detail, null, false, component);
  }

  /**
   * The view should be the root of a fragment_waybill_detail layout, since the lookup is keyed on
   * that layout id.
   */
  public static FragmentWaybillDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWaybillDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWaybillDetailBinding)bind(component, view, R.layout.fragment_waybill_detail);
  }
}
