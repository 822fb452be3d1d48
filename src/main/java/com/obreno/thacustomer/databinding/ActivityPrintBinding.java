/*
 * Holds direct references to the twenty views of the activity_print layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate and bind path ends in a ViewDataBinding call keyed by R.layout.activity_print. A
 * concrete subclass fills the fields through the protected constructor. The non-deprecated
 * overloads differ from the deprecated ones only in supplying DataBindingUtil's default component.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.ToolBar;

public abstract class ActivityPrintBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llBrand;

  @NonNull
  public final LinearLayout llNoPrint;

  @NonNull
  public final LinearLayout llPrintNameMac;

  @NonNull
  public final LinearLayout llPrintNameMacP1;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final TextView tvBlueMac;

  @NonNull
  public final TextView tvBlueMacP1;

  @NonNull
  public final TextView tvBlueName;

  @NonNull
  public final TextView tvBlueNameP1;

  @NonNull
  public final TextView tvBrand;

  /**
   * Declared as a CheckBox even though its name begins with tv, and the same holds for tvChoiceP2.
   */
  @NonNull
  public final CheckBox tvChoiceP1;

  @NonNull
  public final CheckBox tvChoiceP2;

  @NonNull
  public final TextView tvClosePrint;

  @NonNull
  public final TextView tvConnectPrint;

  @NonNull
  public final TextView tvGetPrint;

  @NonNull
  public final TextView tvGetPrint1;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvPrintStatus;

  /**
   * Assigns each view argument to the field of the same name, in parameter order. _localFieldCount
   * tells ViewDataBinding how many observable fields the subclass tracks.
   */
  protected ActivityPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBrand, LinearLayout llNoPrint, LinearLayout llPrintNameMac,
      LinearLayout llPrintNameMacP1, RecyclerView rv, ToolBar toolbar, TextView tvBlueMac,
      TextView tvBlueMacP1, TextView tvBlueName, TextView tvBlueNameP1, TextView tvBrand,
      CheckBox tvChoiceP1, CheckBox tvChoiceP2, TextView tvClosePrint, TextView tvConnectPrint,
      TextView tvGetPrint, TextView tvGetPrint1, TextView tvImage, TextView tvPrint,
      TextView tvPrintStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBrand = llBrand;
    this.llNoPrint = llNoPrint;
    this.llPrintNameMac = llPrintNameMac;
    this.llPrintNameMacP1 = llPrintNameMacP1;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvBlueMac = tvBlueMac;
    this.tvBlueMacP1 = tvBlueMacP1;
    this.tvBlueName = tvBlueName;
    this.tvBlueNameP1 = tvBlueNameP1;
    this.tvBrand = tvBrand;
    this.tvChoiceP1 = tvChoiceP1;
    this.tvChoiceP2 = tvChoiceP2;
    this.tvClosePrint = tvClosePrint;
    this.tvConnectPrint = tvConnectPrint;
    this.tvGetPrint = tvGetPrint;
    this.tvGetPrint1 = tvGetPrint1;
    this.tvImage = tvImage;
    this.tvPrint = tvPrint;
    this.tvPrintStatus = tvPrintStatus;
  }

  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_print against root. When attachToRoot is false, root only supplies layout
    // parameters, and the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityPrintBinding>inflateInternal(inflater, R.layout.activity_print, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the result is a detached view tree.
    return ViewDataBinding.<ActivityPrintBinding>inflateInternal(inflater, R.layout.activity_print, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_print, using the default component.
   */
  public static ActivityPrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrintBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed selects which binding type is built for view, and the result is cast to
    // this abstract type.
    return (ActivityPrintBinding)bind(component, view, R.layout.activity_print);
  }
}
