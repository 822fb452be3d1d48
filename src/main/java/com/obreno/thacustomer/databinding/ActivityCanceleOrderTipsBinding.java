/*
 * Binds the activity_cancele_order_tips layout by holding final references to eight of its views
 * and offering static factories that create or attach the binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and the overloads without a component
 * supply DataBindingUtil.getDefaultComponent(). bind looks up a binding for a view that is already
 * inflated. The protected constructor is how a concrete subclass such as
 * ActivityCanceleOrderTipsBindingImpl hands in the views it found.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.FlowLayout;

public abstract class ActivityCanceleOrderTipsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final FlowLayout flContent;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInput;

  /**
   * Parameters follow the fields' alphabetical order. A subclass must pass views in exactly this
   * order, because both RelativeLayout slots and both TextView slots would accept a swapped
   * argument without a compile error.
   */
  protected ActivityCanceleOrderTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clParent, EditText etReason, FlowLayout flContent,
      ImageView ivExit, RelativeLayout llTitle, RelativeLayout rlContent, TextView tvCancel,
      TextView tvInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.etReason = etReason;
    this.flContent = flContent;
    this.ivExit = ivExit;
    this.llTitle = llTitle;
    this.rlContent = rlContent;
    this.tvCancel = tvCancel;
    this.tvInput = tvInput;
  }

  @NonNull
  public static ActivityCanceleOrderTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so callers need not pick
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCanceleOrderTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCanceleOrderTipsBinding>inflateInternal(inflater, R.layout.activity_cancele_order_tips, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCanceleOrderTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCanceleOrderTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityCanceleOrderTipsBinding>inflateInternal(inflater, R.layout.activity_cancele_order_tips, null, false, component);
  }

  public static ActivityCanceleOrderTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCanceleOrderTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base lookup for this layout id to this binding type.
    return (ActivityCanceleOrderTipsBinding)bind(component, view, R.layout.activity_cancele_order_tips);
  }
}
