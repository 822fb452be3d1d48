/*
 * Lists RecordsBean addresses with the item_my_send_address layout. The rows match those in the
 * receive-address list, with an extra checkbox that reflects whether the record is the default.
 * Taps on edit, delete and the checkbox are forwarded as item child clicks. setCheckedStatus then
 * sets the default flag so that one position holds it, and redraws the list.
 */
package com.obreno.thacustomer.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.RecordsBean;
import com.obreno.thacustomer.uitls.LogUtils;

import java.util.List;

public class MySendAddressAdapter extends BaseQuickAdapter<RecordsBean, BaseViewHolder> {

    public MySendAddressAdapter(List<RecordsBean> list) {
        super(R.layout.item_my_send_address, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecordsBean bean) {

        // Only row 0 gets a top margin. Later rows rely on the bottom margin of the row above
        // them, so rows are spaced 10dp apart.
        int pos = holder.getLayoutPosition();
        int size = getItemCount();
        int left = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);

        if (pos == 0) {
            int bottom = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
            int top = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
            int right = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setMargins(left, left, left, left);
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setMargins(left, 0, left, left);
            holder.itemView.setLayoutParams(layoutParams);
        }

        TextView tvName = holder.itemView.findViewById(R.id.tv_name);
        TextView tvStreet = holder.itemView.findViewById(R.id.tv_street);
        TextView tvAddress = holder.itemView.findViewById(R.id.tv_address);
        CheckBox cbDefault = holder.itemView.findViewById(R.id.cb_default);

        tvName.setText(bean.getFcontact() + " " + bean.getFmobile());
        tvStreet.setText(bean.getFdetailAddr());
        tvAddress.setText(bean.getTownName() + " " + bean.getAreaName() + " " + bean.getCityName() + " " + bean.getPostCode());

        // The checkbox is set in both branches from Fdefault, so a recycled row never keeps an old
        // check. Any value other than "1", including null, unchecks it.
        if ("1".equals(bean.getFdefault())) {
            cbDefault.setChecked(true);
        } else {
            cbDefault.setChecked(false);
        }
        LogUtils.e("-------->"+bean.getFdefault());
        holder.getView(R.id.tv_edit).setOnClickListener(v -> setOnItemChildClick(v, holder.getLayoutPosition() - getHeaderLayoutCount()));
        holder.getView(R.id.iv_delete).setOnClickListener(v -> setOnItemChildClick(v, holder.getLayoutPosition() - getHeaderLayoutCount()));
        // A tap on the checkbox is forwarded with the data index. The checkbox toggles itself on
        // the tap, but its state is recalculated from Fdefault on the next bind, for example after
        // setCheckedStatus.
        holder.getView(R.id.cb_default).setOnClickListener(v -> setOnItemChildClick(v, holder.getLayoutPosition() - getHeaderLayoutCount()));
    }

    /**
     * 修改默认地址
     */
    public void setCheckedStatus(int position) {
        // The position is a data-list index. The record at that index gets "1" and every other
        // record gets "0". For example, position 2 in a list of four gives 0, 0, 1, 0. A position
        // outside the list sets every record to "0".
        for (int i = 0; i < getData().size(); i++) {
            if (position == i) {
                // 设置为默认地址
                getData().get(i).setFdefault("1");
            } else {
                // 设置为非默认地址
                getData().get(i).setFdefault("0");
            }
        }
        this.notifyDataSetChanged();
    }
}
