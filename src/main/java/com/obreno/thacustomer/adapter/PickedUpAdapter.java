/*
 * Binds a grouped list of picked-up orders in which header rows show a group's count and time and
 * body rows show one order's details. It builds the receiver, weight, fee, COD and note fields
 * from OrderHistory, using two private helpers that treat null, empty, "null" and "0" alike as
 * missing. Header and body rows use separate layouts, chosen by each item's view type. A tap on a
 * row's copy area sends the displayed bill code to the listener set through setListener.
 */
package com.obreno.thacustomer.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.OrderHistory;
import com.obreno.thacustomer.mk.UserInfoMk;

import java.util.ArrayList;
import java.util.List;

/**
 * 揽收成功
 */
public class PickedUpAdapter extends BaseMultiItemQuickAdapter<OrderHistory, BaseViewHolder> {
    /**
     * Receives copy requests from body rows; it is set through setListener and read each time a
     * copy area is tapped.
     */
    private onButtonListener onButtonListener;

    /**
     * Registers a layout for each of the two view types, so items whose type matches neither have
     * no layout here.
     */
    public PickedUpAdapter(List<OrderHistory> data) {
        super(data);
        addItemType(OrderHistory.Companion.getHEADER(), R.layout.item_order_header);
        addItemType(OrderHistory.Companion.getBODY(), R.layout.adapter_pickedup);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final OrderHistory item) {
        int position = holder.getLayoutPosition();
        int count = getItemCount();

        // Header rows show the group size and, only when present, the group time, and get their
        // own padding.
        if (OrderHistory.Companion.getHEADER() == holder.getItemViewType()) {

            TextView tv_size = holder.itemView.findViewById(R.id.tv_size);
            tv_size.setText(item.getSize() + "");

            TextView tv_time = holder.itemView.findViewById(R.id.tv_time);

            String data = item.getTime();
            if (!TextUtils.isEmpty(data)) {
                tv_time.setText(data);
            }

            // Padding is read from dimension resources in pixels, so it scales with screen
            // density: 15 on the sides, 5 on top and 2 at the bottom in dp terms.
            int l = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_15);
            int t = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_5);
            int r = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_15);
            int b = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_2);

            holder.itemView.setPadding(l, t, r, b);

        } else {
            TextView tv_billTxt = holder.getView(R.id.tv_billTxt);
            TextView tv_billcode = holder.getView(R.id.tv_billcode);
            LinearLayout ll_copy = holder.getView(R.id.ll_copy);
            TextView tv_receiver = holder.getView(R.id.tv_receiver);
            TextView tv_addr = holder.getView(R.id.tv_addr);
            TextView tv_flag = holder.getView(R.id.tv_flag);
            TextView tv_weight = holder.getView(R.id.tv_weight);
            TextView tv_thb = holder.getView(R.id.tv_thb);
            TextView tv_print = holder.getView(R.id.tv_print);
            TextView tv_cod = holder.getView(R.id.tv_cod);
            TextView tv_phone = holder.getView(R.id.tv_phone);
            TextView tv_postion = holder.getView(R.id.tv_postion);
            LinearLayout ll_cod = holder.getView(R.id.ll_cod);
            RelativeLayout ll_flag = holder.getView(R.id.ll_flag);

            // For a VIP user the mail number is shown when the order has one; in every other case
            // the order id is shown, and the copy click below makes the same choice.
            if (UserInfoMk.INSTANCE.getVipType() && item.getMailNo() != null) {
                tv_billcode.setText(item.getMailNo());
            } else {
                tv_billcode.setText(item.getOrderId());
            }

            //收件人
            tv_receiver.setText(formartString(item.getReceiverName()));

            // The phone falls back to the mobile number when the phone field is null, empty,
            // "null" or "0".
            if (TextUtils.isEmpty(formartString(item.getReceiverPhone()))) {
                tv_phone.setText(formartString(item.getReceiverMobile()));
            } else {
                tv_phone.setText(formartString(item.getReceiverPhone()));
            }
            //收件人地址
            tv_addr.setText(formartString(item.getReceiverTownName()) + " " + formartString(item.getReceiverAreaName()) + " " + formartString(item.getReceiverCityName()) + " " + formartString(item.getReceiverPostCode()));

            //重量
            String weightStr = formartWeight(item);
            // An empty result means both weight fields were null, so a default of 1 KG is shown;
            // if both are "0" the result is "0" and the row shows 0 KG.
            if (TextUtils.isEmpty(weightStr)) {
                tv_weight.setText("1 KG");
            } else {
                tv_weight.setText(weightStr + " KG");
            }

            //运费
            if (TextUtils.isEmpty(formartString(item.getTotalFee()))) {
                // The fee goes through formartString, so a fee of "0" also shows as 0 THB.
                tv_thb.setText("0 THB");
            } else {
                tv_thb.setText(item.getTotalFee() + " THB");
            }

            //打印次数
            if (item.getPrintNum() == null) {
                tv_print.setText("0");
            } else {
                tv_print.setText(item.getPrintNum() + "");
            }

            //COD
            if (TextUtils.isEmpty(formartString(item.getCod()))) {
                // The COD block is hidden for a missing value or for "0", so an order with no cash
                // on delivery shows no COD row.
                ll_cod.setVisibility(View.GONE);
            } else {
                ll_cod.setVisibility(View.VISIBLE);
                tv_cod.setText(item.getCod() + " THB");
            }

            //备注
            if (TextUtils.isEmpty(formartString(item.getNote()))) {
                ll_flag.setVisibility(View.GONE);
            } else {
                ll_flag.setVisibility(View.VISIBLE);
                tv_flag.setText(item.getNote());
            }

            // The position value is appended to an empty string, so a null value shows as the text
            // "null".
            tv_postion.setText(item.getPostion() + "");

            // The listener captures this row's item, so a tap copies the code of the order that
            // was last bound to this view.
            ll_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserInfoMk.INSTANCE.getVipType() && item.getMailNo() != null) {
                        onButtonListener.copy(item.getMailNo());
                    } else {
                        onButtonListener.copy(item.getOrderId());
                    }
                }
            });
        }
    }

    @Override
    public OrderHistory getItem(int position) {

        return super.getItem(position);
    }

    public void setListener(onButtonListener listener) {
        this.onButtonListener = listener;
    }

    /**
     * Counts the items whose type is 2 by walking the whole list, and returns 0 for a null or
     * empty list.
     */
    public int getCount() {
        List<OrderHistory> objects = getData();
        List<OrderHistory> bs = new ArrayList<>();
        if (objects != null && objects.size() > 0) {
            for (int i = 0; i < objects.size(); i++) {
                OrderHistory bean = objects.get(i);
                if (bean.getType() == 2) {
                    bs.add(bean);
                }
            }
        }
        return bs.size();
    }

    public interface onButtonListener {
        void copy(String order);
    }



    // 非空判断
    private String formartString(String value) {
        // A value of "0" counts as missing as well as null, empty and "null"; for example "0" and
        // "null" both become "", while "12" is returned unchanged.
        if (value == null) {
            return "";
        }
        if ("null".equals(value) || TextUtils.isEmpty(value) || "0".equals(value)) {
            return "";
        }
        return value;
    }

    // 体积重量选最大
    private String formartWeight(OrderHistory weight) {
        // Returns "" only when both weights are null; otherwise each null, empty, "null" or "0"
        // weight is read as "0" and the larger of the two is returned.
        if (weight.getVweight() == null && weight.getWeight() == null) {
            return "";
        } else {
            String vWeight = "0";
            String realWeight = "0";
            if ("null".equals(weight.getVweight()) || TextUtils.isEmpty(weight.getVweight()) || "0".equals(weight.getVweight())) {
                vWeight = "0";
            } else {
                vWeight = weight.getVweight();
            }

            if ("null".equals(weight.getWeight()) || TextUtils.isEmpty(weight.getWeight()) || "0".equals(weight.getWeight())) {
                realWeight = "0";
            } else {
                realWeight = weight.getWeight();
            }
            // For example a volume weight of "2.5" and a real weight of "1.2" give "2.5"; equal
            // values return the real weight's string.
            if (Double.parseDouble(realWeight) < Double.parseDouble(vWeight)) {
                return vWeight;
            } else {
                return realWeight;
            }

        }
    }
}
