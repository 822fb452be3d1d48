/*
 * Offers typed handles to four views of R.layout.activity_bank: the DelayedEditText etInput, the
 * ImageView ivClear, a RecyclerView and the toolbar. Instances come either from the static inflate
 * methods, which inflate the layout, or from bind, which wraps a view already inflated from it.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent(). The protected
 * constructor stores each view once in a final field, supplied by a concrete subclass.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.DelayedEditText;
import com.obreno.thacustomer.views.ToolBar;

public abstract class ActivityBankBinding extends ViewDataBinding {
  @NonNull
  public final DelayedEditText etInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ToolBar toolbar;

  /**
   * Fields are taken positionally, so a subclass must pass etInput, ivClear, rv and toolbar in
   * exactly this order.
   */
  protected ActivityBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DelayedEditText etInput, ImageView ivClear, RecyclerView rv, ToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ivClear = ivClear;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is returned unattached but sized by root's layout params;
    // with true it is added to root.
    return ViewDataBinding.<ActivityBankBinding>inflateInternal(inflater, R.layout.activity_bank, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root has no parent.
    return ViewDataBinding.<ActivityBankBinding>inflateInternal(inflater, R.layout.activity_bank, null, false, component);
  }

  public static ActivityBankBinding bind(@NonNull View view) {
    // Uses the default component, because the two-argument overload needs one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankBinding bind(@NonNull View view, @Nullable Object component) {
    // Supplies this layout's id with the view and casts the resulting ViewDataBinding to
    // ActivityBankBinding.
    return (ActivityBankBinding)bind(component, view, R.layout.activity_bank);
  }
}
