/*
 * Abstract binding for the activity_signing layout, holding final references to twelve of its
 * views that are set once through the constructor. It also holds bindable listener and view-model
 * fields, which the subclass's setters fill. The static inflate overloads and bind lead to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_signing and
 * return the result cast to this type. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.interfaces.SignAction;
import com.obreno.thacustomer.viewmodel.SignViewModel;

public abstract class ActivitySigningBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFinish;

  @NonNull
  public final EditText etOrderNumber;

  @NonNull
  public final View holderHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final TextView labelOrderNumber;

  @NonNull
  public final TextView labelSign;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewOrders;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set through the abstract setListener; getListener returns the last value set, or null if none
   * was set.
   */
  @Bindable
  protected SignAction mListener;

  @Bindable
  protected SignViewModel mViewModel;

  /**
   * Receives the views already cast from the mapped array by the subclass constructor;
   * _localFieldCount is passed straight on to ViewDataBinding.
   */
  protected ActivitySigningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFinish, EditText etOrderNumber, View holderHeader, ImageView ivBack,
      ImageView ivSign, TextView labelOrderNumber, TextView labelSign, RecyclerView recyclerView,
      RecyclerView recyclerViewOrders, TextView tvConfirm, TextView tvScan, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.etOrderNumber = etOrderNumber;
    this.holderHeader = holderHeader;
    this.ivBack = ivBack;
    this.ivSign = ivSign;
    this.labelOrderNumber = labelOrderNumber;
    this.labelSign = labelSign;
    this.recyclerView = recyclerView;
    this.recyclerViewOrders = recyclerViewOrders;
    this.tvConfirm = tvConfirm;
    this.tvScan = tvScan;
    this.tvTitle = tvTitle;
  }

  public abstract void setListener(@Nullable SignAction listener);

  @Nullable
  public SignAction getListener() {
    return mListener;
  }

  /**
   * The subclass implementation stores the value into mViewModel, which getViewModel then returns.
   */
  public abstract void setViewModel(@Nullable SignViewModel viewModel);

  @Nullable
  public SignViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySigningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated layout is added to
    // root, otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySigningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySigningBinding>inflateInternal(inflater, R.layout.activity_signing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySigningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the binding's root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySigningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySigningBinding>inflateInternal(inflater, R.layout.activity_signing, null, false, component);
  }

  public static ActivitySigningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySigningBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from the
    // activity_signing layout.
    return (ActivitySigningBinding)bind(component, view, R.layout.activity_signing);
  }
}
