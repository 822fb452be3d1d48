/*
 * Binds every order record into RecyclerView rows and chooses what each row shows from its pickup
 * status. Status 1 gets a one-hour countdown, statuses other than 0 can get a salesman row, and
 * every status except 2 gets a cancel or resend button. Countdown timers are kept in
 * countDownCounters, keyed by the time view's hash code, so a recycled row can stop its old timer
 * before it is rebound. getCountTime turns the order's receive time into remaining milliseconds,
 * startCountDownTimer renders that time each second, and cancelTimer stops all stored timers.
 */
package com.obreno.thacustomer.ui.myorder.adapter;

import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.ui.myorder.model.MyOrder;
import com.obreno.thacustomer.uitls.DateUtil;

import java.text.ParseException;
import java.util.List;

//全部订单
public class OrderAllAdapter extends BaseQuickAdapter<MyOrder.PageBean.RecordsBean,BaseViewHolder> {

    //保存所有倒计时信息
    private SparseArray<CountDownTimer> countDownCounters = new SparseArray<>();

    public OrderAllAdapter(List<MyOrder.PageBean.RecordsBean> data) {
        super(R.layout.adapter_myorder_all, data);
    }

    //点击事件回调
    private onClick click;

    @Override
    protected void convert(BaseViewHolder helper, MyOrder.PageBean.RecordsBean item) {
        int position = helper.getAdapterPosition();
        int size = getItemCount();

        int padding = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);

        TextView tv_time = helper.getView(R.id.tv_time);
        // The row's previous timer must be cancelled before rebinding, or it would keep ticking
        // and overwrite this row's time text with another order's countdown. The cancelled timer
        // stays in the map until a new timer is stored under the same key.
        CountDownTimer timer = countDownCounters.get(tv_time.hashCode());
        if (timer != null) {
            timer.cancel();
        }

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
        // tv_time2 is the same view as tv_time, fetched again by the same id.
        TextView tv_time2 = helper.getView(R.id.tv_time);
        TextView tv_salesman = helper.getView(R.id.tv_salesman);
        TextView tv_phone = helper.getView(R.id.tv_phone);
        TextView tv_ordernum = helper.getView(R.id.tv_ordernum);
        TextView tv_but = helper.getView(R.id.tv_but);
        TextView tv_status = helper.getView(R.id.tv_status);
        RelativeLayout rl_time = helper.getView(R.id.rl_time);
        RelativeLayout rl_salesman = helper.getView(R.id.rl_salesman);
        View view_time = helper.getView(R.id.view_time);
        View view_salesman = helper.getView(R.id.view_salesman);


