/*
 * Gives typed access to the seven views with ids in the activity_order_result layout: a checkbox
 * inside a RelativeLayout, a RecyclerView, a toolbar and three TextViews. Callers either inflate
 * the layout through an inflate overload or wrap an existing root with bind. Each path passes this
 * layout's id to ViewDataBinding. The overloads without a component substitute DataBindingUtil's
 * default component before delegating.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.ToolBar;

/**
 * Typed view holder for the activity_order_result layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class ActivityOrderResultBinding extends ViewDataBinding {
  /**
   * Holds the checkbox only. Its container is exposed separately as rlCheck, so showing or hiding
   * the whole row goes through rlCheck.
   */
  @NonNull
  public final CheckBox cbDefault;

  @NonNull
  public final RelativeLayout rlCheck;

  /**
   * This is only the view; no adapter or layout manager is set in this class, so the caller must
   * attach both before items appear.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvOrderMsg;

  @NonNull
  public final TextView tvOrderNum;

  /**
   * Parameters follow alphabetical field order (cbDefault first, tvOrderNum last), not layout
   * order, so the subclass must pass each view in its matching position.
   */
  protected ActivityOrderResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbDefault, RelativeLayout rlCheck, RecyclerView rv, ToolBar toolbar, TextView tvConfirm, TextView tvOrderMsg, TextView tvOrderNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDefault = cbDefault;
    this.rlCheck = rlCheck;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvOrderMsg = tvOrderMsg;
    this.tvOrderNum = tvOrderNum;
  }

  @NonNull
  public static ActivityOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A given parent supplies layout parameters, and with attachToRoot true it also receives the
    // root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderResultBinding>inflateInternal(inflater, R.layout.activity_order_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller is responsible for placing the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderResultBinding>inflateInternal(inflater, R.layout.activity_order_result, null, false, component);
  }

  public static ActivityOrderResultBinding bind(@NonNull View view) {
    // Binds to a root that was inflated elsewhere rather than inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderResultBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_order_result.
    return (ActivityOrderResultBinding)bind(component, view, R.layout.activity_order_result);
  }
}
