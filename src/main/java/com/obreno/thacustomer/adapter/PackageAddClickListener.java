/*
 * Captures a package row's views, bean and position when the listener is built. On a click it
 * forwards them unchanged to PackageAdapter.onAddClick, with the clicked view last.
 */
package com.obreno.thacustomer.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.obreno.thacustomer.bean.BusinessPackageBean;
import com.obreno.thacustomer.views.ControlEditText;

/**
 * Click listener that holds the row's edit text, image, check box, bean and int from bind time,
 * and passes them with the clicked view to the adapter's handler.
 */
public final class PackageAddClickListener implements View.OnClickListener {
    public final PackageAdapter adapter;
    public final ControlEditText etNumber;
    public final ImageView tvLess;
    public final CheckBox cbDefault;
    /**
     * Held by reference, so whatever the handler changes on it shows up in the list data.
     */
    public final BusinessPackageBean item;
    /**
     * The position at the time the listener was built. It is not looked up again on click, so it
     * keeps the bind-time value until a new listener replaces this one.
     */
    public final int adapterPosition;

    public PackageAddClickListener(PackageAdapter adapter, ControlEditText etNumber, ImageView tvLess, CheckBox cbDefault, BusinessPackageBean item, int adapterPosition) {
        this.adapter = adapter;
        this.etNumber = etNumber;
        this.tvLess = tvLess;
        this.cbDefault = cbDefault;
        this.item = item;
        this.adapterPosition = adapterPosition;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The argument order must match the handler's parameter list.
        this.adapter.onAddClick(this.etNumber, this.tvLess, this.cbDefault, this.item, this.adapterPosition, view);
    }
}
