/*
 * Binds claim records that have finished processing into list rows. Each row shows the bill code,
 * contact details, submit and process dates, an optional amount and a status. convert runs for
 * each row as the list library binds it and reads every field from the FindIndemnityBean.
 * formartString decides whether an amount is present. Taps on the bill-code view are forwarded as
 * item-child clicks with a header-adjusted index.
 */
package com.obreno.thacustomer.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.FindIndemnityBean;
import com.obreno.thacustomer.uitls.TextViewKeyUtil;

import java.util.List;

/**
 * 已处理的adapter
 */

public class ProcessedAdapter extends BaseQuickAdapter<FindIndemnityBean, BaseViewHolder> {

    /**
     * Rows inflate the item_processed layout, and the list passed in becomes the adapter's data.
     */
    public ProcessedAdapter(List<FindIndemnityBean> list) {
        super(R.layout.item_processed, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindIndemnityBean item) {

        // Forwards bill-code taps to the adapter's item-child-click handling with the data index,
        // which is the layout position minus the header rows. With one header, the row at layout
        // position 3 reports index 2; the position is read at tap time.
        helper.getView(R.id.tv_copy).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));

        TextView tv_copy = helper.itemView.findViewById(R.id.tv_copy);
        TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
        TextView tv_phone = helper.itemView.findViewById(R.id.tv_phone);
        TextView tv_submit = helper.itemView.findViewById(R.id.tv_submit);
        TextView tv_process = helper.itemView.findViewById(R.id.tv_process);
        TextView tv_status = helper.itemView.findViewById(R.id.tv_status);
        TextView tv_amount = helper.itemView.findViewById(R.id.tv_money);
        TextView tv_reason = helper.itemView.findViewById(R.id.tv_reason);

        tv_copy.setText(getContext().getString(R.string.billcode) + ": " + item.getBillCode());
        tv_name.setText(item.getName());
        tv_phone.setText(item.getPhone());
        tv_submit.setText(getContext().getString(R.string.submit) + ": " + item.getSubmitDate());
        tv_process.setText(getContext().getString(R.string.process) + ": " + item.getProcessDate());

        // formartString maps null, empty and the text "null" to "", so each of those hides the
        // amount row. Example: amount "350" shows the amount label followed by ": 350 ฿", and "350
        // ฿" is passed to TextViewKeyUtil with the red color.
        if (!TextUtils.isEmpty(formartString(item.getAmount()))) {
            tv_amount.setVisibility(View.VISIBLE);
            tv_amount.setText(getContext().getString(R.string.amount) + ": " + formartString(item.getAmount()) + " ฿");
            TextViewKeyUtil.setSpecifiedText(tv_amount, formartString(item.getAmount()) + " " + "฿", getContext().getResources().getColor(R.color.red));
        } else {
            tv_amount.setVisibility(View.GONE);
        }

        // Status "1" shows the processed label in green, "2" shows the cancelled label in red plus
        // the cancel reason, and any other value is shown as-is in red. Every branch sets
        // tv_reason's visibility, because a recycled row would otherwise keep the previous row's
        // reason.
        if ("1".equals(item.getStatus())) {
            tv_status.setText(getContext().getString(R.string.processed));
            tv_status.setTextColor(getContext().getResources().getColor(R.color.green));
            tv_reason.setVisibility(View.GONE);
        } else if ("2".equals(item.getStatus())) {
            tv_status.setText(getContext().getString(R.string.cancelled1));
            tv_status.setTextColor(getContext().getResources().getColor(R.color.red));
            tv_reason.setText(getContext().getString(R.string.reason) + ": " + item.getCancelRemark());
            tv_reason.setVisibility(View.VISIBLE);
        } else {
            tv_status.setText(item.getStatus());
            tv_status.setTextColor(getContext().getResources().getColor(R.color.red));
            tv_reason.setVisibility(View.GONE);
        }
    }

    /**
     * Returns "" for null, empty or the text "null", and otherwise returns the input unchanged.
     */
    private String formartString(String str) {
        if (str == null) {
            return "";
        }
        if ("null".equals(str) || TextUtils.isEmpty(str)) {
            return "";
        }
        return str;
    }
}
