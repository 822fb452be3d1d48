/*
 * Feeds a FlowLayout with text chips inflated from item_flow, in one of three modes picked by the
 * constructor. Mode 0 shows plain strings. Modes 1 and 2 show FlowBean titles that toggle between
 * selected and unselected styles on each tap, using different drawables per mode. Each tap is
 * reported to OnItemClickListener with the position, the shown text and a status. Every created
 * view holder also registers its TextView in childList, which notifyDataSetChanged(int) walks to
 * restyle one highlighted chip, and the first chip's measured height plus the margin feeds
 * getChildHeight.
 */
package com.obreno.thacustomer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obreno.baselib.utils.DensityUtils;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.FlowBean;
import com.obreno.thacustomer.views.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class FlowAdapter extends FlowLayout.Adapter<FlowAdapter.FlowViewHolder> {
    private Context mContext;
    private List<String> mContentList = new ArrayList<>();
    private List<FlowBean> mFlowList = new ArrayList<>();
    /**
     * 0 selects the string list and 1 or 2 select the FlowBean list; getItemCount treats every
     * value other than 1 and 2 like 0.
     */
    private int adapterType;
    public OnItemClickListener listener;
    /**
     * Grows by one entry per created holder and is indexed by position in
     * notifyDataSetChanged(int), so it must hold at least getItemCount entries when that method
     * runs.
     */
    private List<TextView> childList = new ArrayList<>();
    private int childHeight;
    private int margin;


    public FlowAdapter(Context context, List<String> contentList) {
        mContext = context;
        mContentList = contentList;
        adapterType = 0;
    }

    public FlowAdapter(Context context, List<FlowBean> flowList, int adapterType) {
        mContext = context;
        mFlowList = flowList;
        this.adapterType = adapterType;
    }


    @Override
    public FlowViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_flow, parent, false);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        // Stored in a field and recomputed for each holder because getChildHeight adds it to the
        // measured height; it stays 0 until the first holder is created.
        margin = DensityUtils.dip2px(mContext, 5.0F);
        params.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(params);
        return new FlowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FlowViewHolder holder, final int position) {
        if (adapterType == 0) {
            holder.tv_content.setText(mContentList.get(position));

            holder.tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // In mode 0 the position is passed twice, as both the position and the
                        // status argument.
                        listener.onItemClick(position, holder.tv_content.getText().toString(), position);
                    }
                }
            });
        } else if (adapterType == 1) {
            int selectStatus = mFlowList.get(position).getSelectStatus();
            String title = mFlowList.get(position).getTitle();
            holder.tv_content.setText(title);
            if (selectStatus == 0) {
                //表示未被选中
                holder.tv_content.setBackground(mContext.getResources().getDrawable(R.drawable.flow_unselected_bg));
                holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.clr_8f8f8f));
            } else if (selectStatus == 1) {
                //表示已被选中
                holder.tv_content.setBackground(mContext.getResources().getDrawable(R.drawable.flow_selected_red_bg));
                holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.red));
            }
            holder.tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The status is re-read from the list at click time, so the bean written by an
                    // earlier click is the one toggled. Values other than 0 and 1 leave the
                    // styling and the status unchanged.
                    int clickStatus = mFlowList.get(position).getSelectStatus();
                    if (clickStatus == 0) {
                        holder.tv_content.setBackground(mContext.getResources().getDrawable(R.drawable.flow_selected_red_bg));
                        holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.red));
                        clickStatus = 1;
                    } else if (clickStatus == 1) {
                        clickStatus = 0;
                        holder.tv_content.setBackground(mContext.getResources().getDrawable(R.drawable.flow_unselected_bg));
                        holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.clr_8f8f8f));
                    }

                    // A new bean with only the title and the new status replaces the old one, so
                    // no other field of the original FlowBean is copied over.
                    FlowBean flowBean = new FlowBean();
                    flowBean.setTitle(title);
                    flowBean.setSelectStatus(clickStatus);
                    mFlowList.set(position, flowBean);

                    if (listener != null) {
                        listener.onItemClick(position, holder.tv_content.getText().toString(), clickStatus);
                    }
                }
            });
        } else if (adapterType == 2) {
            int selectStatus = mFlowList.get(position).getSelectStatus();
            String title = mFlowList.get(position).getTitle();
            holder.tv_content.setText(title);
            if (selectStatus == 0) {
                //表示未被选中
                holder.tv_content.setBackground(mContext.getResources().getDrawable(R.drawable.note_selected_gray_bg));
                holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.clr_333333));
            } else if (selectStatus == 1) {
                //表示已被选中
                holder.tv_content.setBackground(mContext.getResources().getDrawable(R.drawable.note_selected_red_bg));
                holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.red));
            }
            holder.tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same toggle as mode 1, but with the note_* drawables and clr_333333 for
                    // the unselected look.
                    int clickStatus = mFlowList.get(position).getSelectStatus();
                    if (clickStatus == 0) {
                        holder.tv_content.setBackground(mContext.getResources().getDrawable(R.drawable.note_selected_red_bg));
                        holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.red));
                        clickStatus = 1;
                    } else if (clickStatus == 1) {
                        clickStatus = 0;
                        holder.tv_content.setBackground(mContext.getResources().getDrawable(R.drawable.note_selected_gray_bg));
                        holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.clr_333333));
                    }

                    FlowBean flowBean = new FlowBean();
                    flowBean.setTitle(title);
                    flowBean.setSelectStatus(clickStatus);
                    mFlowList.set(position, flowBean);

                    if (listener != null) {
                        listener.onItemClick(position, holder.tv_content.getText().toString(), clickStatus);
                    }
                }
            });
        }

        // The height can only be read after layout, so it is captured in a posted runnable. In
        // mode 0 mFlowList is still its empty initial list, so no measurement happens and
        // childHeight keeps 0.
        if (mFlowList.size() > 0 && position == 0) {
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
        if (adapterType == 1 || adapterType == 2) {
            return mFlowList.size();
        } else {
            return mContentList.size();
        }
    }

    public int getChildHeight() {
        FlowLayout flowLayout = getFlowLayout();
        if (null != flowLayout && 1 == flowLayout.getCurrentLine()) {
            return childHeight + margin;
        } else {
            return childHeight + margin * 2;
        }
    }

    /**
     * Styles the chip at pos with flow_selected_bg and clr_debc54 and resets all others to the
     * unselected style, working on the registered TextViews directly rather than rebinding. A pos
     * outside the range leaves every chip unselected.
     */
    public void notifyDataSetChanged(int pos) {
        int childCount = getItemCount();
        for (int i = 0; i < childCount; i++) {
            TextView childView = childList.get(i);
            if (pos == i) {
                childView.setBackground(mContext.getResources().getDrawable(R.drawable.flow_selected_bg));
                childView.setTextColor(mContext.getResources().getColor(R.color.clr_debc54));
            } else {
                //表示未被选中
                childView.setBackground(mContext.getResources().getDrawable(R.drawable.flow_unselected_bg));
                childView.setTextColor(mContext.getResources().getColor(R.color.clr_8f8f8f));
            }
        }
    }

    /**
     * Creating a holder also appends its TextView to childList.
     */
    class FlowViewHolder extends FlowLayout.ViewHolder {

        TextView tv_content;

        public FlowViewHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_title);
            childList.add(tv_content);
        }
    }

    /**
     * 回调点击事件监听器
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String title, int status);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
