/*
 * Abstract binding for the activity_task_details layout. It holds nine views, among them a
 * CheckBox, a ClearEditText, a RecyclerView and a ToolBar, as final fields set once by the
 * constructor. It also keeps a bindable MyOrderAction listener for the subclass's setListener to
 * fill. The static inflate overloads and bind lead to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_task_details and cast the result; overloads without
 * a component pass DataBindingUtil.getDefaultComponent().
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.ui.myorder.MyOrderAction;
import com.obreno.thacustomer.views.ClearEditText;
import com.obreno.thacustomer.views.ToolBar;

public abstract class ActivityTaskDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final ClearEditText etSearchPhone;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvTips;

  /**
   * Read back by getListener; it stays null until a listener is set.
   */
  @Bindable
  protected MyOrderAction mListener;

  /**
   * Views arrive already cast by the subclass from its mapped array; _localFieldCount goes
   * straight on to ViewDataBinding.
   */
  protected ActivityTaskDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAll, ClearEditText etSearchPhone, ImageView ivSearch, LinearLayout llSearch,
      RecyclerView recyclerView, RelativeLayout rlSelect, ToolBar toolbar, TextView tvPrint,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAll = cbAll;
    this.etSearchPhone = etSearchPhone;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.rlSelect = rlSelect;
    this.toolbar = toolbar;
    this.tvPrint = tvPrint;
    this.tvTips = tvTips;
  }

  public abstract void setListener(@Nullable MyOrderAction listener);

  @Nullable
  public MyOrderAction getListener() {
    // Returns the field directly, so the result reflects only what has been stored into mListener.
    return mListener;
  }

  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the layout is added to root, otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskDetailsBinding>inflateInternal(inflater, R.layout.activity_task_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller adds the root view to a hierarchy itself.
    return ViewDataBinding.<ActivityTaskDetailsBinding>inflateInternal(inflater, R.layout.activity_task_details, null, false, component);
  }

  public static ActivityTaskDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_task_details.
    return (ActivityTaskDetailsBinding)bind(component, view, R.layout.activity_task_details);
  }
}
