/*
 * Binds each OrderBean to a row that shows the order id, receiver and receiver phone in
 * RightAndLeftTextViews, with a checkbox whose state and visibility come from the bean.
 */
package com.obreno.thacustomer.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.OrderBean;
import com.obreno.thacustomer.views.RightAndLeftTextView;

import java.util.List;

public class OrderResultAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public OrderResultAdapter(List<OrderBean> data) {
        super(R.layout.item_order_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        RightAndLeftTextView tv_order = helper.getView(R.id.tv_order);
        RightAndLeftTextView tv_receiver = helper.getView(R.id.tv_receiver);
        RightAndLeftTextView tv_receiver_phone = helper.getView(R.id.tv_receiver_phone);
        CheckBox cb_default = helper.getView(R.id.cb_default);

        tv_order.setRightText(item.getOrderId());
        tv_receiver.setRightText(item.getReceive());
        tv_receiver_phone.setRightText(item.getReceivePhone());
        cb_default.setChecked(item.isChecked());
        // getVisibility is passed straight to setVisibility, so it must hold a View visibility
        // constant.
        cb_default.setVisibility(item.getVisibility());
        // Checkbox taps become item child clicks at the layout position minus the header count, so
        // the adapter's owner handles selection.
        helper.getView(R.id.cb_default).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));
    }
}
