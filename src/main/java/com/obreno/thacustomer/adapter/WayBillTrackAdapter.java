/*
 * Renders a waybill tracking timeline from a list of Detail scan records in a plain RecyclerView
 * adapter. getItemViewType picks one of two layouts for each record from its scan code, and
 * onCreateViewHolder inflates the matching holder. onBindViewHolder fills the holder, draws row 0
 * as the highlighted step and trims the connecting lines at the ends of the list. Tapping a
 * signature image hands its URL to the listener set through setListener, while tapping a courier
 * or site phone number opens the dialer. setData replaces the whole list and redraws every row,
 * and formartString turns null, empty or "null" text into an empty string before display.
 */
package com.obreno.thacustomer.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.Detail;

import java.util.ArrayList;
import java.util.List;

public class WayBillTrackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor and setData store the caller's list itself rather than a copy, so changes
     * the caller makes to it appear on the next bind.
     */
    private List<Detail> data = new ArrayList<>();

    private LayoutInflater inflater;
    private Context context;
    /**
     * Optional callback for signature-image taps. It stays null until setListener is called, and
     * the tap handler checks for null before using it.
     */
    private onClick click;

    /**
     * Keeps the context for resources, Glide loads and starting the dialer. The inflater is built
     * once so onCreateViewHolder does not look it up for every row.
     */
    public WayBillTrackAdapter(Context context, List<Detail> data) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 根据扫描类型返回不同的item类型
     */
    @Override
    public int getItemViewType(int position) {
        // Scan code "4" selects the dispatch layout (ITEMDISPATCH, ordinal 1), and every other
        // code, including null, selects the plain layout (ITEM, ordinal 0). With an empty list the
        // base adapter's default type 0 is returned, which also maps to ITEM.
        if (data.size() > 0) {
            if (data.size() > 0) {
                String statusCode = data.get(position).getScansCode();
                //4收件或派件
                if ("4".equals(statusCode)) {
                    return ItemType.ITEMDISPATCH.ordinal();
                } else {
                    return ItemType.ITEM.ordinal();
                }
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Swaps in the new list and redraws all rows. getItemViewType reads the new list, so the row
     * types are recomputed as well.
     */
    public void setData(List<Detail> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * createViewHolder方法  创建item对象 实例化item中的控件
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView passes in the view types that getItemViewType returned, which are only the
        // ITEM and ITEMDISPATCH ordinals, so one of the two branches creates the holder.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ItemType.ITEMDISPATCH.ordinal()) {
            holder = new RecyclerViewHolder2(inflater.inflate(R.layout.adapter_billtrack_item_send, parent, false));
        } else if (viewType == ItemType.ITEM.ordinal()) {
            holder = new RecyclerViewHolder1(inflater.inflate(R.layout.adapter_billtrack_item, parent, false));
        }
        return holder;
    }

    /**
     * bindViewHolder方法  根据position 绑定View和数据
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The record is final so the anonymous phone listeners below capture it for use when
        // tapped. Because holders are recycled, each block below sets visibility, color and text
        // on every path. A path that set nothing would carry over state from whichever row the
        // holder showed before.
        final Detail detail = data.get(position);
        // Plain row. Position 0 gets the red marker and black text, and every other position gets
        // the gray marker and 888888 text. The last position hides view_line2 and makes view_line
        // invisible, which keeps its space; other positions show both lines.
        if (viewHolder instanceof RecyclerViewHolder1) {
            //设置第一个条目的颜色
            if (viewHolder.getAdapterPosition() == 0) {
                ((RecyclerViewHolder1) viewHolder).iv_red.setImageResource(R.drawable.banner_red);
                ((RecyclerViewHolder1) viewHolder).tv_site.setTextColor(context.getResources().getColor(R.color.black));
                ((RecyclerViewHolder1) viewHolder).tv_place_txt.setTextColor(context.getResources().getColor(R.color.black));
                ((RecyclerViewHolder1) viewHolder).tv_remark.setTextColor(context.getResources().getColor(R.color.black));
                ((RecyclerViewHolder1) viewHolder).tv_time.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                ((RecyclerViewHolder1) viewHolder).iv_red.setImageResource(R.drawable.logistics_bg);
                ((RecyclerViewHolder1) viewHolder).tv_site.setTextColor(context.getResources().getColor(R.color.clr_888888));
                ((RecyclerViewHolder1) viewHolder).tv_place_txt.setTextColor(context.getResources().getColor(R.color.clr_888888));
                ((RecyclerViewHolder1) viewHolder).tv_remark.setTextColor(context.getResources().getColor(R.color.clr_888888));
                ((RecyclerViewHolder1) viewHolder).tv_time.setTextColor(context.getResources().getColor(R.color.clr_888888));
            }
            //设置state+scanstatus
            String state = formartString(detail.getState()) + " " + "【" + formartString(detail.getScanStatus()) + "】";
            ((RecyclerViewHolder1) viewHolder).tv_site.setText(state);
            //设置地址
            String address = context.getString(R.string.place1) + " " + formartString(detail.getTown()) + "," + formartString(detail.getArea()) + "," + formartString(detail.getCity());
            ((RecyclerViewHolder1) viewHolder).tv_place_txt.setText(address);
            //设置时间
            ((RecyclerViewHolder1) viewHolder).tv_time.setText(formartString(detail.getAcceptTime()));
            //设置竖线
            if (viewHolder.getAdapterPosition() == data.size() - 1) {
                ((RecyclerViewHolder1) viewHolder).view_line2.setVisibility(View.GONE);
                ((RecyclerViewHolder1) viewHolder).view_line.setVisibility(View.INVISIBLE);
            } else {
                ((RecyclerViewHolder1) viewHolder).view_line2.setVisibility(View.VISIBLE);
                ((RecyclerViewHolder1) viewHolder).view_line.setVisibility(View.VISIBLE);
            }
            //设置第一个条目竖线
            if (viewHolder.getAdapterPosition() == 0) {
                // Position 0 always hides view_line1, the line above its marker. In a one-row
                // list, position 0 is also the last position, so the lower lines stay hidden; with
                // more rows they are shown. Example: with size 3, row 0 shows view_line and
                // view_line2, and row 2 hides them through the last-row check.
                if (data.size() == 1) {
                    ((RecyclerViewHolder1) viewHolder).view_line.setVisibility(View.INVISIBLE);
                    ((RecyclerViewHolder1) viewHolder).view_line1.setVisibility(View.GONE);
                    ((RecyclerViewHolder1) viewHolder).view_line2.setVisibility(View.GONE);
                } else {
                    ((RecyclerViewHolder1) viewHolder).view_line1.setVisibility(View.GONE);
                    ((RecyclerViewHolder1) viewHolder).view_line.setVisibility(View.VISIBLE);
                    ((RecyclerViewHolder1) viewHolder).view_line2.setVisibility(View.VISIBLE);
                }
            }

            //显示签收图片
            final String url = detail.getSignImageUrl();
            // Scan code "5" shows the signature image when its URL is non-empty, loaded by Glide
            // without a transition animation. A tap on the image passes the URL to the listener.
            // All other codes hide the image.
            if ("5".equals(detail.getScansCode())) {
                if (!TextUtils.isEmpty(url)) {
                    ((RecyclerViewHolder1) viewHolder).iv_sign.setVisibility(View.VISIBLE);
                    Glide.with(context).load(url).dontAnimate()
                            .into(((RecyclerViewHolder1) viewHolder).iv_sign);
                } else {
                    ((RecyclerViewHolder1) viewHolder).iv_sign.setVisibility(View.GONE);
                }
                ((RecyclerViewHolder1) viewHolder).iv_sign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Nothing happens on tap when setListener was never called.
                        if (WayBillTrackAdapter.this.click != null) {
                            WayBillTrackAdapter.this.click.imageClick(url);
                        }
                    }
                });
            } else {
                ((RecyclerViewHolder1) viewHolder).iv_sign.setVisibility(View.GONE);
            }
            //显示备注
            if ("6".equals(detail.getScansCode())) {
                ((RecyclerViewHolder1) viewHolder).tv_remark.setVisibility(View.VISIBLE);
                // Scan code "6" shows the return reason after the remark label. Any other code
                // hides the remark at this step, and the "16" block below can show it again.
                String remark = context.getString(R.string.remark_info) + ": " + detail.getReturnReason();
                ((RecyclerViewHolder1) viewHolder).tv_remark.setText(remark);
            } else {
                ((RecyclerViewHolder1) viewHolder).tv_remark.setVisibility(View.GONE);
            }
            //16是快件正常入库，
            if ("16".equals(detail.getScansCode())) {
                ((RecyclerViewHolder1) viewHolder).tv_site.setVisibility(View.GONE);
                ((RecyclerViewHolder1) viewHolder).tv_place_txt.setVisibility(View.GONE);
                ((RecyclerViewHolder1) viewHolder).tv_remark.setVisibility(View.VISIBLE);
                // The "16" block runs after the remark block, so its settings win. It hides the
                // site and place views and shows the remark with warehousing_tips filled in with
                // the formatted state, then the address. Its else branch shows the site and place
                // views again, because a recycled holder may last have shown a "16" row.
                String hint1 = String.format(context.getString(R.string.warehousing_tips), formartString(detail.getState()), formartString(detail.getAddress()));
                ((RecyclerViewHolder1) viewHolder).tv_remark.setText(hint1);
                ((RecyclerViewHolder1) viewHolder).tv_time.setText(formartString(detail.getAcceptTime()));
            } else {
                ((RecyclerViewHolder1) viewHolder).tv_site.setVisibility(View.VISIBLE);
                ((RecyclerViewHolder1) viewHolder).tv_place_txt.setVisibility(View.VISIBLE);
            }
        } else if (viewHolder instanceof RecyclerViewHolder2) {
            //设置第一个条目的颜色
            if (viewHolder.getAdapterPosition() == 0) {
                ((RecyclerViewHolder2) viewHolder).iv_red.setImageResource(R.drawable.banner_red);
                ((RecyclerViewHolder2) viewHolder).tv_salesman_txt.setTextColor(context.getResources().getColor(R.color.black));
                ((RecyclerViewHolder2) viewHolder).tv_salesman.setTextColor(context.getResources().getColor(R.color.black));
                ((RecyclerViewHolder2) viewHolder).tv_phone.setTextColor(context.getResources().getColor(R.color.black));
                ((RecyclerViewHolder2) viewHolder).tv_sitephone.setTextColor(context.getResources().getColor(R.color.black));
                ((RecyclerViewHolder2) viewHolder).tv_phone_txt.setTextColor(context.getResources().getColor(R.color.black));
                ((RecyclerViewHolder2) viewHolder).tv_send_stuta.setTextColor(context.getResources().getColor(R.color.black));
                ((RecyclerViewHolder2) viewHolder).tv_sitephone_txt.setTextColor(context.getResources().getColor(R.color.black));
                ((RecyclerViewHolder2) viewHolder).tv_place_txt.setTextColor(context.getResources().getColor(R.color.black));
                ((RecyclerViewHolder2) viewHolder).tv_time.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                ((RecyclerViewHolder2) viewHolder).iv_red.setImageResource(R.drawable.logistics_bg);
                ((RecyclerViewHolder2) viewHolder).tv_salesman_txt.setTextColor(context.getResources().getColor(R.color.clr_888888));
                ((RecyclerViewHolder2) viewHolder).tv_salesman.setTextColor(context.getResources().getColor(R.color.clr_888888));
                ((RecyclerViewHolder2) viewHolder).tv_phone.setTextColor(context.getResources().getColor(R.color.clr_888888));
                ((RecyclerViewHolder2) viewHolder).tv_sitephone.setTextColor(context.getResources().getColor(R.color.clr_888888));
                ((RecyclerViewHolder2) viewHolder).tv_phone_txt.setTextColor(context.getResources().getColor(R.color.clr_888888));
                ((RecyclerViewHolder2) viewHolder).tv_send_stuta.setTextColor(context.getResources().getColor(R.color.clr_888888));
                ((RecyclerViewHolder2) viewHolder).tv_sitephone_txt.setTextColor(context.getResources().getColor(R.color.clr_888888));
                ((RecyclerViewHolder2) viewHolder).tv_place_txt.setTextColor(context.getResources().getColor(R.color.clr_888888));
                ((RecyclerViewHolder2) viewHolder).tv_time.setTextColor(context.getResources().getColor(R.color.clr_888888));
            }
            //设置竖线
            if (viewHolder.getAdapterPosition() == data.size() - 1) {
                ((RecyclerViewHolder2) viewHolder).view_line2.setVisibility(View.GONE);
                ((RecyclerViewHolder2) viewHolder).view_line.setVisibility(View.INVISIBLE);
            } else {
                ((RecyclerViewHolder2) viewHolder).view_line2.setVisibility(View.VISIBLE);
                ((RecyclerViewHolder2) viewHolder).view_line.setVisibility(View.VISIBLE);
            }
            //设置第一个条目竖线
            if (viewHolder.getAdapterPosition() == 0) {
                // The dispatch row follows the same end-of-list rules as the plain row: position 0
                // hides view_line1, and only a one-row list also hides the lower lines. Below
                // this, the courier name, courier phone and site phone go into the *_txt views.
                // Both phone numbers are underlined to mark them as tappable, and the state text
                // is built the same way as in the plain row.
                if (data.size() == 1) {
                    ((RecyclerViewHolder2) viewHolder).view_line.setVisibility(View.INVISIBLE);
                    ((RecyclerViewHolder2) viewHolder).view_line1.setVisibility(View.GONE);
                    ((RecyclerViewHolder2) viewHolder).view_line2.setVisibility(View.GONE);
                } else {
                    ((RecyclerViewHolder2) viewHolder).view_line1.setVisibility(View.GONE);
                    ((RecyclerViewHolder2) viewHolder).view_line.setVisibility(View.VISIBLE);
                    ((RecyclerViewHolder2) viewHolder).view_line2.setVisibility(View.VISIBLE);
                }
            }

            //快递员
            String person = formartString(detail.getDeliveryName());
            ((RecyclerViewHolder2) viewHolder).tv_salesman_txt.setText(person);

            //快递员手机号
            String phone = formartString(detail.getDeliveryPhone());
            ((RecyclerViewHolder2) viewHolder).tv_phone_txt.setText(phone);

            //设置手机号下划线
            ((RecyclerViewHolder2) viewHolder).tv_phone_txt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

            //设置state+scanstatus
            String state = formartString(detail.getState()) + " " + "【" + formartString(detail.getScanStatus()) + "】";
            ((RecyclerViewHolder2) viewHolder).tv_send_stuta.setText(state);
            //设置网点电话
            String sitePhone = formartString(detail.getSitePhone());
            ((RecyclerViewHolder2) viewHolder).tv_sitephone_txt.setText(sitePhone);
            //设置手机号下划线
            ((RecyclerViewHolder2) viewHolder).tv_sitephone_txt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            //设置地址
            String address = context.getString(R.string.place1) + " " + formartString(detail.getTown()) + "," + formartString(detail.getArea()) + "," + formartString(detail.getCity());
            ((RecyclerViewHolder2) viewHolder).tv_place_txt.setText(address);
            //设置时间
            ((RecyclerViewHolder2) viewHolder).tv_time.setText(formartString(detail.getAcceptTime()));

            ((RecyclerViewHolder2) viewHolder).tv_phone_txt.setOnClickListener(new View.OnClickListener() {
                // A new listener is created on each bind and replaces the one on a recycled view,
                // so a tap always uses this row's detail.
                @Override
                public void onClick(View v) {
                    // The check reads the unformatted delivery phone, and a null or empty number
                    // does nothing when tapped.
                    if (!TextUtils.isEmpty(detail.getDeliveryPhone())) {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detail.getDeliveryPhone()));
                        context.startActivity(intent);
                    }
                }
            });

            ((RecyclerViewHolder2) viewHolder).tv_sitephone_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The site-phone tap follows the same pattern as the courier phone and uses
                    // the site's number.
                    if (!TextUtils.isEmpty(detail.getSitePhone())) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detail.getSitePhone()));
                        context.startActivity(intent);
                    }
                }
            });
        }

    }


    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public static class RecyclerViewHolder1 extends RecyclerView.ViewHolder {


        /**
         * Views of the plain row. iv_sign holds the signature image for code "5", and tv_remark
         * carries either a return reason or the warehousing text.
         */
        private ImageView iv_red;
        private TextView tv_site, tv_place_txt, tv_time, tv_remark;
        private View view_line, view_line1, view_line2;
        private ImageView iv_sign;

        /**
         * Looks up each view once when the holder is created, so onBindViewHolder does not search
         * the view tree on every bind.
         */
        public RecyclerViewHolder1(View v) {
            super(v);

            iv_red = (ImageView) v.findViewById(R.id.iv_red);
            tv_site = (TextView) v.findViewById(R.id.tv_site);
            tv_place_txt = (TextView) v.findViewById(R.id.tv_place_txt);
            iv_sign = (ImageView) v.findViewById(R.id.iv_sign);
            tv_time = (TextView) v.findViewById(R.id.tv_time);
            tv_remark = (TextView) v.findViewById(R.id.tv_remark);
            view_line = v.findViewById(R.id.view_line);
            view_line1 = v.findViewById(R.id.view_line1);
            view_line2 = v.findViewById(R.id.view_line2);

        }
    }

    public static class RecyclerViewHolder2 extends RecyclerView.ViewHolder {


        /**
         * tv_salesman, tv_phone and tv_sitephone are only recolored, while their *_txt partners
         * receive the courier name, the courier phone and the site phone.
         */
        private ImageView iv_red;
        private TextView tv_salesman, tv_salesman_txt, tv_phone, tv_phone_txt, tv_send_stuta, tv_sitephone, tv_sitephone_txt, tv_place_txt, tv_time;
        private View view_line, view_line1, view_line2;

        public RecyclerViewHolder2(View v) {
            super(v);
            iv_red = (ImageView) v.findViewById(R.id.iv_red);
            tv_salesman_txt = (TextView) v.findViewById(R.id.tv_salesman_txt);
            tv_phone_txt = (TextView) v.findViewById(R.id.tv_phone_txt);
            tv_send_stuta = (TextView) v.findViewById(R.id.tv_send_stuta);
            tv_sitephone_txt = (TextView) v.findViewById(R.id.tv_sitephone_txt);
            tv_place_txt = (TextView) v.findViewById(R.id.tv_place_txt);
            tv_time = (TextView) v.findViewById(R.id.tv_time);
            view_line = v.findViewById(R.id.view_line);
            view_line1 = v.findViewById(R.id.view_line1);
            view_line2 = v.findViewById(R.id.view_line2);
            tv_salesman = (TextView) v.findViewById(R.id.tv_salesman);
            tv_phone = (TextView) v.findViewById(R.id.tv_phone);
            tv_sitephone = (TextView) v.findViewById(R.id.tv_sitephone);

        }
    }

    /**
     * The ordinals 0 and 1 serve as RecyclerView view types. Reordering the constants would change
     * which number each layout gets, and the empty-list fallback type 0 would then map to
     * ITEMDISPATCH.
     */
    public enum ItemType {

        ITEM, ITEMDISPATCH

    }

    /**
     * Stores the image-tap callback. It can be set at any time, because the tap handler reads the
     * field only when the tap happens.
     */
    public void setListener(onClick click) {
        this.click = click;
    }

    /**
     * Receives the signature image URL of the tapped row.
     */
    public interface onClick {
        void imageClick(String url);
    }

    /**
     * Returns "" for null, empty or the text "null", and otherwise returns the input unchanged.
     * Example: town null, area "Silom" and city "Bangkok" build the place label followed by "
     * ,Silom,Bangkok". A state of "Signed" with a null scan status becomes "Signed 【】".
     */
    private String formartString(String str) {
        if (str == null) {
            return "";
        }
        if ("null".equals(str) || TextUtils.isEmpty(str)) {
            return "";
        }
        return str;
    }
}
