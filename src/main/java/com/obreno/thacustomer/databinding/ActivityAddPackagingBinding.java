/*
 * Gives typed access to the thirteen views with ids in R.layout.activity_add_packaging: four
 * EditTexts, six TextViews, the containers llContent and rlLwhsum, and the toolbar. The static
 * inflate and bind overloads without a component use DataBindingUtil.getDefaultComponent() and
 * forward to the overloads that take one. The fields are final and are set once by the protected
 * constructor, which ActivityAddPackagingBindingImpl calls with the views it has found.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.ToolBar;

public abstract class ActivityAddPackagingBinding extends ViewDataBinding {
  /**
   * The four EditTexts are declared alphabetically, so etHigh comes first here even though its
   * layout slot, 8, is the last of the four.
   */
  @NonNull
  public final EditText etHigh;

  @NonNull
  public final EditText etLength;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etWidth;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlLwhsum;

  @NonNull
  public final TextView sumTip;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final TextView tvCm1;

  @NonNull
  public final TextView tvCm2;

  @NonNull
  public final TextView tvCm3;

  @NonNull
  public final TextView tvDefine;

  @NonNull
  public final TextView tvSum;

  /**
   * Parameter order matches field order. The subclass must pass its slots in this order, which
   * differs from slot order; for example etName is the third argument but comes from slot 3,
   * between etLength and etWidth.
   */
  protected ActivityAddPackagingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etHigh, EditText etLength, EditText etName, EditText etWidth,
      LinearLayout llContent, RelativeLayout rlLwhsum, TextView sumTip, ToolBar toolbar,
      TextView tvCm1, TextView tvCm2, TextView tvCm3, TextView tvDefine, TextView tvSum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etHigh = etHigh;
    this.etLength = etLength;
    this.etName = etName;
    this.etWidth = etWidth;
    this.llContent = llContent;
    this.rlLwhsum = rlLwhsum;
    this.sumTip = sumTip;
    this.toolbar = toolbar;
    this.tvCm1 = tvCm1;
    this.tvCm2 = tvCm2;
    this.tvCm3 = tvCm3;
    this.tvDefine = tvDefine;
    this.tvSum = tvSum;
  }

  @NonNull
  public static ActivityAddPackagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPackagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false gives the view root's layout params without adding it;
    // passing true adds it to root.
    return ViewDataBinding.<ActivityAddPackagingBinding>inflateInternal(inflater, R.layout.activity_add_packaging, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddPackagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPackagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root itself.
    return ViewDataBinding.<ActivityAddPackagingBinding>inflateInternal(inflater, R.layout.activity_add_packaging, null, false, component);
  }

  public static ActivityAddPackagingBinding bind(@NonNull View view) {
    // Fills in the default component for the two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddPackagingBinding bind(@NonNull View view, @Nullable Object component) {
    // Supplies this layout's id with the view and casts the returned ViewDataBinding to this type.
    return (ActivityAddPackagingBinding)bind(component, view, R.layout.activity_add_packaging);
  }
}
