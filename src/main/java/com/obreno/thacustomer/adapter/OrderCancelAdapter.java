/*
 * Binds order history entries of two view types: header rows that show a count and a time, and
 * body rows that show one order's number, receiver, address, weight, fees, print count, COD and
 * note. convert picks the branch from the holder's view type. Body fields pass through
 * formartString, which treats null, "null", empty and "0" alike as blank, before a fallback or
 * hidden row is chosen. A listener must be set with setListener before any body row's copy area is
 * tapped, because the click handler calls it directly.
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

public class OrderCancelAdapter extends BaseMultiItemQuickAdapter<OrderHistory, BaseViewHolder> {
    /**
     * Receives the order number when a body row's copy area is tapped; it is assigned only through
     * setListener.
     */
    private onButtonListener onButtonListener;

    public OrderCancelAdapter(List<OrderHistory> data) {
        super(data);
        // BaseMultiItemQuickAdapter chooses the layout from each item's item type, so header
        // entries use the header layout and body entries the cancel-order layout.
        addItemType(OrderHistory.Companion.getHEADER(), R.layout.item_order_header);
        addItemType(OrderHistory.Companion.getBODY(),R.layout.adapter_ordercancel);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderHistory item) {
        int position = helper.getLayoutPosition();
        int listSize = getItemCount();
        if (OrderHistory.Companion.getHEADER() == helper.getItemViewType()) {
            TextView tvSize = helper.itemView.findViewById(R.id.tv_size);
            // Concatenating with "" gives a String whatever the size's type, so setText never gets
            // an int, which it would read as a resource id.
            tvSize.setText(item.getSize()+"");
            TextView tvTime = helper.itemView.findViewById(R.id.tv_time);
            String time = item.getTime();
            // A null or empty time leaves whatever text the view already holds.
            if (!TextUtils.isEmpty(time)){
                tvTime.setText(time);
            }
            // Header padding is 15 dp left and right, 5 dp top and 2 dp bottom, converted to
            // pixels from dimension resources.
            int l = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_15);
            int t = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_5);
            int r = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_15);
            int b = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_2);
            helper.itemView.setPadding(l, t, r, b);
        } else {
            TextView tv_billTxt = helper.getView(R.id.tv_billTxt);
            TextView tv_billCode = helper.getView(R.id.tv_billcode);
            LinearLayout ll_copy = helper.getView(R.id.ll_copy);
            TextView tv_receiver = helper.getView(R.id.tv_receiver);
            TextView tv_addr = helper.getView(R.id.tv_addr);
            TextView tv_flag = helper.getView(R.id.tv_flag);
            TextView tv_weight = helper.getView(R.id.tv_weight);
            TextView tv_thb = helper.getView(R.id.tv_thb);
            TextView tv_print = helper.getView(R.id.tv_print);
            TextView tv_cod = helper.getView(R.id.tv_cod);
            TextView tv_phone = helper.getView(R.id.tv_phone);
            TextView tv_position = helper.getView(R.id.tv_postion);

            LinearLayout ll_cod = helper.getView(R.id.ll_cod);
            RelativeLayout ll_flag = helper.getView(R.id.ll_flag);
            // VIP users see the mail number when one exists; everyone else sees the order id. The
            // copy click below applies the same rule, so the shown and copied numbers match.
            if (UserInfoMk.INSTANCE.getVipType() && item.getMailNo() != null)
                tv_billCode.setText(item.getMailNo());
            else
                tv_billCode.setText(item.getOrderId());
            tv_receiver.setText(formartString(item.getReceiverName()) );
            // The phone falls back to the mobile number when the phone is null, "null", empty or
            // "0".
            if (TextUtils.isEmpty(formartString(item.getReceiverPhone())))
                tv_phone.setText(formartString(item.getReceiverMobile()) );
            else
                tv_phone.setText(formartString(item.getReceiverPhone()) );
            // Joins town, area, city and postcode with single spaces. Blank parts become empty
            // strings, so their spaces remain.
            tv_addr.setText(formartString(item.getReceiverTownName()) + " " +
                    formartString(item.getReceiverAreaName()) +" "+
                    formartString(item.getReceiverCityName()) + " " +
                    formartString(item.getReceiverPostCode()));

            // formartWeight returns "" only when both weights are null, and that case is shown as
            // "1 KG". Both weights set to "0" give "0", shown as "0 KG".
            String weight = formartWeight(item);
            if (TextUtils.isEmpty(weight))
                tv_weight.setText("1 KG");
            else
                tv_weight.setText(weight + " KG");

            // A blank fee, including "0", shows "0 THB". Any other value is shown raw with the
            // currency suffix.
            if (TextUtils.isEmpty(formartString(item.getTotalFee())))
                tv_thb.setText("0 THB");
            else
                tv_thb.setText(item.getTotalFee() + " THB");

            if (item.getPrintNum() == null){
                tv_print.setText("0");
            }else
                tv_print.setText(item.getPrintNum() + "");
            // COD values that are blank, such as "0", hide the whole COD row.
            if (TextUtils.isEmpty(formartString(item.getCod()))){
                ll_cod.setVisibility(View.GONE);
            }else {
                ll_cod.setVisibility(View.VISIBLE);
                tv_cod.setText(item.getCod() + " THB");
            }
            // The note row is shown only for a note that is not blank under formartString.
            if (TextUtils.isEmpty(formartString(item.getNote()))) {
                ll_flag.setVisibility(View.GONE);
            } else {
                ll_flag.setVisibility(View.VISIBLE);
                tv_flag.setText(item.getNote());
            }
            tv_position.setText(item.getPostion()+"");
            // The handler captures this row's item, so the copied number is the one bound here.
            ll_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserInfoMk.INSTANCE.getVipType() && item.getMailNo() != null)
                        onButtonListener.copy(item.getMailNo());
                    else
                        onButtonListener.copy(item.getOrderId());
                }
            });
        }

    }

    @Override
    public OrderHistory getItem(int position) {
        return super.getItem(position);
    }

    public interface onButtonListener {
        void copy(String num);
    }

    public void setListener(onButtonListener onButtonListener) {
        this.onButtonListener = onButtonListener;
    }

    /**
     * Counts the items whose getType() returns 2 and gives 0 for null or empty data. The temporary
     * list exists only to take its size.
     */
    public int getCount() {
        List<OrderHistory> data1 = getData();
        List<OrderHistory> data2 = new ArrayList<>();
        if (data1 != null && data1.size() > 0) {
            for (int i = 0; i < data1.size(); i++) {
                OrderHistory history = data1.get(i);
                if (history.getType() == 2)
                    data2.add(history);
            }
        }
        return data2.size();
    }

    /**
     * Normalises display strings: null, the literal "null", empty and "0" all become "", and
     * everything else, such as "0.0", is returned unchanged.
     */
    private String formartString(String value) {
        if (value == null)
            return "";
        if ("null".equals(value) || TextUtils.isEmpty(value) || "0".equals(value))
            return "";
        return value;
    }

    /**
     * Returns the larger of the two weights as its original string. Blank or "0" values count as
     * "0", and a tie returns the actual weight. For example, vweight "2.5" and weight "1" give
     * "2.5", and a null vweight with weight "3" gives "3". A non-numeric value makes parseDouble
     * throw NumberFormatException.
     */
    private String formartWeight(OrderHistory order){
        if (order.getVweight() == null && order.getWeight() == null)
            return "";
        String vWeight = "null".equals(order.getVweight()) || TextUtils.isEmpty(order.getVweight()) || "0".equals(order.getVweight()) ? "0" : order.getVweight();
        String weight = "null".equals(order.getWeight()) || TextUtils.isEmpty(order.getWeight()) || "0".equals(order.getWeight()) ? "0" : order.getWeight();
        //取大者
        double vweight = Double.parseDouble(vWeight);
        double weightKg = Double.parseDouble(weight);
        if (weightKg < vweight)
            return vWeight;
        else
            return weight;
    }

}