        if (item!=null){
            tv_booking.setText(item.getId());
            tv_sender.setText(item.getSender());
            tv_office.setText(item.getOfficeBuildName());
            tv_address.setText(item.getOfficeBuildAddress()+" "+item.getHouseNumber());
            //待取件的时候，显示倒计时
            if ("1".equals(item.getPikeUpStatus())){
                rl_time.setVisibility(View.VISIBLE);
                view_time.setVisibility(View.VISIBLE);
                //通过订单接单时间计算1小时
                long startTime = getCountTime(item.getReceiveOrderTime());
                // startTime is the remaining time, not a start point. For example, an order
                // received 20 minutes ago gives 3,600,000 - 1,200,000 = 2,400,000 ms, so the
                // countdown starts at 00 hours, 40 minutes and 00 seconds.
                startCountDownTimer(tv_time2, startTime,timer);
            }else{
                rl_time.setVisibility(View.GONE);
                view_time.setVisibility(View.GONE);
            }
            //业务员或业务员电话为空时候，不显示
            if ("0".equals(item.getPikeUpStatus())){
                //待接单
                rl_salesman.setVisibility(View.GONE);
                // Status 0 hides the salesman row whatever the name or phone holds.
                view_salesman.setVisibility(View.GONE);
            }else{
                // Unlike the other order lists, this row is shown only when both the name and the
                // phone have text.
                if (!TextUtils.isEmpty(item.getBusinessName())&&!TextUtils.isEmpty(item.getBusinessPhone())){
                    rl_salesman.setVisibility(View.VISIBLE);
                    view_salesman.setVisibility(View.VISIBLE);
                    tv_salesman.setText(item.getBusinessName());
                    tv_phone.setText(item.getBusinessPhone());
                    tv_phone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    tv_phone.getPaint().setAntiAlias(true);
                }else{
                    rl_salesman.setVisibility(View.GONE);
                    view_salesman.setVisibility(View.GONE);
                }
            }
            tv_ordernum.setText(item.getOrderCount());
            tv_status.setText(getStatus(item.getPikeUpStatus()));
            // Status 3 turns the button into resend and status 2 hides it. Every other status,
            // including unknown or null ones, shows it as cancel.
            if ("3".equals(item.getPikeUpStatus())){
                //已取消的订单
                tv_but.setVisibility(View.VISIBLE);
                tv_but.setText(getContext().getString(R.string.resend));
            }else if (("2").equals(item.getPikeUpStatus())){
                //已完成的隐藏取消按钮
                tv_but.setVisibility(View.GONE);
            }else{
                //其余状态取消按钮都显示
                tv_but.setVisibility(View.VISIBLE);
                tv_but.setText(getContext().getString(R.string.cancel));
            }
            //取消或重新预约
            tv_but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click!=null){
                        // The status is read again at tap time. Status 3 hands the whole record to
                        // the callback for rebooking, and any other status sends only the order id
                        // for cancellation.
                        if ("3".equals(item.getPikeUpStatus())){
                            click.repalyOrder(item);
                        }else{
                            click.cancel(item.getId());
                        }
                    }
                }
            });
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
        //取消订单
        void cancel(String orderid);
        //重新预约
        void repalyOrder(MyOrder.PageBean.RecordsBean bean);
        //拨打电话
        void callPhone(String phone);
         void startTime(TextView tv_time, Long startTime);
    }

    //设置事件监听
    public void setListener(onClick click) {
        this.click = click;

    }

    /**
     * 启动倒计时
     * @param tv_time 读秒的控件
     * @param startTime 倒计时时长
     */
    private void startCountDownTimer(TextView tv_time, long startTime, CountDownTimer timer) {
        // A remaining time above one hour (3,600,000 ms) means the receive time lies after the
        // current time, so the text is set to the over-time string in red and no timer starts. A
        // remaining time of zero or less still builds a timer, which reaches onFinish and shows
        // the over-time text.
        if (startTime>60*60*1000){
            //超时间，显示超时
                tv_time.setText(getContext().getString(R.string.orver_time));
                tv_time.setTextColor(getContext().getResources().getColor(R.color.red));
        }else {

        //启动倒计时程序
        CountDownTimer countDownTimer = new CountDownTimer(startTime, 1000) {
            @Override
            public void onTick(long timeLeft) {

                // The cast applies before the division, which does not matter here because the
                // remaining time never exceeds 3,600,000 ms. For example, 2,405,500 ms gives 2405
                // s, which becomes 40 minutes and 5 seconds with hour 0, shown as 00, 40 and 05 in
                // red, each followed by its unit string.
                int sec = (int) timeLeft / 1000;

                int minutes = 0;
                if (sec >= 60) {
                    minutes = sec / 60;
                    sec = sec % 60;
                }

                int hour = 0;
                if (minutes >= 60) {
                    hour = minutes / 60;
                    minutes = minutes % 60;
                }

                String str1 = "<font color='red'>"+formartInt(hour)+"</font>"+getContext().getString(R.string.hour);
                String str2 = "<font color='red'>"+formartInt(minutes)+"</font>"+getContext().getString(R.string.minute);
                String str3 = "<font color='red'>"+formartInt(sec)+"</font>"+getContext().getString(R.string.secend);
                tv_time.setText(Html.fromHtml(str1+str2+str3));//另一种可以定义颜色的方式
            }

            @Override
            public void onFinish() {
                String str = "<font color='red'>"+getContext().getString(R.string.orver_time)+"</font>";
                tv_time.setText(Html.fromHtml(str));//另一种可以定义颜色的方式
            }
        };

        countDownTimer.start();
        // The timer is stored under the view's hash code so the next convert on this view can find
        // and cancel it. A later timer for the same view replaces the entry.
        countDownCounters.put(tv_time.hashCode(), countDownTimer);
        }
    }

    /**
     * 倒计时1小时
     */
    public long getCountTime(String startTime){
        // Returns 3,600,000 minus the time since the order was received. If the receive time fails
        // to parse, start stays 0, so elapsed becomes the whole current timestamp and the result
        // falls far below zero, which the countdown shows as over time. If only the current time
        // fails, elapsed stays 0 and the full hour is returned.
        long start =0l;
        long elapsed = 0l;
        try {
            //接单时间
            start = DateUtil.stringToLong(startTime, "yyyy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            elapsed = DateUtil.getThTime() - start;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 60*60*1000-elapsed;
    }

    /**
     * 取消所有读秒
     */
    public void cancelTimer() {
        // Cancels each stored timer but leaves the entries in the map, where later binds replace
        // them as views are reused.
        if (countDownCounters==null){
            return;
        }
        for (int i = 0; i < countDownCounters.size(); i++) {
            CountDownTimer timer = countDownCounters.get(countDownCounters.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }


    /**
     * Pads a single-character value with a leading zero, so 5 becomes 05 while 12 stays 12. -5
     * already has two characters, so it stays -5.
     */
    public String formartInt(int time) {
        if (String.valueOf(time).length()>1) {
            return String.valueOf(time);
        } else {
            return "0"+time;
        }
    }
}
