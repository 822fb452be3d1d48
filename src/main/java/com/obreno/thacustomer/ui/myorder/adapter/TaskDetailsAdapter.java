/*
 * Binds order rows in a list. Each row shows the order fields, a localized status label, a cancel
 * link for statuses "0" and "1", and an optional checkbox. Selection is held as a set of adapter
 * positions in `checked`. That set is shared by convert, selectAll, clearSelected and
 * getSelectList, which maps positions back to orders. A cancelClick listener registered through
 * setListener receives the order id on cancel taps and a check(0) call on each checkbox change.
 * Toggling checkbox mode or changing selection calls notifyDataSetChanged so visible rows rebind.
 */
package com.obreno.thacustomer.ui.myorder.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.ui.myorder.model.MyOrderList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TaskDetailsAdapter extends BaseQuickAdapter<MyOrderList, BaseViewHolder> {
    private cancelClick click;
    /**
     * Flipped by setShowCheckBox; while false every row's checkbox is GONE.
     */
    private boolean isShowCheckBox = false;
    /**
     * Selected rows are keyed by adapter position at bind time, not by order object.
     */
    private Set<Integer> checked = new HashSet<>();

    public TaskDetailsAdapter(List<MyOrderList> list) {
        super(R.layout.adapter_task_details_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderList mMyOrderList) {
        // Used both to choose the margins and as the selection key captured by the checkbox
        // listener.
        final int position = helper.getAdapterPosition();
        final MyOrderList item = mMyOrderList;

        int count = getItemCount();
        int margin = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
        // Only the first row gets a top margin, so cards stack with one dp_10 gap between them,
        // plus dp_10 above the first card.
        if (position == 0) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            layoutParams.setMargins(margin, margin, margin, margin);
            helper.itemView.setLayoutParams(layoutParams);
        } else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            layoutParams.setMargins(margin, 0, margin, margin);
            helper.itemView.setLayoutParams(layoutParams);
        }

        TextView tvOrderId = helper.getView(R.id.tv_orderid);
        TextView tvSendCity = helper.getView(R.id.tv_sendcity);
        TextView tvOffice = helper.getView(R.id.tv_office);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvReceiveCity = helper.getView(R.id.tv_receivecity);
        TextView tvReceiveAddr = helper.getView(R.id.tv_receiveaddr);
        TextView tvStartTime = helper.getView(R.id.tv_starttime);
        TextView tvCancel = helper.getView(R.id.tv_cancel);
        LinearLayout llCancel = helper.getView(R.id.ll_cancel);
        CheckBox cbItem = helper.getView(R.id.cb_item);

        if (item != null) {
            tvOrderId.setText(item.getOrderId());
            tvSendCity.setText(item.getSendCity());
            // Building address and building name are joined by a single space.
            tvOffice.setText(item.getOfficeBuildAddress() + " " + item.getOfficeBuild());
            tvStatus.setText(getStatus(item.getOrderStatus()));
            tvReceiveCity.setText(item.getReceiverCity());
            tvReceiveAddr.setText(item.getReceiverAddress());
            tvStartTime.setText(item.getCreateTime());
        }
        if (isShowCheckBox){
            cbItem.setVisibility(View.VISIBLE);
        }else {
            cbItem.setVisibility(View.GONE);
        }
        // Orders can only be cancelled while pending or waiting for pick-up
        if ("0".equals(item.getOrderStatus()) || "1".equals(item.getOrderStatus())){
            llCancel.setVisibility(View.VISIBLE);
        }else {
            llCancel.setVisibility(View.GONE);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (click!=null){
                    click.cancel(item.getOrderId());
                }
            }
        });
        // This listener is installed before the setChecked call below, so restoring the state
        // fires it. It re-adds or removes the same position, leaving the set as it was, and still
        // calls check(0).
        cbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checked.add(position);
                } else {
                    checked.remove(position);
                }
                if (click!=null){
                    // Always passes 0 rather than the row position; the current selection is
                    // available from getSelected.
                    click.check(0);
                }
            }
        });
        // Views are recycled, so the checkbox state must be restored from the set on every bind.
        if (checked.contains(position)) {
            cbItem.setChecked(true);
        } else {
            cbItem.setChecked(false);
        }
    }

    public Set<Integer> getSelected() {
        // Returns a copy, so callers can iterate or modify it without touching the adapter's set.
        return new HashSet<>(checked);
    }

    public void clearSelected() {
        checked.clear();
        notifyDataSetChanged();
    }

    public ArrayList<MyOrderList> getSelectList() {
        ArrayList<MyOrderList> list = new ArrayList<>();
        if (getSelected().size() > 0) {
            for (int i : getSelected()) {
                // Positions at or beyond the current data size are skipped. For example, if the
                // list shrinks from 5 to 3 rows, a stored position 4 is dropped. The result
                // follows HashSet iteration order, not row order.
                if (i < getData().size() && getOrder(i) != null) {
                    list.add(getOrder(i));
                }
            }
        }
        return list;
    }

    public MyOrderList getOrder(int position) {
        List<MyOrderList> data = getData();
        // An empty list yields null instead of an exception from get.
        if (data.size() > 0) {
            return data.get(position);
        }
        return null;
    }

    public void setShowCheckBox(){
        // Each call flips the mode, so two calls restore the original state.
        isShowCheckBox = !isShowCheckBox;
        notifyDataSetChanged();
    }

    public void selectAll() {
        List<MyOrderList> data = getData();
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // Adds every index from 0 to size-1; positions already selected are absorbed by
                // the set.
                checked.add(i);
            }
        }
        notifyDataSetChanged();
    }

    public interface cancelClick{
        void cancel(String orderId);
        void check(int position);
    }
    public void setListener(cancelClick click){
        this.click = click;
    }
    /**
     * Maps status codes "0" to "5" to string resources; any other value, including null, yields an
     * empty string.
     */
    private String getStatus(String status) {
        if ("0".equals(status)) {
            return getContext().getString(R.string.pending);
        } else if ("1".equals(status)) {
            return getContext().getString(R.string.to_picked_up);
        } else if ("2".equals(status)) {
            return getContext().getString(R.string.history_pick_up_list_);
        } else if ("3".equals(status)) {
            return getContext().getString(R.string.canceled);
        } else if ("4".equals(status)) {
            return getContext().getString(R.string.Signed_in);
        } else if ("5".equals(status)) {
            return getContext().getString(R.string.order_returned);
        }
        return "";
    }
}
