/*
 * Binds completed-order records into RecyclerView rows in the same way as the cancelled list,
 * except that it shows the pickup time and has no action button. Each bind rewrites margins,
 * visibility and the phone listener, because rows are recycled. Tapping the phone number hands the
 * salesman's number to the callback set through setListener.
 */
package com.obreno.thacustomer.ui.myorder.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.ui.myorder.model.MyOrder;

import java.util.List;

//已完成订单
public class FinishOrderAdapter extends BaseQuickAdapter<MyOrder.PageBean.RecordsBean,BaseViewHolder> {

    public FinishOrderAdapter(List<MyOrder.PageBean.RecordsBean> data) {
        super(R.layout.adapter_myorder_finish, data);
    }

    //点击事件回调
    private onClick click;

    @Override
    protected void convert(BaseViewHolder helper, MyOrder.PageBean.RecordsBean item) {
        int position = helper.getAdapterPosition();
        int size = getItemCount();

        // Row 0 receives a top margin of one padding and later rows get none, while every row
        // keeps its bottom margin. Both branches write every side, so a recycled view never keeps
        // the top margin from its previous position.
        int padding = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
        if (position == 0) {
            //为item 设置margin 四个方向，到 dimens 中配置
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            layoutParams.setMargins(padding, padding, padding, padding);
            helper.itemView.setLayoutParams(layoutParams);

        }else{
            //为item 设置margin 四个方向，到 dimens 中配置
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            layoutParams.setMargins(padding,0, padding, padding);
            helper.itemView.setLayoutParams(layoutParams);
        }

        TextView tv_booking = helper.getView(R.id.tv_booking);
        TextView tv_sender = helper.getView(R.id.tv_sender);
        TextView tv_office = helper.getView(R.id.tv_office);
        TextView tv_address = helper.getView(R.id.tv_address);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_salesman = helper.getView(R.id.tv_salesman);
        TextView tv_phone = helper.getView(R.id.tv_phone);
        TextView tv_ordernum = helper.getView(R.id.tv_ordernum);
        TextView tv_status = helper.getView(R.id.tv_status);
        RelativeLayout rl_salesman = helper.getView(R.id.rl_salesman);
        View view_salesman = helper.getView(R.id.view_salesman);


        if (item!=null){
            tv_booking.setText(item.getId());
            tv_sender.setText(item.getSender());
            tv_office.setText(item.getOfficeBuildName());
            tv_address.setText(item.getOfficeBuildAddress()+" "+item.getHouseNumber());
            // The pickup time string is shown exactly as the record returns it, with no
            // reformatting.
            tv_time.setText(item.getPikeUpTime());
            //业务员和业务员电话同时为空时候，不显示
            if (!TextUtils.isEmpty(item.getBusinessName())||!TextUtils.isEmpty(item.getBusinessPhone())){
                rl_salesman.setVisibility(View.VISIBLE);
                view_salesman.setVisibility(View.VISIBLE);
                tv_salesman.setText(item.getBusinessName());
                tv_phone.setText(item.getBusinessPhone());
                // Underline replaces the other paint flags, so anti-aliasing has to be restored
                // right after.
                tv_phone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tv_phone.getPaint().setAntiAlias(true);
            }else{
                rl_salesman.setVisibility(View.GONE);
                view_salesman.setVisibility(View.GONE);
            }
            tv_ordernum.setText(item.getOrderCount());
            tv_status.setText(getStatus(item.getPikeUpStatus()));
            // When tapped, the listener reads the phone from the bound item, and it does nothing
            // if no callback has been registered.
            tv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click!=null){
                        click.callPhone(item.getBusinessPhone());
                    }
                }
            });
        }


    }

    /**
     * 返回状态
     */
    private String getStatus(String status) {
        // Status codes 0, 1, 2 and 3 each select a string resource. Unknown or null codes fall
        // through to an empty label.
        String s = "";
        if ("0".equals(status)) {
            s = getContext().getString(R.string.pending);
        }else if ("1".equals(status)) {
            s =  getContext().getString(R.string.to_picked_up);
        }else if ("2".equals(status)) {
            s =  getContext().getString(R.string.picked);
        }else if ("3".equals(status)) {
            s =  getContext().getString(R.string.canceled);
        }
        return s;
    }

    //点击事件监听
    public interface onClick{
        //拨打电话
        void callPhone(String phone);
    }
    //设置事件监听
    public void setListener(onClick click) {
        // Stores the callback used by the phone click. It can be replaced at any time, and each
        // click uses whichever callback is stored when the click happens.
        this.click = click;

    }
}
