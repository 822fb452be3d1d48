/*
 * Lists booking cards through BaseQuickAdapter without the countdown or salesman block of
 * PendingAdapter. convert sets the card margins, fills booking id, sender, office, address, order
 * count and status, and wires the cancel button. The cancel button passes the booking id to the
 * listener set by setListener.
 */
package com.obreno.thacustomer.ui.myorder.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.ui.myorder.model.MyOrder;

import java.util.List;

public class PendingOrderAdapter extends BaseQuickAdapter<MyOrder.PageBean.RecordsBean, BaseViewHolder> {


    public PendingOrderAdapter(List<MyOrder.PageBean.RecordsBean> list) {
        super(R.layout.adapter_myorder_pendingorder, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyOrder.PageBean.RecordsBean item) {
        int position = holder.getAdapterPosition();
        int count = getItemCount();
        int margin = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);

        // Only the first card gets a top margin, so with a 10dp margin each gap between cards is
        // one margin, not two.
        if (position == 0) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setMargins(margin, margin, margin, margin);
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setMargins(margin, 0, margin, margin);
            holder.itemView.setLayoutParams(layoutParams);
        }

        TextView tv_booking = (TextView) holder.getView(R.id.tv_booking);
        TextView tv_sender = (TextView) holder.getView(R.id.tv_sender);
        TextView tv_office = (TextView) holder.getView(R.id.tv_office);
        TextView tv_address = (TextView) holder.getView(R.id.tv_address);
        TextView tv_ordernum = (TextView) holder.getView(R.id.tv_ordernum);
        TextView tv_but = (TextView) holder.getView(R.id.tv_but);
        TextView tv_status = (TextView) holder.getView(R.id.tv_status);

        // The address joins the office building address and house number with a single space.
        if (item != null) {
            tv_booking.setText(item.getId());
            tv_sender.setText(item.getSender());
            tv_office.setText(item.getOfficeBuildName());
            tv_address.setText(item.getOfficeBuildAddress() + " " + item.getHouseNumber());
            tv_ordernum.setText(item.getOrderCount());
            tv_status.setText(getStatus(item.getPikeUpStatus()));

            // The handler keeps this row's item, so the cancel callback receives that booking's
            // id; nothing happens before setListener is called.
            tv_but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        click.cancel(item.getId());
                    }
                }
            });
        }

    }

    /**
     * Callback for the cancel button, which receives the booking id.
     */
    public interface onClick {
        void cancel(String bookingCode);
    }

    private onClick click;

    public void setListener(onClick click) {
        this.click = click;
    }

    /**
     * Codes "0" to "3" map to the pending, to_picked_up, picked and canceled strings; any other
     * value, null included, gives an empty status.
     */
    private String getStatus(String status) {
        if ("0".equals(status)) {
            return getContext().getString(R.string.pending);
        } else if ("1".equals(status)) {
            return getContext().getString(R.string.to_picked_up);
        } else if ("2".equals(status)) {
            return getContext().getString(R.string.picked);
        } else if ("3".equals(status)) {
            return getContext().getString(R.string.canceled);
        } else {
            return "";
        }
    }
}
