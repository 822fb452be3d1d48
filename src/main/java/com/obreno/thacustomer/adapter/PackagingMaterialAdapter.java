/*
 * Lists saved packaging materials with their name and long*width*height size, and forwards each
 * row's delete and edit taps to an optional listener. Delete passes only the material's id, while
 * edit passes the whole bean. The row at the last adapter position gets 10 dp padding on every
 * side.
 */
package com.obreno.thacustomer.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.PackagingBean;

import java.util.List;

public class PackagingMaterialAdapter extends BaseQuickAdapter<PackagingBean, BaseViewHolder> {
    private onButtonListener onButtonListener;
    public PackagingMaterialAdapter(List<PackagingBean> data) {
        super(R.layout.adapter_packaging_material_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PackagingBean item) {
        // Only the row at the last adapter position gets the 10 dp padding on all four sides.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            int l = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
            int t = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
            int r = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
            int b = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);

            helper.itemView.setPadding(l, t, r, b);
        }
        TextView tv_item_name = helper.getView(R.id.tv_item_name);
        TextView tv_item_size = helper.getView(R.id.tv_item_size);
        TextView tv_item_delete = helper.getView(R.id.tv_item_delete);
        TextView tv_item_edit = helper.getView(R.id.tv_item_edit);

        tv_item_name.setText(item.getFname());
        // Shown as, for example, "40*30*20".
        tv_item_size.setText(item.getFlong()+"*"+item.getFwidth()+"*"+item.getFheight());
        tv_item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, delete taps are ignored.
                if (onButtonListener!=null)
                    onButtonListener.delete(item.getFid());
            }
        });
        tv_item_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, edit taps are ignored. Otherwise the whole bean is passed
                // so the receiver can edit it.
                if (onButtonListener!=null)
                    onButtonListener.edit(item);
            }
        });
    }

    @Override
    public PackagingBean getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Callbacks for row actions: delete gets the material id, and edit gets the full bean.
     */
    public interface onButtonListener{
        void delete(String id);
        void edit(PackagingBean packagingBean);
    }

    public void setListener(onButtonListener onButtonListener){
        this.onButtonListener = onButtonListener;
    }
}
