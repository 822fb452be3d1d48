/*
 * Fills a FlowLayout with tag views built from EvaluationBean items. Each tag is a TextView
 * showing the item's title and styled by its select status: 0 is grey and unselected, 1 is red and
 * selected. A tap flips the status in the bean and in the styling, then reports position, text and
 * new status to the OnItemClickListener. childList keeps the bound TextView for each position so
 * setItemData can restyle one tag without rebinding. getChildHeight estimates a row's height from
 * the first tag's measured height and the margin.
 */
package com.obreno.thacustomer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obreno.baselib.utils.DensityUtils;
import com.obreno.thacustomer.App;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.EvaluationBean;
import com.obreno.thacustomer.uitls.LanguageSPUtil;
import com.obreno.thacustomer.uitls.ViewUtil;
import com.obreno.thacustomer.views.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Flow Layout
 */
public class EvaluationAdapter extends FlowLayout.Adapter<EvaluationAdapter.ViewHolder> {
    /**
     * The list is assigned by reference from the constructor and from setNewData, so changes to a
     * bean's status are visible to the caller's list.
     */
    private List<EvaluationBean> list = new ArrayList<>();
    private String lang;
    private Context mContext;
    /**
     * Indexed by adapter position; onBindViewHolder pads it with nulls as needed before storing a
     * view.
     */
    private List<TextView> childList = new ArrayList<>();
    /**
     * Set on every onCreateViewHolder call to 5dp converted to pixels.
     */
    private int margin;
    /**
     * Stays 0 until the posted runnable for position 0 has run after layout.
     */
    private int childHeight;//得到一个child的高度

    public EvaluationAdapter(Context context, List<EvaluationBean> data) {
        mContext = context;
        list = data;
        lang = LanguageSPUtil.getInstance(App.instance).getLanguage();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View childView = LayoutInflater.from(mContext).inflate(R.layout.item_flow, viewGroup,false);
        // The inflated params are copied into MarginLayoutParams so that setMargins can apply the
        // 5dp margin on every side.
        FlowLayout.MarginLayoutParams marginLayoutParams = new FlowLayout.MarginLayoutParams(childView.getLayoutParams());
        margin = DensityUtils.dip2px(mContext,5);
        marginLayoutParams.setMargins(margin,margin,margin,margin);
        childView.setLayoutParams(marginLayoutParams);
        return new ViewHolder(childView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final int status = list.get(position).getSelectStatus();
        String title = list.get(position).getLanguageTitle();
        holder.tv_content.setText(title);
        // Pads the list so that set cannot go out of range. For example, binding position 3 into
        // an empty list adds four nulls and then fills index 3.
        while (childList.size() <= position) {
            childList.add(null);
        }
        childList.set(position, holder.tv_content);
        // Any status other than 0 or 1 keeps the background and text color from the inflated
        // layout.
        if (status == 0) {
            holder.tv_content.setBackground(mContext.getResources().getDrawable(R.drawable.flow_unselected_bg));
            holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.clr_8f8f8f));
        } else if (status == 1) {
            holder.tv_content.setBackground(mContext.getResources().getDrawable(R.drawable.flow_selected_red_bg));
            holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.red));
        }
        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //处理item的点击事件 完成条目的打勾
                int newStatus = list.get(position).getSelectStatus();//原始的状态
                String title = holder.tv_content.getText().toString();
                if (newStatus == 0) {//未选中 改为选中
                    holder.tv_content.setBackground(mContext.getResources().getDrawable(R.drawable.flow_selected_red_bg));
                    holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.red));
                    newStatus = 1;
                } else if (newStatus == 1) {//选中 改为未选中
                    newStatus = 0;
                    holder.tv_content.setBackground(mContext.getResources().getDrawable(R.drawable.flow_unselected_bg));
                    holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.clr_8f8f8f));
                }
                list.get(position).setKeyTitle(title);
                list.get(position).setSelectStatus(newStatus);
                if (listener != null) {
                    listener.onItemClick(position, holder.tv_content.getText().toString(), newStatus);
                }

            }
        });
        // The height is read in a posted runnable because the view has no measured height until
        // after layout.
        if (list.size() > 0 && position == 0) {
            //记录第一个child的高度
            holder.tv_content.post(new Runnable() {
                @Override
                public void run() {
                    childHeight = holder.tv_content.getHeight();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public int getChildHeight() {
        FlowLayout flowLayout = getFlowLayout();
        int height = 0;
        if ((flowLayout!=null)&&(flowLayout.getCurrentLine() == 1)){
            height = childHeight + margin;
        }else {
            height = childHeight + 2 * margin;
        }
        return height;
    }


    static class ViewHolder extends FlowLayout.ViewHolder {
        TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * When no FlowLayout is attached this does nothing, and the old list is kept. Otherwise it
     * clears the views and childList, resets the layout to match_parent by wrap_content, and
     * creates and binds each tag immediately in list order.
     */
    public void setNewData(List<EvaluationBean> newData) {
        FlowLayout flowLayout = getFlowLayout();
        if (flowLayout != null) {
            flowLayout.removeAllViews();
            childList.clear();
            ViewUtil.setViewLayoutParams(flowLayout,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            list = newData;
            for (int i = 0; i < list.size(); i++) {
                final ViewHolder holder = onCreateViewHolder(flowLayout);
                onBindViewHolder(holder, i);
                flowLayout.addView(holder.itemView);
            }
        }


    }

    /**
     * A null list is replaced with an empty one, so callers always get a non-null list.
     */
    public List<EvaluationBean> getData() {
       if (list==null){
           list = new ArrayList<>();
       }
        return list;
    }

    /**
     * 动态设置单个item的数据
     */
    public void setItemData(int position, EvaluationBean bean) {
        // Only the entry at the given position changes; a position out of range changes nothing.
        // The tag is always styled as selected, whatever status the new bean holds.
        for (int i = 0; i < list.size(); i++) {
            //1.改变数据
            if (position == i) {
                list.set(position, bean);
                //2.改变item
                TextView view = childList.get(i);
                view.setBackground(mContext.getResources().getDrawable(R.drawable.flow_selected_red_bg));
                view.setTextColor(mContext.getResources().getColor(R.color.red));
            }
        }
    }

    /**
     * The same field that setOnItemClickListener assigns; taps are not reported while it is null.
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, String content, int status);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
    }


}
