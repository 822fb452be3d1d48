/*
 * Declares the fifteen views and two bindable variables of the waybill tracking layout, with
 * static factories that inflate or bind activity_way_bill_track. The views are fixed once in the
 * constructor. The listener and view model are stored by abstract setters that a subclass supplies
 * and are returned by the getters. Every factory goes through ViewDataBinding, so the matching
 * implementation class is created.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.obreno.thacustomer.interfaces.WayBillTrackAction;
import com.obreno.thacustomer.viewmodel.WayBillTrackViewModel;
import com.obreno.thacustomer.views.MyFloatButton;
import com.obreno.thacustomer.views.ToolBar;

public abstract class ActivityWayBillTrackBinding extends ViewDataBinding {
  @NonNull
  public final MyFloatButton btFloating;

  @NonNull
  public final EditText etKeyword;

  /**
   * Typed only as View, so code that needs a specific subclass must cast it; viewNotdata below is
   * the same.
   */
  @NonNull
  public final View flPop;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final TextView tvBillcode;

  @NonNull
  public final TextView tvBillstatus;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final View viewNotdata;

  /**
   * Holds the target for the click actions the subclass wires up; null until setListener is
   * called.
   */
  @Bindable
  protected WayBillTrackAction mListener;

  /**
   * Held for the layout's bindings; null until setViewModel is called.
   */
  @Bindable
  protected WayBillTrackViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of the field names. A subclass must pass views in
   * exactly this order, because the three ImageViews and the three TextViews share types and a
   * swap would still compile.
   */
  protected ActivityWayBillTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyFloatButton btFloating, EditText etKeyword, View flPop, ImageView ivDelete, ImageView ivScan,
      ImageView ivSearch, LinearLayout llSearch, LinearLayout llShare, RecyclerView recyclerView,
      RelativeLayout rlStatus, ToolBar toolbar, TextView tvBillcode, TextView tvBillstatus,
      TextView tvShare, View viewNotdata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFloating = btFloating;
    this.etKeyword = etKeyword;
    this.flPop = flPop;
    this.ivDelete = ivDelete;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.llShare = llShare;
    this.recyclerView = recyclerView;
    this.rlStatus = rlStatus;
    this.toolbar = toolbar;
    this.tvBillcode = tvBillcode;
    this.tvBillstatus = tvBillstatus;
    this.tvShare = tvShare;
    this.viewNotdata = viewNotdata;
  }

  /**
   * Subclasses decide whether setting the listener marks the binding dirty or requests a rebind.
   */
  public abstract void setListener(@Nullable WayBillTrackAction listener);

  @Nullable
  public WayBillTrackAction getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable WayBillTrackViewModel viewModel);

  @Nullable
  public WayBillTrackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWayBillTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component and delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWayBillTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; a null root inflates it unattached.
    return ViewDataBinding.<ActivityWayBillTrackBinding>inflateInternal(inflater, R.layout.activity_way_bill_track, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWayBillTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWayBillTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated detached without parent layout
    // params.
    return ViewDataBinding.<ActivityWayBillTrackBinding>inflateInternal(inflater, R.layout.activity_way_bill_track, null, false, component);
  }

  @NonNull
  public static ActivityWayBillTrackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWayBillTrackBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast depends on the view coming from activity_way_bill_track.
    return (ActivityWayBillTrackBinding)bind(component, view, R.layout.activity_way_bill_track);
  }
}
