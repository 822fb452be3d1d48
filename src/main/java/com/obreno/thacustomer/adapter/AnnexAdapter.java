/*
 * Binds AnnexBean items to item_annex rows. Each row's image is loaded with Glide using full disk
 * caching, and a delete area is shown only when the item's isShow() is true. Taps on that area are
 * reported through the base adapter's child-click mechanism with a header-adjusted position.
 */
package com.obreno.thacustomer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.AnnexBean;

import java.util.List;

public class AnnexAdapter extends BaseQuickAdapter<AnnexBean, BaseViewHolder> {


    public AnnexAdapter(List<AnnexBean> data) {
        super(R.layout.item_annex, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnnexBean item) {
        ImageView imageview = helper.itemView.findViewById(R.id.iv_photo);
        Glide.with(getContext()).load(item.getImgUrl()).
                diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageview);

        RelativeLayout rl_delete = helper.itemView.findViewById(R.id.rl_delete);
        if (item.isShow()) {
            rl_delete.setVisibility(View.VISIBLE);
            // The reported position subtracts the header count, so with one header the first data
            // row reports 0.
            helper.getView(R.id.rl_delete).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));
        } else {
            // Views are reused, so the delete area is hidden explicitly; otherwise it could stay
            // visible from an earlier item.
            rl_delete.setVisibility(View.GONE);
        }
    }
}
