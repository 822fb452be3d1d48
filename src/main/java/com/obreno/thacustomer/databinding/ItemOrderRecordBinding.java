/*
 * Holds the tvOrderNum and tvScanTime views of item_order_record and the static factories for it.
 * The inflate overloads all end in inflateInternal with R.layout.item_order_record, and those
 * without a component argument supply DataBindingUtil's default one. bind wraps a view already
 * inflated from that layout. The concrete subclass finds both TextViews and passes them to the
 * protected constructor.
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

/**
 * Typed view holder for the item_order_record layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class ItemOrderRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvScanTime;

  /**
   * Both view parameters are TextViews, so their order is checked only by the caller.
   * _localFieldCount is forwarded to ViewDataBinding.
   */
  protected ItemOrderRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOrderNum, TextView tvScanTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOrderNum = tvOrderNum;
    this.tvScanTime = tvScanTime;
  }

  /**
   * With a parent and attachToRoot false, the parent provides layout params but the view is not
   * added to it.
   */
  @NonNull
  public static ItemOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderRecordBinding>inflateInternal(inflater, R.layout.item_order_record, root, attachToRoot, component);
  }

  /**
   * With no parent, LayoutInflater builds no LayoutParams, so the root's layout_ attributes are
   * lost.
   */
  @NonNull
  public static ItemOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderRecordBinding>inflateInternal(inflater, R.layout.item_order_record, null, false, component);
  }

  /**
   * Uses DataBindingUtil's default component.
   */
  public static ItemOrderRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_order_record.
    return (ItemOrderRecordBinding)bind(component, view, R.layout.item_order_record);
  }
}
