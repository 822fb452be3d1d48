/*
 * Binds the grouped list of orders still awaiting pickup, using the same header and body rows and
 * field formatting as the picked-up list, plus buttons for QR, print, edit and cancel. A selection
 * mode toggled by setShowCheckBox shows a checkbox on each body row. Checking a box stores the
 * order in checked, and every change calls the listener's check method. getSelected, getSelectList
 * and setOnItemData map that order-based selection to and from positions in the data list.
 * selectAll and clearSelected change the selection in bulk and redraw every row.
 */
package com.obreno.thacustomer.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.OrderHistory;
import com.obreno.thacustomer.mk.UserInfoMk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Pickup list that is still in progress. It adds a selection mode, in which a checkbox per order
 * row records the row's order in checked.
 */
public class PickingUpAdapter extends BaseMultiItemQuickAdapter<OrderHistory, BaseViewHolder> {

    private onButtonListener onButtonListener;
    /**
     * Read in convert to show or hide each row's checkbox; it changes only through
     * setShowCheckBox, which redraws all rows.
     */
    private boolean isShowCheckBox = false;
    /**
     * Holds the selected orders themselves, compared by identity, so a selection stays with its
     * order when items are inserted or removed.
     */
    private Set<OrderHistory> checked = Collections.newSetFromMap(new IdentityHashMap<OrderHistory, Boolean>());

