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
public final class _$$Lambda$PackageAdapter$nAfCZrvNcmR_3eITcNPAjubXZVE implements View.OnClickListener {
    public final PackageAdapter f$0;
    public final ControlEditText f$1;
    public final ImageView f$2;
    public final CheckBox f$3;
    public final BusinessPackageBean f$4;
    public final int f$5;

    public _$$Lambda$PackageAdapter$nAfCZrvNcmR_3eITcNPAjubXZVE(PackageAdapter packageAdapter, ControlEditText controlEditText, ImageView imageView, CheckBox checkBox, BusinessPackageBean businessPackageBean, int i) {
        this.f$0 = packageAdapter;
        this.f$1 = controlEditText;
        this.f$2 = imageView;
        this.f$3 = checkBox;
        this.f$4 = businessPackageBean;
        this.f$5 = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The argument order must match the handler's parameter list. f$5 is passed on unchanged.
        this.f$0._lambda$convert$1$PackageAdapter(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, view);
    }
}
