/*
 * Declares the typed handle for the batch order layout: public final references to its image,
 * container and text views, plus two bindable variables, a BatchOrderAction listener and a
 * BatchOrderViewModel. Static factories inflate R.layout.activity_batch_order or bind an existing
 * view tree through ViewDataBinding and return the concrete subclass cast to this type. The
 * setters are abstract, so storing a variable and scheduling any rebind is left to the subclass,
 * while the getters here read the protected fields directly.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.interfaces.BatchOrderAction;
import com.obreno.thacustomer.viewmodel.BatchOrderViewModel;

public abstract class ActivityBatchOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivReceive;

  @NonNull
  public final RelativeLayout rlRecrive;

  @NonNull
  public final RelativeLayout rlSendinfo;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvErrorNum;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendinfo1;

  @NonNull
  public final TextView tvSendinfo2;

  @NonNull
  public final TextView tvSendinfo3;

  @NonNull
  public final View view;

  /**
   * Stored by the subclass's setListener; getListener returns it unchanged, and it stays null
   * until a listener is set.
   */
  @Bindable
  protected BatchOrderAction mListener;

  /**
   * Written only through setViewModel in the subclass; getViewModel returns whatever was last
   * stored, or null.
   */
  @Bindable
  protected BatchOrderViewModel mViewModel;

  /**
   * Every view argument is stored as received; the subclass picks each one out of its bindings
   * array by slot, so the argument order must match the casts there.
   */
  protected ActivityBatchOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv1, ImageView ivReceive, RelativeLayout rlRecrive, RelativeLayout rlSendinfo,
      TextView tvCount, TextView tvErrorNum, TextView tvPrint, TextView tvReceive, TextView tvSave,
      TextView tvSend, TextView tvSendinfo1, TextView tvSendinfo2, TextView tvSendinfo3, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.ivReceive = ivReceive;
    this.rlRecrive = rlRecrive;
    this.rlSendinfo = rlSendinfo;
    this.tvCount = tvCount;
    this.tvErrorNum = tvErrorNum;
    this.tvPrint = tvPrint;
    this.tvReceive = tvReceive;
    this.tvSave = tvSave;
    this.tvSend = tvSend;
    this.tvSendinfo1 = tvSendinfo1;
    this.tvSendinfo2 = tvSendinfo2;
    this.tvSendinfo3 = tvSendinfo3;
    this.view = view;
  }

  public abstract void setListener(@Nullable BatchOrderAction listener);

  @Nullable
  public BatchOrderAction getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable BatchOrderViewModel ViewModel);

  @Nullable
  public BatchOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBatchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBatchOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_batch_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBatchOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false inflates a detached tree; the caller must attach
    // binding.getRoot() itself.
    return (ActivityBatchOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_batch_order, null, false, component);
  }

  public static ActivityBatchOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBatchOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result, so the view
    // must be the root of an activity_batch_order tree.
    return (ActivityBatchOrderBinding)bind(component, view, R.layout.activity_batch_order);
  }
}
