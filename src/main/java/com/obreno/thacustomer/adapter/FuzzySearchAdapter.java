/*
 * Lists SitesByGPS results in item_fuzzy_search rows with name, distance in kilometres, phone and
 * trimmed address. Once setSearchData receives a non-empty list, the adapter switches to search
 * mode, in which the stored keyword is coloured red in each address that contains it. setType
 * returns the adapter to plain display.
 */
package com.obreno.thacustomer.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.SitesByGPS;
import com.obreno.thacustomer.uitls.TextViewKeyUtil;

import java.util.ArrayList;
import java.util.List;

public class FuzzySearchAdapter extends BaseQuickAdapter<SitesByGPS, BaseViewHolder> {
    //1.搜索结果;
    private int adapterType = 0;
    private String keyWord = "";

    public FuzzySearchAdapter(List<SitesByGPS> list) {
        super(R.layout.item_fuzzy_search, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SitesByGPS item) {
        TextView tv_sitename = helper.getView(R.id.tv_sitename);
        TextView tv_des = helper.getView(R.id.tv_des);
        TextView tv_sitetel = helper.getView(R.id.tv_sitetel);
        TextView tv_siteaddr = helper.getView(R.id.tv_siteaddr);
        if (item != null) {
            tv_sitename.setText(item.getSiteName());
            tv_des.setText(item.getDistance() + " KM");
            tv_sitetel.setText(item.getSitePhone());
            getString(item.getTown());
            getString(item.getCity());
            getString(item.getProvince());
            getString(item.getSiteAddr());
            // A null address shows as empty text, and the keyword match below tests the untrimmed
            // address.
            tv_siteaddr.setText(item.getSiteAddr() == null ? "" : item.getSiteAddr().trim());

            if (adapterType == 1) {
                String siteAddr = item.getSiteAddr();
                if (null != siteAddr && siteAddr.contains(keyWord)) {
                    TextViewKeyUtil.setSpecifiedText(tv_siteaddr, keyWord, tv_siteaddr.getResources().getColor(R.color.red));
                }
            }

        }

    }

    /**
     * An empty or null list clears the rows but keeps the previous mode and keyword.
     */
    public void setSearchData(List<SitesByGPS> list, String keyWord) {
        if (list != null && list.size() > 0) {
            adapterType = 1;
            this.keyWord = keyWord;
            setNewData(list);
        } else {
            setNewData(new ArrayList<>());
        }
    }

    public void setType() {
        adapterType = 0;
    }

    /**
     * Normalises a value for display: null, empty and the literal text "null" all become "", and
     * anything else is returned as is.
     */
    private String getString(String value) {
        if (!TextUtils.isEmpty(value)) {
            if ("null".equals(value)) {
                value = "";
            }
        } else {
            value = "";
        }
        return value;
    }
}
