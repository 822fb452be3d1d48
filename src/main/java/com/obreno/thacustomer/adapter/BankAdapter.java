/*
 * Shows BankBean rows as "bankId bankName" and, in search mode (adapterType 1), highlights the
 * search key in red. setSearchData switches to search mode and replaces the data. setSearchKeyType
 * only returns to plain mode and leaves the current data and key in place.
 */
package com.obreno.thacustomer.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.BankBean;
import com.obreno.thacustomer.uitls.TextViewKeyUtil;

import java.util.List;

/**
 * 银行列表
 */
public class BankAdapter extends BaseQuickAdapter<BankBean, BaseViewHolder> {
    //0表示普通的adapter，1表示为搜索的adapter
    private int adapterType = 0;
    /**
     * Lowercased in place on every bind while in search mode, so after the first bind it holds the
     * lowercase form.
     */
    private String searchKey;

    public BankAdapter(List<BankBean> data) {
        super(R.layout.item_bank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankBean item) {
        TextView tv_title = helper.itemView.findViewById(R.id.tv_name);
        String replace = item.getBankId() + " " + item.getBankName();
        tv_title.setText(replace);
        // Matching ignores case. For example, the key "Kas" becomes "kas" and matches a row whose
        // lowercased text is "004 kasikorn".
        if (adapterType == 1 && (!TextUtils.isEmpty(replace))) {
            searchKey = searchKey.toLowerCase();
            //判断是不是包含在其中
            if (replace.toLowerCase().contains(searchKey)) {
                //高亮
                TextViewKeyUtil.setSpecifiedText(tv_title, searchKey, getContext().getResources().getColor(R.color.red));
            }
        }
    }

    public void setSearchData(List<BankBean> list, String searchKey) {
        // A null or empty list, or an empty key, leaves the data, the key and the mode unchanged.
        if (list != null && list.size() > 0 && !TextUtils.isEmpty(searchKey)) {
            this.searchKey = searchKey;
            adapterType = 1;
            setNewData(list);
            notifyDataSetChanged();
        }
    }

    public void setSearchKeyType() {
        adapterType = 0;
    }
}
