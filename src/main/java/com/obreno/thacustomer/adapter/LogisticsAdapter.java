/*
 * Shows a logistics timeline of Detail records using two row kinds. Records whose scans code is
 * "4" use a dispatch layout. It shows the courier's name, plus a courier phone and a site phone
 * that open the dialer when tapped. All other records use a general layout whose content changes
 * with the scans code. Code "5" shows a signature image, "6" shows a reason line, and "16"
 * replaces the place lines with a storage message. getItemViewType picks the kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it in. Taps on the
 * signature image go to the listener registered through setListener.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.Detail;
import com.obreno.thacustomer.uitls.DateUtil;
import com.obreno.thacustomer.uitls.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Detail> data = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public LogisticsAdapter(Context context, List<Detail> data) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The view type is the ordinal of an ItemType: ITEM is 0 and ITEMDISPATCH is 1.
     * onCreateViewHolder compares against the same ordinals, so both methods must keep using the
     * enum rather than literal numbers.
     */
    @Override
    public int getItemViewType(int position) {
        if (data.size() > 0) {
            if (data.size() > 0) {
                // Calling equals on the literal "4" means a null scans code falls through to the
                // general row instead of throwing.
                if ("4".equals(data.get(position).getScansCode())) {
                    return ItemType.ITEMDISPATCH.ordinal();
                } else {
                    return ItemType.ITEM.ordinal();
                }

            }
        }
        return super.getItemViewType(position);
    }

    /**
     * These constants serve only as view-type keys, through their ordinals. Reordering them
     * changes the numbers, but not how rows are matched to layouts.
     */
    public enum ItemType {
        ITEM, ITEMDISPATCH,

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The adapter swaps in the caller's list by reference and redraws all rows, since the
     * first-row and last-row line handling depend on the list size.
     */
    public void setData(List<Detail> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type from getItemViewType maps to exactly one layout and holder class.
        // onBindViewHolder then tells the two apart with instanceof.
        if (viewType == ItemType.ITEMDISPATCH.ordinal()) {
            RecyclerView.ViewHolder view = new RecyclerViewHolder2(inflater.inflate(R.layout.item_logistics_two, parent, false));
            return view;
        }
        if (viewType == ItemType.ITEM.ordinal()) {
            RecyclerView.ViewHolder view = new RecyclerViewHolder1(inflater.inflate(R.layout.item_logistics_one, parent, false));
            return view;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Detail detail = data.get(position);
        if (holder instanceof RecyclerViewHolder1) {
            // Only the row at adapter position 0 gets the red marker. Every other row gets the
            // plain one, so recycled holders are always reset.
            if (holder.getAdapterPosition() == 0) {
                ((RecyclerViewHolder1) holder).iv_red.setImageResource(R.drawable.banner_red);
            } else {
                ((RecyclerViewHolder1) holder).iv_red.setImageResource(R.drawable.logistics_bg);
            }
            // State and scan status are each wrapped in corner brackets with no space between
            // them. For example, "S" and "T" give "【S】【T】", and a null state gives "【】【T】".
            String websites = "【" + formartString(detail.getState()) + "】" + "【" + formartString(detail.getScanStatus()) + "】";
            ((RecyclerViewHolder1) holder).tv_site.setText(websites);
            // Town, area and city are joined with commas, and empty parts keep their commas. For
            // example, a null town with area "A" and city "C" gives ",A,C".
            String tv_place_txtStr = formartString(detail.getTown()) + "," + formartString(detail.getArea()) + "," + formartString(detail.getCity());
            ((RecyclerViewHolder1) holder).tv_place_txt.setText(tv_place_txtStr);
            // Only a non-empty time is passed to DateUtil.strToDateFormat. Any exception it throws
            // is caught, so a malformed time string cannot stop the rest of the row from binding.
            String date = detail.getAcceptTime() ;
            if(!TextUtils.isEmpty(date)){
                try {
                    String dateStr = DateUtil.strToDateFormat(date, null);
                    ((RecyclerViewHolder1) holder).tv_time.setText(dateStr);
                } catch (Exception e) {
                }

            }
            // Row 0 never has an upper segment. If it is also the last row, as in a one-item list,
            // it loses the lower segment too. Any other last row loses only its lower segment. The
            // LogUtils calls only write markers to the log.
            if (holder.getAdapterPosition() == 0) {
                //第一条 没有上线
                ((RecyclerViewHolder1) holder).view_line1.setVisibility(View.GONE);
                if (holder.getAdapterPosition() == data.size() - 1) {//如果是最后一个项
                    ((RecyclerViewHolder1) holder).view_line2.setVisibility(View.GONE);
                    LogUtils.e("------------->3");
                }

                LogUtils.e("------------->1");
            } else if (holder.getAdapterPosition() == data.size() - 1) {//如果是最后一个项   没有下线
                ((RecyclerViewHolder1) holder).view_line2.setVisibility(View.GONE);
                LogUtils.e("------------->2");
            }
            // The URL is read into a local variable so the click listener below can capture it and
            // pass on the image that was shown for this record.
            String url = detail.getSignImageUrl();
            // The signature image is shown only when the URL is non-empty. Glide loads it with
            // animation turned off. The click listener is attached whether or not the image is
            // visible.
            if ("5".equals(detail.getScansCode())) {//派送签收
                if (!TextUtils.isEmpty(url)) {
                    ((RecyclerViewHolder1) holder).iv_sign.setVisibility(View.VISIBLE);
                    Glide.with(context).load(url).dontAnimate().into(((RecyclerViewHolder1) holder).iv_sign);
                } else {
                    ((RecyclerViewHolder1) holder).iv_sign.setVisibility(View.GONE);
                }
                ((RecyclerViewHolder1) holder).iv_sign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is optional. Until setListener is called, tapping the
                        // signature image does nothing.
                        if (click != null) {
                            click.imageClick(url);
                        }
                    }
                });
            } else {
                ((RecyclerViewHolder1) holder).iv_sign.setVisibility(View.GONE);
            }
            // Code "6" shows a remark made of the remark_info label, then ": ", then the return
            // reason. Every other code hides the remark here.
            if("6".equals(detail.getScansCode())){//无法送达
                ((RecyclerViewHolder1) holder).tv_remark.setVisibility(View.VISIBLE);
                String noArrive = context.getString(R.string.remark_info) + ": " + detail.getReturnReason();
                ((RecyclerViewHolder1) holder).tv_remark.setText(noArrive);
            }else{
                ((RecyclerViewHolder1) holder).tv_remark.setVisibility(View.GONE);
            }

            // Code "16" runs last and takes over the row. It hides the site and place lines and
            // fills the remark from the warehousing_tips format, using the state and the address.
            // It also replaces the formatted time with the raw accept time. For every other code,
            // the else branch restores the site and place lines. It sets the remark's visibility
            // from the same "6" test as above, so the two blocks agree.
            if("16".equals(detail.getScansCode())){//入库
                ((RecyclerViewHolder1) holder).tv_site.setVisibility(View.GONE);
                ((RecyclerViewHolder1) holder).tv_place_txt.setVisibility(View.GONE);
                ((RecyclerViewHolder1) holder).tv_remark.setVisibility(View.VISIBLE);
                String warehousing = String.format(context.getString(R.string.warehousing_tips), formartString(detail.getState()),  formartString(detail.getAddress()) );
                ((RecyclerViewHolder1) holder).tv_remark.setText(warehousing);
                ((RecyclerViewHolder1) holder).tv_time.setText(formartString(detail.getAcceptTime()));
            }else{
                ((RecyclerViewHolder1) holder).tv_site.setVisibility(View.VISIBLE);
                ((RecyclerViewHolder1) holder).tv_place_txt.setVisibility(View.VISIBLE);
                ((RecyclerViewHolder1) holder).tv_remark.setVisibility("6".equals(detail.getScansCode()) ? View.VISIBLE : View.GONE);
            }

        } else if (holder instanceof RecyclerViewHolder2) {
            // Dispatch rows follow the same marker rule: red at position 0, plain everywhere else.
            if (holder.getAdapterPosition() == 0) {
                ((RecyclerViewHolder2) holder).iv_red.setImageResource(R.drawable.banner_red);
            } else {
                ((RecyclerViewHolder2) holder).iv_red.setImageResource(R.drawable.logistics_bg);
            }

            // For a dispatch row, position 0 hides its upper segment and the last row hides its
            // lower segment. The first-row check comes first, so in a one-item list only the upper
            // segment is hidden here.
            if (holder.getAdapterPosition() == 0) {
                //第一条
                ((RecyclerViewHolder2) holder).view_line1.setVisibility(View.GONE);
                LogUtils.e("------------->1");
            } else if (holder.getAdapterPosition() == data.size() - 1) {//如果是最后一个项
                ((RecyclerViewHolder2) holder).view_line2.setVisibility(View.GONE);
                LogUtils.e("------------->1");
            }
            ((RecyclerViewHolder2) holder).tv_salesman_txt.setText(detail.getDeliveryName());
            ((RecyclerViewHolder2) holder).tv_phone_txt.setText(detail.getDeliveryPhone());
            ((RecyclerViewHolder2) holder).tv_phone_txt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // Unlike the general row, the two bracketed values here are separated by a space, for
            // example "【S】 【T】".
            String texts = "【" + formartString(detail.getState()) + "】" + " " + "【" + formartString(detail.getScanStatus()) + "】";
            ((RecyclerViewHolder2) holder).tv_send_stuta.setText(texts);
            ((RecyclerViewHolder2) holder).tv_sitephone_txt.setText(formartString(detail.getSitePhone()));
            ((RecyclerViewHolder2) holder).tv_sitephone_txt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            String tv_place_txtStr = formartString(detail.getTown()) + "," + formartString(detail.getArea()) + "," + formartString(detail.getCity());
            ((RecyclerViewHolder2) holder).tv_place_txt.setText(tv_place_txtStr);
            // This handles the time the same way as the general row: only non-empty values are
            // formatted, and parse errors are ignored.
            String date = detail.getAcceptTime();
            if(!TextUtils.isEmpty(date)){
                try {
                    String dateStr = DateUtil.strToDateFormat(date, null);
                    ((RecyclerViewHolder2) holder).tv_time.setText(dateStr);
                } catch (Exception e) {
                }

            }

            ((RecyclerViewHolder2) holder).tv_phone_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener reads from the Detail captured at bind time. ACTION_DIAL opens
                    // the dialer with the number filled in but does not place the call. An empty
                    // phone number makes the tap do nothing.
                    if (!TextUtils.isEmpty(detail.getDeliveryPhone())) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detail.getDeliveryPhone()));
                        context.startActivity(intent);
                    }
                }
            });
            ((RecyclerViewHolder2) holder).tv_sitephone_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This works the same way as the courier phone, but uses the site phone stored
                    // on the bound record.
                    if (!TextUtils.isEmpty(detail.getSitePhone())) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detail.getSitePhone()));
                        context.startActivity(intent);
                    }
                }

            });
        }

    }

    /**
     * Holds the receiver for signature-image taps. It stays null until setListener is called, and
     * onBindViewHolder checks for null before using it.
     */
    private onClick click;

    public void setListener(onClick click) {
        this.click = click;
    }

    /**
     * This callback receives the signature image URL of the tapped row, exactly as it came from
     * the record.
     */
    public interface onClick {
        public void imageClick(String url);
    }

    /**
     * Holds the views of the general row layout, looked up once when the row is inflated. Binding
     * reads these fields directly.
     */
    public static class RecyclerViewHolder1 extends RecyclerView.ViewHolder {

        private ImageView iv_red;//时间点
        private TextView tv_site;//网点
        private TextView tv_place_txt;//地点信息
        private ImageView iv_sign;
        private TextView tv_time;//时间
        private TextView tv_remark;//备注标签
        private View view_line1;//上线
        private View view_line2;//下线


        public RecyclerViewHolder1(@NonNull View itemView) {
            super(itemView);
            iv_red = itemView.findViewById(R.id.iv_red);
            tv_site = itemView.findViewById(R.id.tv_site);
            tv_place_txt = itemView.findViewById(R.id.tv_place_txt);
            iv_sign = itemView.findViewById(R.id.iv_sign);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_remark = itemView.findViewById(R.id.tv_remark);
            view_line1 = itemView.findViewById(R.id.view_line1);
            view_line2 = itemView.findViewById(R.id.view_line2);

        }
    }


    /**
     * Holds the views of the dispatch row layout, including the two phone fields that get
     * underlines and dial listeners during binding.
     */
    public static class RecyclerViewHolder2 extends RecyclerView.ViewHolder {
        private ImageView iv_red;
        private TextView tv_salesman_txt;//下一站派件员
        private TextView tv_phone_txt;//联系电话
        private TextView tv_send_stuta;//状态
        private TextView tv_sitephone_txt;//网点电话
        private TextView tv_place_txt;//网点地址
        private TextView tv_time;
        private View view_line1;//上线
        private View view_line2;//下线


        public RecyclerViewHolder2(@NonNull View itemView) {
            super(itemView);
            iv_red = itemView.findViewById(R.id.iv_red);
            tv_salesman_txt = itemView.findViewById(R.id.tv_salesman_txt);
            tv_phone_txt = itemView.findViewById(R.id.tv_phone_txt);
            tv_send_stuta = itemView.findViewById(R.id.tv_send_stuta);
            tv_sitephone_txt = itemView.findViewById(R.id.tv_sitephone_txt);
            tv_place_txt = itemView.findViewById(R.id.tv_place_txt);
            tv_time = itemView.findViewById(R.id.tv_time);
            view_line1 = itemView.findViewById(R.id.view_line1);
            view_line2 = itemView.findViewById(R.id.view_line2);

        }

    }

    /**
     * Maps null, the empty string and the literal text "null" to "". Every other value is returned
     * unchanged.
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
}
