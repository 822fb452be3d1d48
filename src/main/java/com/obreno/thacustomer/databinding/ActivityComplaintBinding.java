/*
 * Abstract binding for the activity_complaint screen. Its static inflate and bind factories go
 * through ViewDataBinding and return the layout's binding typed as this class. Its eight final
 * fields give callers the submit button, the text input, the flow layout, the image views, the
 * toolbar and two labels without findViewById. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the ones that take a component are deprecated.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.FlowLayout;
import com.obreno.thacustomer.views.ToolBar;

/**
 * Typed view holder for the activity_complaint layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class ActivityComplaintBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FlowLayout flContent;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvType;

  /**
   * Parameters come in field-name order, not layout order. The subclass maps each one to its slot;
   * for example, btnSubmit comes from slot 8 and tvType from slot 2.
   */
  protected ActivityComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText etContent, FlowLayout flContent, ImageView ivAdd, ImageView ivContent, ToolBar toolbar, TextView tvDescribe, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.flContent = flContent;
    this.ivAdd = ivAdd;
    this.ivContent = ivContent;
    this.toolbar = toolbar;
    this.tvDescribe = tvDescribe;
    this.tvType = tvType;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the root gets that parent's layout params without
    // being added to it; with true, it is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityComplaintBinding>inflateInternal(inflater, R.layout.activity_complaint, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params are applied only when the root is attached later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityComplaintBinding>inflateInternal(inflater, R.layout.activity_complaint, null, false, component);
  }

  public static ActivityComplaintBinding bind(@NonNull View view) {
    // Binds views that already exist instead of inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplaintBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_complaint.
    return (ActivityComplaintBinding)bind(component, view, R.layout.activity_complaint);
  }
}
