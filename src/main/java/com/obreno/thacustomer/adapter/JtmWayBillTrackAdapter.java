/*
 * Shows a vertical timeline of Tracking records in a RecyclerView, one row per record, all using
 * the same row layout. The adapter holds the caller's list reference, and setData swaps it for
 * another and redraws every row. When a row is bound, it is styled by where it sits. Row 0 gets
 * the red marker and black text, and later rows get the plain marker and grey text. Which
 * connector line segments show depends on the position and the list size. Four text fields are
 * then filled through formartString, so null or "null" values show as blank.
 */
package com.obreno.thacustomer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.Tracking;

import java.util.ArrayList;
import java.util.List;

public class JtmWayBillTrackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The empty list is only an initial value: the constructor replaces it with the caller's list.
     * getItemCount calls size() on it, so passing a null list would throw.
     */
    private List<Tracking> data = new ArrayList<>();
    private  Context context;
    private LayoutInflater inflater;

    public JtmWayBillTrackAdapter(Context context, List<Tracking> data) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The whole adapter is redrawn rather than single items, because the first-row and last-row
     * styling depend on the list size and would go stale otherwise.
     */
    public void setData(List<Tracking> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder view = new RecyclerViewHolder(inflater.inflate(R.layout.adapter_billtrack_item_jtm, parent, false));
        return view;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Tracking trailsBean = data.get(position);
        if (holder instanceof RecyclerViewHolder) {
            // Both branches set the same marker and the same four text colors. A recycled holder
            // therefore never keeps the styling of the row it showed before.
            if (holder.getAdapterPosition() == 0) {
                ((RecyclerViewHolder) holder).iv_red.setImageResource(R.drawable.banner_red);
                ((RecyclerViewHolder) holder).tv_description.setTextColor(context.getResources().getColor(R.color.black));
                ((RecyclerViewHolder) holder).tv_area.setTextColor(context.getResources().getColor(R.color.black));
                ((RecyclerViewHolder) holder).tv_remark.setTextColor(context.getResources().getColor(R.color.black));
                ((RecyclerViewHolder) holder).tv_time.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                ((RecyclerViewHolder) holder).iv_red.setImageResource(R.drawable.logistics_bg);
                ((RecyclerViewHolder) holder).tv_description.setTextColor(context.getResources().getColor(R.color.clr_888888));
                ((RecyclerViewHolder) holder).tv_area.setTextColor(context.getResources().getColor(R.color.clr_888888));
                ((RecyclerViewHolder) holder).tv_remark.setTextColor(context.getResources().getColor(R.color.clr_888888));
                ((RecyclerViewHolder) holder).tv_time.setTextColor(context.getResources().getColor(R.color.clr_888888));
            }
            // The last row drops its lower segment and blanks the middle line. INVISIBLE keeps the
            // middle line's space, so the row's width stays aligned with the others. In a 3-item
            // list, positions 0 and 1 show both lines, and position 2 hides them.
            if (position == data.size() - 1) {
                ((RecyclerViewHolder) holder).view_line2.setVisibility(View.GONE);
                ((RecyclerViewHolder) holder).view_line.setVisibility(View.INVISIBLE);
            } else {
                ((RecyclerViewHolder) holder).view_line2.setVisibility(View.VISIBLE);
                ((RecyclerViewHolder) holder).view_line.setVisibility(View.VISIBLE);
            }
            // This block runs after the last-row check and overrides it for row 0. A single-item
            // list's only row is both first and last, so all three segments end up hidden. In a
            // longer list, row 0 loses only its upper segment.
            if (holder.getAdapterPosition() == 0) {
                if (data.size() == 1) {
                    ((RecyclerViewHolder) holder).view_line.setVisibility(View.INVISIBLE);
                    ((RecyclerViewHolder) holder).view_line1.setVisibility(View.GONE);
                    ((RecyclerViewHolder) holder).view_line2.setVisibility(View.GONE);
                } else {
                    ((RecyclerViewHolder) holder).view_line1.setVisibility(View.GONE);
                    ((RecyclerViewHolder) holder).view_line.setVisibility(View.VISIBLE);
                    ((RecyclerViewHolder) holder).view_line2.setVisibility(View.VISIBLE);
                }
            }

            // The description, area, reason and update time each go through formartString, so a
            // missing value shows an empty field rather than the text "null".
            String  description =formartString(trailsBean.getDescription());
            ((RecyclerViewHolder) holder).tv_description.setText(description);//状态
            // Country, province and city are joined with single spaces, and blank parts still keep
            // their separators. For example, country "A", province null and city "C" give "A  C",
            // with two spaces.
            String area = formartString(trailsBean.getOperator_country())+" "+ formartString(trailsBean.getOperator_prov())+" "+formartString(trailsBean.getOperator_city());
            ((RecyclerViewHolder) holder).tv_area.setText(area);//网点
            ((RecyclerViewHolder) holder).tv_remark.setText(formartString(trailsBean.getReason()));  //信息

            ((RecyclerViewHolder) holder).tv_time.setText(formartString(trailsBean.getUpdate_time()));  //时间

        }
    }

    /**
     * Maps null, the empty string and the literal text "null" to "". Any other value, including
     * whitespace-only text, is returned unchanged.
     */
    private String formartString(String str) {
        if (str == null) {
            return "";
        }
        if ("null".equals(str) || TextUtils.isEmpty(str)) {
            return "";
        } else {
            return str;
        }
    }

    /**
     * Looks up the row's views once, when the row is inflated, so that each bind only sets values
     * and never searches the view tree again.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_red;
        private TextView tv_time;
        private TextView tv_remark;//备注
        private TextView tv_description;//description
        private TextView tv_area;
        /**
         * These are the three pieces of the vertical connector drawn beside the marker. Their
         * visibility is set during binding, from the row's position and the list size.
         */
        private View view_line, view_line1, view_line2;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_red = itemView.findViewById(R.id.iv_red);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_remark = itemView.findViewById(R.id.tv_remark);
            tv_description = itemView.findViewById(R.id.tv_description);
            tv_area = itemView.findViewById(R.id.tv_area);
            view_line = itemView.findViewById(R.id.view_line);//中间线
            view_line1 = itemView.findViewById(R.id.view_line1);//上半部分线
            view_line2 = itemView.findViewById(R.id.view_line2);//下半部分线

        }
    }
}
