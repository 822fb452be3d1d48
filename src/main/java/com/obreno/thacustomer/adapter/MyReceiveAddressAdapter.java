/*
 * Lists RecordsBean addresses with BaseQuickAdapter and the item_my_receive_address layout. Each
 * row shows the contact and phone, the detail address, and a line built from town, area, city and
 * postcode. Taps on the edit and delete views are forwarded as item child clicks with the row's
 * data index.
 */
package com.obreno.thacustomer.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obreno.thacustomer.App;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.RecordsBean;

import java.util.List;

public class MyReceiveAddressAdapter extends BaseQuickAdapter<RecordsBean, BaseViewHolder> {

    /**
     * Read once, from App.instance, when the adapter is constructed. App.instance must therefore
     * already be set by that point.
     */
    private int left = App.instance.getResources().getDimensionPixelSize(R.dimen.dp_10);

    public MyReceiveAddressAdapter(List<RecordsBean> list) {
        super(R.layout.item_my_receive_address, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecordsBean bean) {
        int pos = holder.getLayoutPosition();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Only row 0 gets a top margin. Every row has a bottom margin, so with a 10dp value there
        // is exactly 10dp between rows, and 10dp above the first one.
        if (pos == 0) {
            layoutParams.setMargins(left, left, left, left);
        } else {
            layoutParams.setMargins(left, 0, left, left);
        }
        holder.itemView.setLayoutParams(layoutParams);

        TextView tvName = holder.itemView.findViewById(R.id.tv_name);
        TextView tvStreet = holder.itemView.findViewById(R.id.tv_street);
        TextView tvAddress = holder.itemView.findViewById(R.id.tv_address);
        // Subtracting the header count turns the layout position into an index into the data list,
        // which is what child-click handlers expect.
        holder.getView(R.id.tv_edit).setOnClickListener(v -> setOnItemChildClick(v, holder.getLayoutPosition() - getHeaderLayoutCount()));
        holder.getView(R.id.iv_delete).setOnClickListener(v -> setOnItemChildClick(v, holder.getLayoutPosition() - getHeaderLayoutCount()));

        tvName.setText(bean.getFcontact() + " " + bean.getFmobile());
        tvStreet.setText(bean.getFdetailAddr());
        tvAddress.setText(bean.getTownName() + " " + bean.getAreaName() + " " + bean.getCityName() + " " + bean.getPostCode());
    }
}
