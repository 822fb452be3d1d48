/*
 * Lists GoodsBean items, each with an image loaded by Glide, the goods name, and a tick that shows
 * when the item's check status is true. notifyItemChangedData marks the chosen position as
 * selected, clears all the others, and redraws the list.
 */
package com.obreno.thacustomer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.GoodsBean;

import java.util.List;

public class NewOrderAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public NewOrderAdapter(List<GoodsBean> list) {
        super(R.layout.item_new_order,list);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean bean) {
        ImageView ivTick = holder.itemView.findViewById(R.id.iv_tick);
        ImageView ivContent = holder.itemView.findViewById(R.id.iv_content);
        TextView tvContent = holder.itemView.findViewById(R.id.tv_content);

        Glide.with(getContext()).load(bean.getPicUrl()).into(ivContent);
        tvContent.setText(bean.getGoodsName());

        // INVISIBLE keeps the tick's space in the layout, so the row's content does not shift when
        // the selection moves.
        if (bean.isCheckStatus()) {
            ivTick.setVisibility(View.VISIBLE);
        } else {
            ivTick.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 点击条目都需要更新选中状态
     */
    public void notifyItemChangedData(int position) {
        // An empty or null data list returns at once, leaving nothing to update.
        List<GoodsBean> list = getData();
        if (list == null || list.size() == 0)
            return;

        // Only the item at the given position is set to checked, and every other item is
        // unchecked. A position outside the list clears all of them. Each item is written back to
        // the same index, and the list is redrawn.
        for (int i = 0; i < list.size(); i++) {
            GoodsBean c = list.get(i);
            if (i == position) {
                c.setCheckStatus(true);
            } else {
                c.setCheckStatus(false);
            }

            list.set(i, c);
            notifyDataSetChanged();
        }
    }
}
