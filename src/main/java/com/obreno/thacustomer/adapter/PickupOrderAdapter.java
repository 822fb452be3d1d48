/*
 * Binds a list of receivers for a pickup order, showing for each a number, name and phone, address
 * and goods with weight. The delete icon goes to the adapter's child click listener, while the
 * edit icon and the goods area both open the new order screen through ARouter with the receiver
 * passed as a serializable extra. The goods area also adds a flag that asks that screen to jump to
 * the goods step.
 */
package com.obreno.thacustomer.adapter;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.request.OrderRequestBean;
import com.obreno.thacustomer.uitls.OnMultiClickListener;

import java.util.List;

public class PickupOrderAdapter extends BaseQuickAdapter<OrderRequestBean.ReceiverInfoListBean, BaseViewHolder> {
    public PickupOrderAdapter(List<OrderRequestBean.ReceiverInfoListBean> data) {
        super(R.layout.item_pickup_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderRequestBean.ReceiverInfoListBean item) {
        // The index is taken at bind time and used for both the row number and the position stored
        // on the item when editing.
        final int index = helper.getLayoutPosition();
        // Only the first row gets an 8 dp padding on all sides.
        if(index == 0){
            int padding = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_8);
            helper.itemView.setPadding(padding, padding, padding, padding);
        }
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvAddress = helper.getView(R.id.tv_address);
        TextView tvEdit = helper.getView(R.id.tv_edit);
        TextView tvTitleSize = helper.getView(R.id.tv_title_size);
        // Row numbers start at 1, so the first receiver shows "1".
        tvTitleSize.setText(String.valueOf(index + 1));
        tvName.setText(item.getReceiverName() + " " + item.getReceiverPhone());
        tvAddress.setText(item.getReceiverAddr() + " " + item.getReceiveTownName() + " " + item.getReceiverAreaName() + " " + item.getReceiverCityName() + " " + item.getReceiverPostCode());
        tvEdit.setText(item.getGoodsName() + "/" + item.getRealWeight() + "KG");
        // The index passed excludes header rows, so it matches the data list.
        helper.getView(R.id.iv_delete).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));
        helper.getView(R.id.iv_edit).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Before navigating, the item records its index as a string and fromActivity 1, so
                // the new order screen receives both inside the serialized item.
                item.setPosition(String.valueOf(index));
                item.setFromActivity(1);
                ARouter.getInstance().build("/activity/NewOrder").withSerializable("newOrderData", item).navigation();
            }
        });
        helper.getView(R.id.rl_goods).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                item.setPosition(String.valueOf(index));
                item.setFromActivity(1);
                // Same route and item as the edit button, with jumpGoods set to 1.
                ARouter.getInstance().build("/activity/NewOrder")
                        .withInt("jumpGoods", 1)
                        .withSerializable("newOrderData", item).navigation();
            }
        });
    }
}
