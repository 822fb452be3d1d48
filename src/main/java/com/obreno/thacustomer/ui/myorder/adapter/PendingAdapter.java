/*
 * Lists pending pickup bookings as cards through BaseQuickAdapter, each with booking details, an
 * optional salesman block and a one-hour countdown from the receive time. convert cancels any
 * timer stored for the row's time view, sets margins and texts, and routes cancel and phone taps
 * to the listener from setListener. It then starts a new CountDownTimer and stores it in
 * countDownCounters under the TextView's hash code. getCountTime turns the receive time into
 * remaining milliseconds using DateUtil. cancelTimer stops every stored timer; a CountDownTimer
 * keeps ticking until it is cancelled.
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

public class PendingAdapter extends BaseQuickAdapter<MyOrder.PageBean.RecordsBean, BaseViewHolder> {

    /**
     * Keyed by the hash code of a row's tv_time view, so a recycled holder finds the timer its
     * previous item started and can stop it before reuse.
     */
    private SparseArray<CountDownTimer> countDownCounters;

    public PendingAdapter(List<MyOrder.PageBean.RecordsBean> list) {
        super(R.layout.adapter_myorder_pending, list);
        countDownCounters = new SparseArray<CountDownTimer>();
    }

    @Override
    protected void convert(BaseViewHolder holder, MyOrder.PageBean.RecordsBean item) {
        int position = holder.getAdapterPosition();
        int count = getItemCount();
        int margin = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
        // Cancelling first keeps two timers from writing into the same recycled TextView.
        CountDownTimer timer = countDownCounters.get(holder.getView(R.id.tv_time).hashCode());
        if (timer != null) {
            timer.cancel();
        }
        // Only the first card gets a top margin; the others get left, right and bottom. With a
        // 10dp margin, every gap between cards is therefore 10dp.
        if (position == 0) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setMargins(margin, margin, margin, margin);
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setMargins(margin, 0, margin, margin);
            holder.itemView.setLayoutParams(layoutParams);
        }

        TextView tv_booking = (TextView) holder.getView(R.id.tv_booking);
        TextView tv_sender = (TextView) holder.getView(R.id.tv_sender);
        TextView tv_office = (TextView) holder.getView(R.id.tv_office);
        TextView tv_address = (TextView) holder.getView(R.id.tv_address);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        TextView tv_salesman = (TextView) holder.getView(R.id.tv_salesman);
        TextView tv_phone = (TextView) holder.getView(R.id.tv_phone);
        TextView tv_ordernum = (TextView) holder.getView(R.id.tv_ordernum);
        TextView tv_but = (TextView) holder.getView(R.id.tv_but);
        TextView tv_status = (TextView) holder.getView(R.id.tv_status);
        RelativeLayout rl_salesman = (RelativeLayout) holder.getView(R.id.rl_salesman);
        View view_salesman = holder.getView(R.id.view_salesman);

        if (item != null) {
            tv_booking.setText(item.getId());
            tv_sender.setText(item.getSender());
            tv_office.setText(item.getOfficeBuildName());
            tv_address.setText(item.getOfficeBuildAddress() + " " + item.getHouseNumber());
            // The salesman row and its divider appear when either the name or the phone is
            // non-empty, and are hidden only when both are empty.
            if (!TextUtils.isEmpty(item.getBusinessName()) || !TextUtils.isEmpty(item.getBusinessPhone())) {
                rl_salesman.setVisibility(View.VISIBLE);
                view_salesman.setVisibility(View.VISIBLE);
                tv_salesman.setText(item.getBusinessName());
                tv_phone.setText(item.getBusinessPhone());
                // setFlags replaces all paint flags with underline alone, so anti-aliasing is
                // turned back on in the next call.
                tv_phone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tv_phone.getPaint().setAntiAlias(true);
            } else {
                rl_salesman.setVisibility(View.GONE);
                view_salesman.setVisibility(View.GONE);
            }

            tv_ordernum.setText(item.getOrderCount());
            tv_status.setText(getStatus(item.getPikeUpStatus()));

            tv_but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        // item is the bound record, so the cancel callback gets that row's booking
                        // id.
                        click.cancel(item.getId());
                    }
                }
            });

            tv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        click.callPhone(item.getBusinessPhone());
                    }
                }
            });

            // The remaining time comes from the receive time, so rebinding a row picks up the
            // countdown where the clock says it is.
            startCountDownTimer(tv_time, getCountTime(item.getReceiveOrderTime()), timer);
        }
    }

    /**
     * Status codes "0" to "3" map to the pending, to_picked_up, picked and canceled strings; any
     * other value, null included, gives empty text.
     */
    private String getStatus(String status) {
        if ("0".equals(status)) {
            return getContext().getString(R.string.pending);
        } else if ("1".equals(status)) {
            return getContext().getString(R.string.to_picked_up);
        } else if ("2".equals(status)) {
            return getContext().getString(R.string.picked);
        } else if ("3".equals(status)) {
            return getContext().getString(R.string.canceled);
        } else {
            return "";
        }
    }


    /**
     * Actions a card can raise: cancelling a booking and calling the salesman phone.
     */
    public interface onClick {
        void cancel(String bookingCode);

        void callPhone(String phone);

        void startTime(TextView textView, Long time);
    }

    /**
     * Null until setListener is called; the card click handlers check for null before calling it.
     */
    private onClick click;

    public void setListener(onClick click) {
        this.click = click;
    }

    /**
     * A time above 3600000 ms (one hour) happens only when the receive time is later than
     * DateUtil.getThTime(). In that case the overtime text is shown in red, no timer starts and
     * nothing is stored in the map.
     */
    private void startCountDownTimer(final TextView textView, long time, CountDownTimer timer) {

        if (time > 3600000) {
            textView.setText(getContext().getString(R.string.orver_time));
            textView.setTextColor(getContext().getResources().getColor(R.color.red));
            return;
        }

        // Ticks once per second. A time at or below zero, such as a receive time over an hour ago,
        // makes CountDownTimer call onFinish at once.
        CountDownTimer countDownTimer = new CountDownTimer(time, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Splits the ms into hours, minutes and seconds. For example, 3599000 ms becomes
                // 3599 s, then 59 min 59 s with 0 h, shown as 00, 59, 59.
                int second = (int) millisUntilFinished / 1000;
                int mimit = 0;
                int hour = 0;
                if (second > 60) {
                    mimit = second / 60;
                    second = second % 60;
                }
                if (mimit > 60) {
                    hour = mimit / 60;
                    mimit = mimit % 60;
                }

                // Only the digits are wrapped in red font tags; Html.fromHtml turns the markup
                // into styled text.
                String hourStr = "<font color='red'>" + formartInt(hour) + "</font>" + getContext().getString(R.string.hour);
                String mimitStr = "<font color='red'>" + formartInt(mimit) + "</font>" + getContext().getString(R.string.minute);
                String secondStr = "<font color='red'>" + formartInt(second) + "</font>" + getContext().getString(R.string.secend);

                textView.setText(Html.fromHtml(hourStr + mimitStr + secondStr));
            }

            @Override
            public void onFinish() {
                String str = "<font color='red'>" + getContext().getString(R.string.orver_time) + "</font>";
                textView.setText(Html.fromHtml(str));

            }
        }.start();

        // Stored after start so convert and cancelTimer can find and stop it later.
        countDownCounters.put(textView.hashCode(), countDownTimer);

    }

    /**
     * Returns one hour minus the time elapsed since the receive time, parsed as yyyy-MM-dd
     * HH:mm:ss. For example, a receive time 20 minutes ago gives 3600000 - 1200000 = 2400000 ms.
     * If parsing fails, the trace is printed and the value stays 0.
     */
    public long getCountTime(String receiveTime) {

        long startTime = 0;
        long endTime = 0;

        try {
            startTime = DateUtil.stringToLong(receiveTime, "yyyy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            endTime = DateUtil.getThTime() - startTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 60 * 60 * 1000 - endTime;
    }


    /**
     * Stops every stored timer, but leaves the entries in the map.
     */
    public void cancelTimer() {
        if (countDownCounters == null) {
            return;
        }
        int cnt = countDownCounters.size();
        for (int i = 0; i < cnt; i++) {
            CountDownTimer timer = countDownCounters.get(countDownCounters.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * Pads single-character numbers with a leading zero, so 7 gives "07" and 12 stays "12".
     */
    public String formartInt(int a) {

        if (String.valueOf(a).length() > 1) {
            return String.valueOf(a);
        } else {
            return "0" + a;
        }
    }

}
