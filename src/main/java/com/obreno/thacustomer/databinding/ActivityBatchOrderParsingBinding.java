/*
 * Declares the typed handle for the batch order parsing layout: public final references to its
 * edit field, list, toolbar and text views, plus two bindable variables, a BatchOrderParsingAction
 * held in mLisnetner and a BatchOrderParsingViewModel. Static factories inflate
 * R.layout.activity_batch_order_parsing or bind an existing view tree and cast the result to this
 * type. The setters are abstract and implemented by the subclass, which also decides whether a
 * change triggers a rebind.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.interfaces.BatchOrderParsingAction;
import com.obreno.thacustomer.viewmodel.BatchOrderParsingViewModel;
import com.obreno.thacustomer.views.MyEditText;
import com.obreno.thacustomer.views.SlideRecyclerView;
import com.obreno.thacustomer.views.ToolBar;

public abstract class ActivityBatchOrderParsingBinding extends ViewDataBinding {
  @NonNull
  public final MyEditText etParseinfo;

  @NonNull
  public final LinearLayout llParseinfo;

  @NonNull
  public final SlideRecyclerView recyclerView;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final TextView tvErrorNum;

  @NonNull
  public final TextView tvParse;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final View viewLine;

  /**
   * Set through the subclass's setLisnetner and read by its click handling; getLisnetner returns
   * null until one is set.
   */
  @Bindable
  protected BatchOrderParsingAction mLisnetner;

  @Bindable
  protected BatchOrderParsingViewModel mViewModel;

  /**
   * The views arrive already cast by the subclass; their order here must match the order of the
   * casts in its constructor.
   */
  protected ActivityBatchOrderParsingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyEditText etParseinfo, LinearLayout llParseinfo,
      SlideRecyclerView recyclerView, ToolBar toolbar, TextView tvErrorNum, TextView tvParse,
      TextView tvRemove, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etParseinfo = etParseinfo;
    this.llParseinfo = llParseinfo;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvErrorNum = tvErrorNum;
    this.tvParse = tvParse;
    this.tvRemove = tvRemove;
    this.viewLine = viewLine;
  }

  public abstract void setLisnetner(@Nullable BatchOrderParsingAction lisnetner);

  @Nullable
  public BatchOrderParsingAction getLisnetner() {
    return mLisnetner;
  }

  public abstract void setViewModel(@Nullable BatchOrderParsingViewModel ViewModel);

  @Nullable
  public BatchOrderParsingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBatchOrderParsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatchOrderParsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBatchOrderParsingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_batch_order_parsing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBatchOrderParsingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatchOrderParsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree whose root the caller adds to
    // a hierarchy.
    return (ActivityBatchOrderParsingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_batch_order_parsing, null, false, component);
  }

  public static ActivityBatchOrderParsingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBatchOrderParsingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id, so the view passed in must be
    // this layout's root.
    return (ActivityBatchOrderParsingBinding)bind(component, view, R.layout.activity_batch_order_parsing);
  }
}
