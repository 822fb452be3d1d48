/*
 * Binds each WaybillItemBean to an item_express row showing the billcode, the receiver phone and
 * the city and area text. When the adapter is built with fragmentType 2, the row also shows a star
 * rating and a clickable evaluation area. Clicks on the billcode view and the evaluation area go
 * through the base adapter's item-child-click mechanism with the header count subtracted, so
 * listeners receive a data index rather than a layout position. The rating comes from the item's
 * salesman count string, parsed and capped at five stars.
 */
package com.obreno.thacustomer.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.WaybillItemBean;
import com.obreno.thacustomer.views.InterceptRelativeLayout;
import com.obreno.thacustomer.views.StarRatingBar;

import java.util.List;

public class ExpressAdapter extends BaseQuickAdapter<WaybillItemBean, BaseViewHolder> {
    /**
     * Chooses whether rows show the evaluation area. Only the value 2 turns it on; the
     * one-argument constructor leaves it at the int default of 0, which hides it.
     */
    private int fragmentType;

    public ExpressAdapter(List<WaybillItemBean> datas) {
        super(R.layout.item_express, datas);
    }

    public ExpressAdapter(List<WaybillItemBean> datas, int fragmentType) {
        super(R.layout.item_express, datas);
        this.fragmentType = fragmentType;
    }

    @Override
    protected void convert(BaseViewHolder helper, WaybillItemBean item) {
        int layoutPosition = helper.getLayoutPosition();
        // A holder bound at the last layout position reported by getItemCount gets 15/10/15/10
        // padding in place of its layout's own.
        if (layoutPosition == getItemCount() - 1) {
            int paddingLeft = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_15);
            int paddingTop = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
            int paddingRight = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_15);
            int paddingBottom = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
            helper.itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
        // The position is read at click time, not bind time, so it follows the row if items shift
        // after binding.
        helper.getView(R.id.tv_copy).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));
        InterceptRelativeLayout ll_evaluate = helper.itemView.findViewById(R.id.ll_evaluate);
        if (fragmentType == 2) {
            helper.getView(R.id.ll_evaluate).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));
            ll_evaluate.setInterceptClick(true);
            ll_evaluate.setVisibility(View.VISIBLE);
            LinearLayout parent = (LinearLayout) helper.itemView.findViewById(R.id.ll_parent);
            parent.setPadding(getContext().getResources().getDimensionPixelSize(R.dimen.dp_8), getContext().getResources().getDimensionPixelSize(R.dimen.dp_8),
                    getContext().getResources().getDimensionPixelSize(R.dimen.dp_8), getContext().getResources().getDimensionPixelSize(R.dimen.dp_0));
            StarRatingBar starRatingBar = (StarRatingBar) helper.itemView.findViewById(R.id.star_bar);
            if (!TextUtils.isEmpty(item.getSalesmanCount())) {
                try {
                    int evaluationScore = Integer.valueOf(item.getSalesmanCount());
                    // Scores above five are clamped, e.g. "7" gives 5 stars. A non-integer string
                    // such as "4.5" makes Integer.valueOf throw, and the catch shows 0 stars.
                    starRatingBar.setSelectedStarBar(evaluationScore > 5 ? 5 : evaluationScore);
                } catch (Exception e) {
                    starRatingBar.setSelectedStarBar(0);
                }
            } else {
                starRatingBar.setSelectedStarBar(0);
            }
        } else {
            ll_evaluate.setVisibility(View.GONE);
        }
        TextView tvCopy = helper.itemView.findViewById(R.id.tv_copy);
        TextView tv_phone = (TextView) helper.itemView.findViewById(R.id.tv_phone);
        TextView tv_address = (TextView) helper.itemView.findViewById(R.id.tv_address);
        tv_address.setText(item.getReceiverCityName() + " " + item.getReceiverAreaName());
        tv_phone.setText(item.getReceiverPhone());
        tvCopy.setText(getContext().getString(R.string.billcode) + ":" + item.getBillcode());
    }
}
