/*
 * Shows images given as strings, one per item_gallery row, loading each through Glide with
 * DiskCacheStrategy.ALL. Taps on a row's rl_delete view are forwarded as item-child clicks.
 */
package com.obreno.thacustomer.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obreno.thacustomer.R;

import java.util.List;

public class GalleryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GalleryAdapter(List<String> datas) {
        super(R.layout.item_gallery, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_photo = (ImageView) helper.itemView.findViewById(R.id.iv_photo);
        Glide.with(getContext())
                .load(item)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_photo);
        // The header count is subtracted so the listener gets an index into the string list.
        helper.getView(R.id.rl_delete).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));
    }
}
