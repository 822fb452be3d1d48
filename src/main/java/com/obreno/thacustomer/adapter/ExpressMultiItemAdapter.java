/*
 * Renders a mixed list of ListBean rows: view type 1 is a header showing a count and a time, and
 * view type 2 is a waybill row with billcode, receiver name, phone, area and an optional COD
 * amount. fragmentType and selectedTabPosition are fixed at construction and decide which phone is
 * shown and whether and how the evaluation area appears. With fragmentType 2 and tab 2, items that
 * already carry a score show stars and forward clicks as item-child clicks, while unscored items
 * let the user tap a star, which marks the item and hands it to the OnItemNewsClickListener.
 * getRealListSize and clearAll let callers inspect and empty the data list.
 */
package com.obreno.thacustomer.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.ListBean;
import com.obreno.thacustomer.views.InterceptRelativeLayout;
import com.obreno.thacustomer.views.StarRatingBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ExpressMultiItemAdapter extends BaseMultiItemQuickAdapter<ListBean, BaseViewHolder> {
    private int fragmentType;
    public OnItemNewsClickListener mOnItemNewsClickListener;
    /**
     * Tab 1 shows the receiver's phone and any other value shows the sender's phone; only tab 2
     * can show the evaluation area.
     */
    private int selectedTabPosition = 1;

    public ExpressMultiItemAdapter(List<ListBean> datas, int fragmentType, int selectedTabPosition) {
        super(datas);
        this.fragmentType = fragmentType;
        this.selectedTabPosition = selectedTabPosition;
        // 1: header, 2: waybill item
        addItemType(1, R.layout.item_express_header);
        addItemType(2, R.layout.item_express);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        // The view type reported for each ListBean must be one of the two registered in the
        // constructor, which map to the header and waybill layouts.
        switch (helper.getItemViewType()) {
            case 1:
                TextView tvSize = (TextView) helper.itemView.findViewById(R.id.tv_size);
                tvSize.setText("" + item.getSize());
                TextView tv_time = (TextView) helper.itemView.findViewById(R.id.tv_time);
                String time = item.getTime();
                if (!TextUtils.isEmpty(time)) {
                    tv_time.setText(time);
                }
                int paddingLeft = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_15);
                int paddingTop = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_5);
                int paddingRight = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_15);
                int paddingBottom = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_2);
                helper.itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                break;
            case 2:
                int layoutPosition = helper.getLayoutPosition();
                // A holder bound at the final layout position gets 15/2/15/5 padding in place of
                // its layout's own.
                if (layoutPosition == getItemCount() - 1) {
                    int paddingLeft1 = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_15);
                    int paddingTop1 = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_2);
                    int paddingRight1 = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_15);
                    int paddingBottom1 = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_5);
                    helper.itemView.setPadding(paddingLeft1, paddingTop1, paddingRight1, paddingBottom1);
                }
                helper.getView(R.id.tv_copy).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));
                InterceptRelativeLayout ll_evaluate = helper.itemView.findViewById(R.id.ll_evaluate);
                TextView tv_look = helper.itemView.findViewById(R.id.tv_look);
                LinearLayout parent = (LinearLayout) helper.itemView.findViewById(R.id.ll_parent);
                TextView tv_cod = helper.itemView.findViewById(R.id.tv_cod);
                TextView tv_name = (TextView) helper.itemView.findViewById(R.id.tv_name);
                TextView tvCopy = helper.itemView.findViewById(R.id.tv_copy);
                TextView tv_phone = (TextView) helper.itemView.findViewById(R.id.tv_phone);
                TextView tv_address = (TextView) helper.itemView.findViewById(R.id.tv_address);
                if (fragmentType == 2) {
                    ll_evaluate.setInterceptClick(true);
                    ll_evaluate.setVisibility(View.VISIBLE);
                    StarRatingBar starRatingBar = (StarRatingBar) helper.itemView.findViewById(R.id.star_bar);
                    // Scored items display their stored score, clamped to five, and route taps on
                    // the whole evaluation area. Unscored items route taps only on tv_look and
                    // enable per-star taps on the rating bar.
                    if (selectedTabPosition == 2) {
                        if (!TextUtils.isEmpty(item.getEvaluationScore())) {
                            try {
                                int evaluationScore = Integer.valueOf(item.getEvaluationScore());
                                starRatingBar.setSelectedStarBar(evaluationScore > 5 ? 5 : evaluationScore);
                            } catch (Exception e) {
                                starRatingBar.setSelectedStarBar(0);
                            }
                            tv_look.setTextColor(getContext().getResources().getColor(R.color.red));
                            tv_look.setText(getContext().getResources().getString(R.string.see_evaluated));
                            helper.getView(R.id.ll_evaluate).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));
                        } else {
                            helper.getView(R.id.tv_look).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));
                            starRatingBar.setSelectedStarBar(0);
                            tv_look.setTextColor(getContext().getResources().getColor(R.color.clr_2196f3));
                            tv_look.setText(getContext().getResources().getString(R.string.performance_rating));
                            // Interception was switched on a few lines above and is switched off
                            // again for unscored items, together with enabling star clicks on the
                            // bar.
                            ll_evaluate.setInterceptClick(false);
                            starRatingBar.setNewsClick(true);
                            // The star index from the bar is stored one-based, e.g. tapping index
                            // 2 records 3. layoutPosition is the value captured at bind time, with
                            // no header offset removed. Without a listener the item is left
                            // unmarked.
                            starRatingBar.setOnItemNewsClickListener((position, clickStars) -> {
                                if (null != mOnItemNewsClickListener) {
                                    item.setEvaluatedStarClick(true);
                                    item.setEvaluatedStarPosition(position + 1);
                                    mOnItemNewsClickListener.onItemClick(layoutPosition, item);
                                }
                            });
                        }
                        // This check runs after the branches above, so isEvaluationButton decides
                        // the final visibility: only "1" keeps the area shown.
                        if ("1".equals(item.getIsEvaluationButton())) {
                            //需要评价按钮
                            ll_evaluate.setVisibility(View.VISIBLE);
                        } else {
                            ll_evaluate.setVisibility(View.GONE);
                        }
                    } else {
                        ll_evaluate.setVisibility(View.GONE);
                    }
                } else {
                    ll_evaluate.setVisibility(View.GONE);
                }
                //手机号
                if (selectedTabPosition == 1) {
                    tv_phone.setText(item.getReceiverPhone());
                } else {
                    tv_phone.setText(item.getSenderPhone());
                }
                //地区
                tv_address.setText(item.getReceiverAreaName() + " " + item.getReceiverCityName());
                tvCopy.setText(item.getBillcode());
                tv_name.setText(item.getReceiver());
                String cod = item.getCod();
                // Non-empty amounts other than the exact string "0.0" are shown without trailing
                // zeros. For example, "12.50" becomes "COD: 12.5", and "100" stays "COD: 100"
                // because toPlainString avoids the 1E+2 form. Text that BigDecimal cannot parse
                // hides the view.
                if (!TextUtils.isEmpty(cod) && !"0.0".equals(cod)) {
                    try {
                        BigDecimal bigDecimalCod = new BigDecimal(cod);
                        tv_cod.setText("COD: " + bigDecimalCod.stripTrailingZeros().toPlainString());
                        tv_cod.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        tv_cod.setVisibility(View.GONE);
                    }
                } else {
                    tv_cod.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Scans the whole data list and counts the entries whose getSize() is 0; a null or empty list
     * gives 0.
     */
    public int getRealListSize() {
        int mRealListSize = 0;
        List<ListBean> data = getData();
        if (null == data || 0 == data.size()) {
            return mRealListSize;
        } else {
            List<Integer> sizeCount = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                if (0 == data.get(i).getSize()) {
                    sizeCount.add(0);
                }
            }
            return sizeCount.size();
        }
    }


    /**
     * Empties the adapter's own data list in place and redraws. Nothing is redrawn when the list
     * is already empty.
     */
    public void clearAll() {
        List<ListBean> data = getData();
        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Receives the bind-time layout position and the item just flagged as star-clicked, carrying
     * its one-based star position.
     */
    public interface OnItemNewsClickListener {
        void onItemClick(int pos, ListBean item);
    }

    public void setOnItemNewsClickListener(OnItemNewsClickListener mOnItemNewsClickListener) {
        this.mOnItemNewsClickListener = mOnItemNewsClickListener;
    }
}
