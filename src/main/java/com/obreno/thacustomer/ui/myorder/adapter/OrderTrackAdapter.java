/*
 * Renders an order's tracking history as a vertical timeline in a RecyclerView, one row per
 * Detail. getItemViewType gives scan code "4" the dispatch layout and every other code the plain
 * layout; onCreateViewHolder inflates the matching holder and onBindViewHolder fills it. The first
 * row is highlighted with the circle1 dot and black text, and connector lines are trimmed on the
 * first, last and only row. Text goes through formartString so null or "null" values show as
 * blank. Signature-image taps go to the listener from setListener, while phone taps in dispatch
 * rows open the dialer directly.
 */
package com.obreno.thacustomer.ui.myorder.adapter;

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

public class OrderTrackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Rows to draw; the constructor and setData store the caller's list reference rather than a
     * copy, so later changes to that list show up after a notify.
     */
    private List<Detail> data = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    /**
     * The inflater is created once from the given context and reused for every row inflated in
     * onCreateViewHolder.
     */
    public OrderTrackAdapter(Context mContext, List<Detail> data) {
        this.data = data;
        this.context = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * The ordinals serve as RecyclerView view types: ITEM is 0 and ITEMDISPATCH is 1.
     */
    public enum ItemType {
        ITEM, ITEMDISPATCH
    }

    @Override
    public int getItemViewType(int position) {
        // Only a scan code exactly equal to "4" selects the dispatch layout; any other code, null
        // included, selects the plain layout.
        if (data.size() > 0 && data.size() > 0) {
            if ("4".equals(data.get(position).getScansCode())) {
                return ItemType.ITEMDISPATCH.ordinal();
            } else {
                return ItemType.ITEM.ordinal();
            }
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Swaps in the new list and calls notifyDataSetChanged, so every visible row is rebound.
     */
    public void setData(List<Detail> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // holder stays null for any view type other than the two ordinals, but getItemViewType
        // only ever returns those two while the list has rows.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ItemType.ITEMDISPATCH.ordinal()) {
            holder = new RecyclerViewHolder2(inflater.inflate(R.layout.adapter_ordertrack_item_send, parent, false));
        } else if (viewType == ItemType.ITEM.ordinal()) {
            holder = new RecyclerViewHolder1(inflater.inflate(R.layout.adapter_ordertrack_item, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Detail detail = data.get(position);
        if (holder instanceof RecyclerViewHolder1) {
            // Only row 0 gets the circle1 dot and black text; other rows only swap to the gray dot
            // here.
            if (holder.getAdapterPosition() == 0) {
                ((RecyclerViewHolder1) holder).iv_red.setImageResource(R.mipmap.circle1);
                ((RecyclerViewHolder1) holder).tv_site.setTextColor(context.getResources().getColor(R.color.black));
                ((RecyclerViewHolder1) holder).tv_place_txt.setTextColor(context.getResources().getColor(R.color.black));
                ((RecyclerViewHolder1) holder).tv_time.setTextColor(context.getResources().getColor(R.color.black));
                ((RecyclerViewHolder1) holder).tv_remark.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                ((RecyclerViewHolder1) holder).iv_red.setImageResource(R.mipmap.crcle_gray);
            }

            // The title reads "state 【scan status】", e.g. state "Arrived" and scan status "Hub"
            // give "Arrived 【Hub】"; a null part leaves just the brackets or a blank.
            String state = formartString(detail.getState());
            String station = formartString(detail.getScanStatus());

            ((RecyclerViewHolder1) holder).tv_site.setText(state + " 【" + station + "】");
            ((RecyclerViewHolder1) holder).tv_place_txt.setText(formartString(detail.getTown()) + formartString(detail.getArea()) + formartString(detail.getCity()));
            ((RecyclerViewHolder1) holder).tv_time.setText(formartString(detail.getAcceptTime()));

            // Row 0 hides view_line1 and shows the other two lines; the last row hides view_line2
            // and makes view_line INVISIBLE so it still takes up space. Middle rows are not
            // changed by this step.
            if (holder.getAdapterPosition() == 0) {
                ((RecyclerViewHolder1) holder).view_line1.setVisibility(View.GONE);
                ((RecyclerViewHolder1) holder).view_line.setVisibility(View.VISIBLE);
                ((RecyclerViewHolder1) holder).view_line2.setVisibility(View.VISIBLE);
            } else if (holder.getAdapterPosition() == data.size() - 1) {
                ((RecyclerViewHolder1) holder).view_line2.setVisibility(View.GONE);
                ((RecyclerViewHolder1) holder).view_line.setVisibility(View.INVISIBLE);
            }

            // A one-entry list overrides the first/last rules above, because that row is both: no
            // connector is drawn at all.
            if (data.size() == 1) {
                ((RecyclerViewHolder1) holder).view_line.setVisibility(View.INVISIBLE);
                ((RecyclerViewHolder1) holder).view_line1.setVisibility(View.GONE);
                ((RecyclerViewHolder1) holder).view_line2.setVisibility(View.GONE);
            }

            // Scan code "5" shows the signature image when a URL exists, loaded by Glide without a
            // fade. The click handler is attached for every "5" row and passes the URL, even if
            // empty, to the listener set by setListener. All other codes hide iv_sign.
            final String url = detail.getSignImageUrl();
            if ("5".equals(detail.getScansCode())) {
                if (!TextUtils.isEmpty(url)) {
                    ((RecyclerViewHolder1) holder).iv_sign.setVisibility(View.VISIBLE);
                    Glide.with(context).load(url).dontAnimate().into(((RecyclerViewHolder1) holder).iv_sign);
                }
                ((RecyclerViewHolder1) holder).iv_sign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (click != null) {
                            click.imageClick(url);
                        }
                    }
                });
            } else {
                ((RecyclerViewHolder1) holder).iv_sign.setVisibility(View.GONE);
            }

            // Scan code "6" shows the remark line: the remark_info label, ": ", then the return
            // reason. Other codes hide it, which matters when a recycled row last showed a "6"
            // entry.
            if ("6".equals(detail.getScansCode())) {
                ((RecyclerViewHolder1) holder).tv_remark.setVisibility(View.VISIBLE);
                String reason = context.getString(R.string.remark_info) + ": " + detail.getReturnReason();
                ((RecyclerViewHolder1) holder).tv_remark.setText(reason);
            } else {
                ((RecyclerViewHolder1) holder).tv_remark.setVisibility(View.GONE);
            }

            // This check runs after the "6" check, so for code "16" it overrides tv_remark with
            // the warehousing_tips text formatted with state and address, and hides title and
            // place. The else branch makes title and place visible again, which a holder recycled
            // from a "16" row needs.
            if ("16".equals(detail.getScansCode())) {
                ((RecyclerViewHolder1) holder).tv_site.setVisibility(View.GONE);
                ((RecyclerViewHolder1) holder).tv_place_txt.setVisibility(View.GONE);
                ((RecyclerViewHolder1) holder).tv_remark.setVisibility(View.VISIBLE);
                String remark = String.format(context.getString(R.string.warehousing_tips), formartString(detail.getState()),
                        formartString(detail.getAddress()));
                ((RecyclerViewHolder1) holder).tv_remark.setText(remark);
                ((RecyclerViewHolder1) holder).tv_time.setText(formartString(detail.getAcceptTime()));
            } else {
                ((RecyclerViewHolder1) holder).tv_site.setVisibility(View.VISIBLE);
                ((RecyclerViewHolder1) holder).tv_place_txt.setVisibility(View.VISIBLE);
            }

        } else if (holder instanceof RecyclerViewHolder2) {

            // Dispatch rows use the same first-row highlight as plain rows, over their larger set
            // of text views.
            if (holder.getAdapterPosition() == 0) {
                ((RecyclerViewHolder2) holder).iv_red.setImageResource(R.mipmap.circle1);
                ((RecyclerViewHolder2) holder).tv_salesman_txt.setTextColor(context.getResources().getColor(R.color.black));
                ((RecyclerViewHolder2) holder).tv_phone_txt.setTextColor(context.getResources().getColor(R.color.black));
                ((RecyclerViewHolder2) holder).tv_send_stuta.setTextColor(context.getResources().getColor(R.color.black));
                ((RecyclerViewHolder2) holder).tv_sitephone_txt.setTextColor(context.getResources().getColor(R.color.black));
                ((RecyclerViewHolder2) holder).tv_place_txt.setTextColor(context.getResources().getColor(R.color.black));
                ((RecyclerViewHolder2) holder).tv_time.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                ((RecyclerViewHolder2) holder).iv_red.setImageResource(R.mipmap.crcle_gray);
            }

            // The same connector rules as plain rows: row 0 drops view_line1, the last row drops
            // view_line2 and blanks view_line.
            if (holder.getAdapterPosition() == 0) {
                ((RecyclerViewHolder2) holder).view_line1.setVisibility(View.GONE);
                ((RecyclerViewHolder2) holder).view_line.setVisibility(View.VISIBLE);
                ((RecyclerViewHolder2) holder).view_line2.setVisibility(View.VISIBLE);
            } else if (holder.getAdapterPosition() == data.size() - 1) {
                ((RecyclerViewHolder2) holder).view_line2.setVisibility(View.GONE);
                ((RecyclerViewHolder2) holder).view_line.setVisibility(View.INVISIBLE);
            }

            // A single-entry list drops every connector, overriding the first and last row rules
            // just applied.
            if (data.size() == 1) {
                ((RecyclerViewHolder2) holder).view_line.setVisibility(View.INVISIBLE);
                ((RecyclerViewHolder2) holder).view_line1.setVisibility(View.GONE);
                ((RecyclerViewHolder2) holder).view_line2.setVisibility(View.GONE);
            }

            ((RecyclerViewHolder2) holder).tv_salesman_txt.setText(formartString(detail.getDeliveryName()));
            ((RecyclerViewHolder2) holder).tv_phone_txt.setText(formartString(detail.getDeliveryPhone()));
            ((RecyclerViewHolder2) holder).tv_phone_txt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

            // Title text is built the same way as the plain row's tv_site. The phone fields below
            // are underlined with setFlags, which replaces all paint flags, so anti-aliasing is
            // set again for the site phone.
            String send_state = formartString(detail.getState());
            String send_station = formartString(detail.getScanStatus());
            ((RecyclerViewHolder2) holder).tv_send_stuta.setText(send_state + " 【" + send_station + "】");
            ((RecyclerViewHolder2) holder).tv_sitephone_txt.setText(formartString(detail.getSitePhone()));
            ((RecyclerViewHolder2) holder).tv_sitephone_txt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            ((RecyclerViewHolder2) holder).tv_sitephone_txt.getPaint().setAntiAlias(true);
            ((RecyclerViewHolder2) holder).tv_place_txt.setText(formartString(detail.getTown()) + formartString(detail.getArea()) + formartString(detail.getCity()));
            ((RecyclerViewHolder2) holder).tv_time.setText(formartString(detail.getAcceptTime()));


            ((RecyclerViewHolder2) holder).tv_phone_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call. An empty or null delivery phone makes the tap do nothing.
                    if (!TextUtils.isEmpty(detail.getDeliveryPhone())) {
                        Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detail.getDeliveryPhone()));
                        context.startActivity(intent1);
                    }
                }
            });
            ((RecyclerViewHolder2) holder).tv_sitephone_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same dial behaviour for the site phone, using the Detail captured when this
                    // row was bound.
                    if (!TextUtils.isEmpty(detail.getSitePhone())) {
                        Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detail.getSitePhone()));
                        context.startActivity(intent1);
                    }
                }
            });

        }

    }

    /**
     * Holder for dispatch rows; views are looked up once here, so binding does not repeat
     * findViewById.
     */
    public static class RecyclerViewHolder2 extends RecyclerView.ViewHolder {
        private ImageView iv_red;
        private TextView tv_salesman_txt;
        private TextView tv_phone_txt;
        private TextView tv_send_stuta;
        private TextView tv_sitephone_txt;
        private TextView tv_place_txt;
        private TextView tv_time;
        private View view_line;
        private View view_line1;
        private View view_line2;

        public RecyclerViewHolder2(View view) {
            super(view);
            iv_red = (ImageView) view.findViewById(R.id.iv_red);
            tv_salesman_txt = (TextView) view.findViewById(R.id.tv_salesman_txt);
            tv_phone_txt = (TextView) view.findViewById(R.id.tv_phone_txt);
            tv_send_stuta = (TextView) view.findViewById(R.id.tv_send_stuta);
            tv_sitephone_txt = (TextView) view.findViewById(R.id.tv_sitephone_txt);
            tv_place_txt = (TextView) view.findViewById(R.id.tv_place_txt);
            tv_time = (TextView) view.findViewById(R.id.tv_time);

            view_line = view.findViewById(R.id.view_line);
            view_line1 = view.findViewById(R.id.view_line1);
            view_line2 = view.findViewById(R.id.view_line2);
        }
    }

    /**
     * Holder for plain rows, adding the signature image and remark line that only this layout has.
     */
    public static class RecyclerViewHolder1 extends RecyclerView.ViewHolder {
        private ImageView iv_red;
        private ImageView iv_sign;
        private TextView tv_site;
        private TextView tv_place_txt;
        private TextView tv_time;
        private TextView tv_remark;
        private View view_line;
        private View view_line1;
        private View view_line2;

        public RecyclerViewHolder1(View view) {
            super(view);
            iv_red = (ImageView) view.findViewById(R.id.iv_red);
            tv_site = (TextView) view.findViewById(R.id.tv_site);
            tv_place_txt = (TextView) view.findViewById(R.id.tv_place_txt);
            iv_sign = (ImageView) view.findViewById(R.id.iv_sign);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_remark = (TextView) view.findViewById(R.id.tv_remark);
            view_line = view.findViewById(R.id.view_line);
            view_line1 = view.findViewById(R.id.view_line1);
            view_line2 = view.findViewById(R.id.view_line2);
        }
    }

    /**
     * Callback for signature-image taps, which receives the row's sign image URL.
     */
    public interface onClick {
        void imageClick(String url);
    }

    /**
     * Stays null until setListener is called; the image click handler checks for null and then
     * does nothing.
     */
    private onClick click;

    public void setListener(onClick click) {
        this.click = click;
    }

    /**
     * Turns null, the literal text "null" and empty strings into "" so concatenations never print
     * "null". The place line joins parts with no separator: town null, area "A", city "C" gives
     * "AC".
     */
    private String formartString(String value) {

        if (value == null) {
            return "";
        } else if ("null".equals(value)) {
            return "";
        } else if (TextUtils.isEmpty(value)) {
            return "";
        } else {
            return value;
        }
    }
}