    /**
     * Header and body rows get separate layouts, keyed by the item's view type.
     */
    public PickingUpAdapter(List<OrderHistory> data) {
        super(data);
        addItemType(OrderHistory.Companion.getHEADER(), R.layout.item_order_header);
        addItemType(OrderHistory.Companion.getBODY(), R.layout.adapter_pickingup);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final OrderHistory item) {
        // The position is captured at bind time and later passed to the print callback, so it is
        // the layout position from the last bind of this row.
        final int position = holder.getLayoutPosition();
        int count = getItemCount();
        if (OrderHistory.Companion.getHEADER() == holder.getItemViewType()) {
            TextView tv_size = holder.itemView.findViewById(R.id.tv_size);
            tv_size.setText(item.getSize() + "");

            TextView tv_time = holder.itemView.findViewById(R.id.tv_time);

            String data = item.getTime();
            if (!TextUtils.isEmpty(data)) {
                tv_time.setText(data);
            }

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
            TextView tv_weight = holder.getView(R.id.tv_weight);
            TextView tv_print = holder.getView(R.id.tv_print);
            TextView tv_cod = holder.getView(R.id.tv_cod);
            TextView tv_thb = holder.getView(R.id.tv_thb);
            TextView tv_phone = holder.getView(R.id.tv_phone);
            TextView tv_postion = holder.getView(R.id.tv_postion);
            TextView tv_flag = holder.getView(R.id.tv_flag);
            final CheckBox cb_item = holder.getView(R.id.cb_item);
            LinearLayout ll_qr = holder.getView(R.id.ll_qr);
            LinearLayout ll_print = holder.getView(R.id.ll_print);
            LinearLayout ll_edit = holder.getView(R.id.ll_edit);
            LinearLayout ll_cancel = holder.getView(R.id.ll_cancel);
            LinearLayout ll_cod = holder.getView(R.id.ll_cod);
            RelativeLayout ll_flag = holder.getView(R.id.ll_flag);


            // Selection state lives in checked, not in the checkbox, so hiding the boxes keeps
            // every selection made so far.
            if (isShowCheckBox) {
                cb_item.setVisibility(View.VISIBLE);
            } else {
                cb_item.setVisibility(View.GONE);
            }

            // A VIP user sees the mail number when the order has one, and the copy and QR buttons
            // below follow the same rule.
            if (UserInfoMk.INSTANCE.getVipType() && item.getMailNo() != null) {
                tv_billcode.setText(item.getMailNo());
            } else {
                tv_billcode.setText(item.getOrderId());
            }

            //收件人
            tv_receiver.setText(formartString(item.getReceiverName()));

            // The phone falls back to the mobile number when the phone is null, empty, "null" or
            // "0".
            if (TextUtils.isEmpty(formartString(item.getReceiverPhone()))) {
                tv_phone.setText(formartString(item.getReceiverMobile()));
            } else {
                tv_phone.setText(formartString(item.getReceiverPhone()));
            }

            //收件人地址
            tv_addr.setText(formartString(item.getReceiverTownName()) + " " + formartString(item.getReceiverAreaName()) + " " + formartString(item.getReceiverCityName()) + " " + formartString(item.getReceiverPostCode()));

            String weightStr = formartWeight(item);
//重量
            if (TextUtils.isEmpty(weightStr)) {
                // An empty result only happens when both weight fields are null; then a default of
                // 1 KG is shown.
                tv_weight.setText("1 KG");
            } else {
                tv_weight.setText(weightStr + " KG");
            }

            //打印次数
            if (item.getPrintNum() == null) {
                tv_print.setText("0");
            } else {
                tv_print.setText(item.getPrintNum() + "");
            }

            //COD
            if (TextUtils.isEmpty(formartString(item.getCod()))) {
                // A COD of null, empty, "null" or "0" hides the COD block.
                ll_cod.setVisibility(View.GONE);
            } else {
                ll_cod.setVisibility(View.VISIBLE);
                tv_cod.setText(item.getCod() + " THB");
            }

            //运费
            if (TextUtils.isEmpty(formartString(item.getTotalFee()))) {
                tv_thb.setText("0 THB");
            } else {
                tv_thb.setText(item.getTotalFee() + " THB");
            }

            //备注
            if (TextUtils.isEmpty(formartString(item.getNote()))) {
                ll_flag.setVisibility(View.GONE);
            } else {
                ll_flag.setVisibility(View.VISIBLE);
                tv_flag.setText(item.getNote());
            }

            tv_postion.setText(item.getPostion() + "");

            // Each button checks for a listener, so taps do nothing until setListener has been
            // called.
            ll_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onButtonListener != null) {
                        if (UserInfoMk.INSTANCE.getVipType() && item.getMailNo() != null) {
                            onButtonListener.copy(item.getMailNo());
                        } else {
                            onButtonListener.copy(item.getOrderId());
                        }
                    }
                }
            });

            ll_qr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onButtonListener != null) {
                        if (UserInfoMk.INSTANCE.getVipType() && item.getMailNo() != null) {
                            onButtonListener.creatQR(item.getMailNo());
                        } else {
                            onButtonListener.creatQR(item.getOrderId());
                        }
                    }
                }
            });

            // The position passed is the one captured when the row was bound, not one read again
            // at tap time.
            ll_print.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onButtonListener != null) {
                        onButtonListener.print(item, position);
                    }
                }
            });

            ll_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onButtonListener != null) {
                        onButtonListener.edit(item);
                    }
                }
            });

            ll_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onButtonListener != null) {
                        onButtonListener.cancel(item);
                    }
                }
            });

            // The listener is attached before the stored state is restored below. The setChecked
            // call then goes through the listener for this row's order, not through one left on
            // a recycled view for another order. Every change, including that restore, calls
            // check(0).
            cb_item.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        checked.add(item);
                    } else {
                        checked.remove(item);
                    }
                    if (onButtonListener != null) {
                        onButtonListener.check(0);
                    }
                }
            });

            if (checked.contains(item)) {
                cb_item.setChecked(true);
            } else {
                cb_item.setChecked(false);
            }

        }
    }

    public Set<Integer> getSelected() {
        // Returns the current positions of the selected orders in a new set, so callers cannot
        // change the selection and later checks do not affect an iteration in progress.
        Set<Integer> positions = new HashSet<>();
        List<OrderHistory> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (checked.contains(data.get(i))) {
                positions.add(i);
            }
        }
        return positions;
    }

    /**
     * Empties the selection and redraws every row, so visible checkboxes are reset through the
     * restore step in convert.
     */
    public void clearSelected() {
        checked.clear();
        notifyDataSetChanged();
    }

    /**
     * Counts the items whose type is 2 in one pass over the list, giving 0 for a null or empty
     * list.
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

    /**
     * Builds a new list of the selected orders by looking each selected position up through
     * getOrder; its order follows the HashSet iteration, not the order of the data list.
     */
    public ArrayList<OrderHistory> getSelectList() {
        ArrayList<OrderHistory> orderHistories = new ArrayList<>();
        if (getSelected().size() > 0) {
            Iterator<Integer> iterator = getSelected().iterator();
            while (iterator.hasNext()) {
                int position = iterator.next();
                if (getOrder(position) != null) {
                    orderHistories.add(getOrder(position));
                }
            }
        }
        return orderHistories;
    }

    /**
     * Returns null rather than throwing when the list is empty or the index is out of range,
     * because the exception from get is caught and printed.
     */
    public OrderHistory getOrder(int i) {
        List<OrderHistory> order = getData();
        try {
            if (order.size() > 0) {
                return order.get(i);
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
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
     * Each call flips the checkbox mode and redraws every row so the boxes appear or disappear.
     */
    public void setShowCheckBox() {
        this.isShowCheckBox = !isShowCheckBox;
        this.notifyDataSetChanged();
    }

    /**
     * Selects only body items, leaving headers out of checked, then redraws so the boxes show as
     * checked.
     */
    public void selectAll() {
        List<OrderHistory> objects = getData();
        if (objects.size() > 0) {
            for (int i = 0; i < objects.size(); i++) {
                OrderHistory bean = objects.get(i);
                if (OrderHistory.Companion.getBODY() == bean.getType()) {
                    checked.add(bean);
                }
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Callbacks from a row: copy and creatQR receive the displayed bill code, print receives the
     * order and its bound position, and check is called with 0 on every checkbox change.
     */
    public interface onButtonListener {
        void copy(String order);

        void creatQR(String order);

        void print(OrderHistory item, int postion);

        void edit(OrderHistory item);

        void cancel(OrderHistory item);

        void check(int position);
    }

    /**
     * Returns a new list holding only the body orders, in their list order.
     */
    public List<OrderHistory> getDataList() {
        List<OrderHistory> orderHistoryList = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            OrderHistory orderHistory = getData().get(i);
            if (OrderHistory.Companion.getBODY() == orderHistory.getType()){
                orderHistoryList.add(orderHistory);
            }
        }
        return orderHistoryList;
    }

    /**
     * Swaps in an updated order at the given position; if the old order was selected, the
     * selection moves to the new object, since checked compares by identity.
     */
    public void setOnItemData(OrderHistory mOrderHistory, int position) {
        if (checked.remove(getData().get(position))) {
            checked.add(mOrderHistory);
        }
        // With one item the old entry is removed and the new one appended, and the whole list is
        // redrawn; otherwise the new order replaces the old one at the same index and only that
        // row is redrawn.
        if (getItemCount() == 1) {
            getData().remove(position);
            getData().add(mOrderHistory);
            this.notifyDataSetChanged();
        } else {
            getData().remove(position);
            getData().add(position, mOrderHistory);
            this.notifyItemChanged(position);
        }
    }


    // 非空判断
    private String formartString(String value) {
        // Null, empty, "null" and "0" all become "", so callers can test one empty string.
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
        // Both weights null gives ""; otherwise each missing or "0" weight counts as "0" and the
        // larger value wins, for example "0.8" against "3" gives "3".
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
            if (Double.parseDouble(realWeight) < Double.parseDouble(vWeight)) {
                return vWeight;
            } else {
                return realWeight;
            }

        }
    }
}
