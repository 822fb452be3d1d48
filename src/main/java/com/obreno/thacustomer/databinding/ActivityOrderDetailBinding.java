/*
 * Gives typed access to the activity_order_detail layout: a toolbar, seven text views for order
 * fields, a phone icon, a "more" row, a card, an empty-state view and a list. Static inflate
 * overloads build the layout through ViewDataBinding.inflateInternal, and bind overloads wrap an
 * already inflated root. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). All thirteen fields are final and set only in the
 * constructor, so they always refer to the one tree this binding was created for. Filling the text
 * views and list is up to the caller; the binding holds no data of its own.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.ToolBar;

/**
 * Typed view holder for the activity_order_detail layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final CardView card2;

  @NonNull
  public final View infoNodata;

  @NonNull
  public final ImageView ivTel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final TextView tvOffice;

  @NonNull
  public final TextView tvOrderid;

  @NonNull
  public final TextView tvReceiveaddr;

  @NonNull
  public final TextView tvReceivecity;

  @NonNull
  public final TextView tvSalesman;

  @NonNull
  public final TextView tvSendcity;

  @NonNull
  public final TextView tvStatus;

  /**
   * Thirteen views arrive in field-name order. The concrete subclass must supply them in exactly
   * this sequence, because neighbouring TextView parameters share a type and a swap would not fail
   * to compile.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card2, View infoNodata, ImageView ivTel, RecyclerView recyclerView, RelativeLayout rlMore, ToolBar toolbar, TextView tvOffice, TextView tvOrderid, TextView tvReceiveaddr, TextView tvReceivecity, TextView tvSalesman, TextView tvSendcity, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card2 = card2;
    this.infoNodata = infoNodata;
    this.ivTel = ivTel;
    this.recyclerView = recyclerView;
    this.rlMore = rlMore;
    this.toolbar = toolbar;
    this.tvOffice = tvOffice;
    this.tvOrderid = tvOrderid;
    this.tvReceiveaddr = tvReceiveaddr;
    this.tvReceivecity = tvReceivecity;
    this.tvSalesman = tvSalesman;
    this.tvSendcity = tvSendcity;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the returned
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so LayoutInflater drops the layout_ attributes on the root element.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    // Returns the existing binding if view already carries one; otherwise it builds a new one from
    // the tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_order_detail.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
