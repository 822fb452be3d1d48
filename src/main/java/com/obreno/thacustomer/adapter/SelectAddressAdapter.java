/*
 * Lists selectable addresses, and each row shows the local town, area and city names, the English
 * names and the postcode. adapterType holds one of two modes. Mode 0 shows rows plainly. Mode 1 is
 * entered through setSearchData together with a non-empty key; in it, every field that contains
 * the key is passed to TextViewKeyUtil with red. setSearchKeyType returns to mode 0 for rows bound
 * after the call.
 */
package com.obreno.thacustomer.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.SelectAddressBean;
import com.obreno.thacustomer.uitls.TextViewKeyUtil;

import java.util.List;

/**
 * 选择填充地址的adapter
 */

public class SelectAddressAdapter extends BaseQuickAdapter<SelectAddressBean, BaseViewHolder> {

    public SelectAddressAdapter(List<SelectAddressBean> datas) {
        super(R.layout.item_select_address, datas);
    }

    /**
     * Only setSearchData sets this field, and only to a non-empty value, so mode 1 always has a
     * key for the contains checks in convert.
     */
    private String searchKey;
    private int adapterType = 0;//0：展示全部地址 1：搜索之后的地址

    @Override
    protected void convert(BaseViewHolder helper, SelectAddressBean item) {
        // Only the row at the last layout position gets the dp_10 padding, applied on all four
        // sides.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            int paddingLeft = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
            int paddingTop = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
            int paddingRight = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
            int paddingBottom = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
            helper.itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
        TextView tv_address_en = helper.getView(R.id.tv_address_en);
        TextView tv_address = helper.getView(R.id.tv_address);
        TextView tv_post_code = helper.getView(R.id.tv_post_code);


        // Each string is built once and used both for display and for the search match, so the
        // highlight checks run against exactly the text that is shown.
        String en = item.getTownname_en() + " " + item.getAreaname_en() + " " + item.getCityname_en();
        String cn = item.getTownname() + " " + item.getAreaname() + " " + item.getCityname();

        tv_address.setText(cn);
        tv_address_en.setText(en);
        tv_post_code.setText(item.getPostcode());


        // Example: with key "Bang" and English text "Bang Rak Bangkok", only tv_address_en is
        // highlighted when the local text and the postcode do not contain the key.
        if (adapterType == 1) {
            //0：展示全部地址 1：搜索之后的地址
            if (cn.contains(searchKey)) {
                TextViewKeyUtil.setSpecifiedText(tv_address, searchKey, getContext().getResources().getColor(R.color.red));
            }
            if (en.contains(searchKey)) {
                TextViewKeyUtil.setSpecifiedText(tv_address_en, searchKey, getContext().getResources().getColor(R.color.red));
            }
            if (item.getPostcode().contains(searchKey)) {
                TextViewKeyUtil.setSpecifiedText(tv_post_code, searchKey, getContext().getResources().getColor(R.color.red));
            }
        }
    }

    /**
     * A null or empty list, or an empty key, is ignored and leaves the current rows and mode
     * untouched. Otherwise the method stores the key, switches to mode 1, replaces the rows and
     * redraws.
     */
    public void setSearchData(List<SelectAddressBean> data, String searchKey) {
        if (data == null) {
            return;
        }

        if (data.size() <= 0) {
            return;
        }

        if (TextUtils.isEmpty(searchKey)) {
            return;
        }

        this.searchKey = searchKey;

        SelectAddressAdapter.this.adapterType = 1;
        setNewData(data);
        notifyDataSetChanged();
    }


    /**
     * Only resets the mode. No redraw is triggered and searchKey is kept, so rows already on
     * screen keep their highlights until they are bound again.
     */
    public void setSearchKeyType() {
        SelectAddressAdapter.this.adapterType = 0;
    }
}
