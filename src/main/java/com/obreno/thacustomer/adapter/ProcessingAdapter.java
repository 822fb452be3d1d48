/*
 * Binds claim records that are still being processed into item_processing rows showing the bill
 * code, name, phone and submit date. Taps on the bill-code view and on fl_add are both forwarded
 * as item-child clicks. The registered item-child listener therefore receives the tapped view and
 * the data index, which is the layout position minus the header rows.
 */
package com.obreno.thacustomer.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.FindIndemnityBean;

import java.util.List;

/**
 * 处理中的adapter
 */

public class ProcessingAdapter extends BaseQuickAdapter<FindIndemnityBean, BaseViewHolder> {


    public ProcessingAdapter(List<FindIndemnityBean> list) {
        super(R.layout.item_processing, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindIndemnityBean item) {

        // The index is computed when the tap happens, so it matches the row's position at that
        // moment rather than at bind time.
        helper.getView(R.id.tv_copy).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));
        helper.getView(R.id.fl_add).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));

        TextView tv_copy = helper.itemView.findViewById(R.id.tv_copy);
        TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
        TextView tv_phone = helper.itemView.findViewById(R.id.tv_phone);
        TextView tv_submit = helper.itemView.findViewById(R.id.tv_submit);

        tv_copy.setText(getContext().getString(R.string.billcode) + ": " + item.getBillCode());
        tv_name.setText(item.getName());
        tv_phone.setText(item.getPhone());
        tv_submit.setText(getContext().getString(R.string.submit) + ": " + item.getSubmitDate());
    }
}
