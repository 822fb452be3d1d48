/*
 * Shows parsed batch-order rows with a 1-based number, receiver name, phone, address and weight.
 * Rows whose bean reports an error get a red background. Other rows get back the background the
 * row view had when it was first bound. That original background is kept in a view tag so reused
 * views can restore it.
 */
package com.obreno.thacustomer.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.BatchOrderParsingBean;

import java.util.List;

public class BatchOrderParsingAdapter extends BaseQuickAdapter<BatchOrderParsingBean, BaseViewHolder> {


    public BatchOrderParsingAdapter(List<BatchOrderParsingBean> data) {
        super(R.layout.adapter_batch_parsing_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchOrderParsingBean item) {
        //设置底部边距
        int pos = helper.getLayoutPosition();
        // Only the row at the last layout position gets dp_10 padding on all four sides.
        if (pos == getItemCount() - 1) {
            helper.itemView.setPadding(
                    helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10),
                    helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10),
                    helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10),
                    helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10));
        }
        //赋值
        TextView tv_number = helper.getView(R.id.tv_number);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_phone = helper.getView(R.id.tv_phone);
        TextView tv_addr = helper.getView(R.id.tv_addr);
        TextView tv_weight = helper.getView(R.id.tv_weight);
        // The int addition happens before string concatenation, so layout position 0 shows "1".
        tv_number.setText(pos + 1 + "");
        tv_name.setText(item.getReceiverName());
        tv_phone.setText(item.getReceiverPhone());
        tv_addr.setText(item.getReceiverAddr());
        tv_weight.setText(item.getWeight());
        // Keep the row's layout background so rows without an error can get it back.
        Object[] defaultBg = (Object[]) helper.itemView.getTag(R.id.tv_number);
        // The first bind of a view stores its background in a one-element array under the
        // tv_number tag key. The array is never null once stored, so even a null background is
        // remembered and not read again after a red one has been set.
        if (defaultBg == null) {
            defaultBg = new Object[]{helper.itemView.getBackground()};
            helper.itemView.setTag(R.id.tv_number, defaultBg);
        }
        if (item.getError()) {
            helper.itemView.setBackgroundResource(R.drawable.shape_btn_red_high1);
        } else {
            helper.itemView.setBackground((Drawable) defaultBg[0]);
        }
    }

    /**
     * Only delegates to the base adapter's getItem.
     */
    @Override
    public BatchOrderParsingBean getItem(int position) {
        return super.getItem(position);
    }

}
