/*
 * Shows the packaging materials chosen for a pickup order, each with a delete icon, a picture, its
 * size and price, and a quantity stepper whose count stays at 1 or more. Count changes from the
 * minus or plus button, or from leaving the field, are written to the item and copied into
 * OrderMk's order data at the same index. Each such change is announced as a PackEvent on the
 * default EventBus, with 1 for a decrement and 2 otherwise. Delete taps go out as item child
 * clicks. The text watcher only restyles the minus button.
 */
package com.obreno.thacustomer.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.request.OrderRequestBean;
import com.obreno.thacustomer.eventbus.PackEvent;
import com.obreno.thacustomer.mk.OrderMk;
import com.obreno.thacustomer.uitls.TextViewKeyUtil;
import com.obreno.thacustomer.views.ControlEditText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PackagePickupAdapter extends BaseQuickAdapter<OrderRequestBean.PackagingMaterialParamListBean, BaseViewHolder> {
    public PackagePickupAdapter(List<OrderRequestBean.PackagingMaterialParamListBean> data) {
        super(R.layout.item_package_pickup, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderRequestBean.PackagingMaterialParamListBean item) {
        TextView tv_size = helper.itemView.findViewById(R.id.tv_size);
        final ImageView tv_less = helper.itemView.findViewById(R.id.tv_less);
        final ImageView tv_add = helper.itemView.findViewById(R.id.tv_add);
        final ControlEditText et_number = helper.itemView.findViewById(R.id.et_number);

        // Layout position minus one is used as the index into OrderMk's packaging material list,
        // so that list must line up with the rows at this offset.
        int position = helper.getLayoutPosition() - 1;
        // The delete icon reports the layout position minus the header count as an item child
        // click.
        helper.getView(R.id.iv_delete).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));

        Glide.with(getContext()).load(item.getPicUrl()).into((ImageView) helper.getView(R.id.iv_icon));

        // Sets the field's bounds to 1 and 99.
        et_number.setMinMaxInputFilter(1, 99);

        // Shows, for example, "30*20*10(15฿)". The next call colours the price part red.
        tv_size.setText(item.getLength() + "*" + item.getWidth() + "*" + item.getHeight() + "(" + item.getAmount() + "฿" + ")");
        TextViewKeyUtil.setSpecifiedText(tv_size, item.getAmount() + "฿", getContext().getResources().getColor(R.color.red));
        et_number.setText(item.getNum());
        // The minus button is grey at the minimum of 1 or when empty, and red otherwise.
        if ("1".equals(item.getNum()) || TextUtils.isEmpty(item.getNum())) {
            tv_less.setBackground(getContext().getDrawable(R.drawable.add_gray_left_bg));
            tv_less.setImageResource(R.mipmap.less_gray);
        } else {
            tv_less.setBackground(getContext().getDrawable(R.drawable.add_red_left_bg));
            tv_less.setImageResource(R.mipmap.less_white);
        }
        // Decrements, but not below 1. Any exception, such as text that is not a number, is
        // caught, so nothing is written or posted.
        tv_less.setOnClickListener(view -> {
            String num = et_number.getText().toString();
            if (!TextUtils.isEmpty(num)) {
                try {
                    int item1 = Integer.parseInt(num);
                    if (item1 > 1) {
                        item1--;
                    }
                    et_number.setText(String.valueOf(item1));
                    item.setNum(String.valueOf(item1));
                    OrderMk.INSTANCE.getOrderData().getPackagingMaterialParamList().set(position, item);
                    EventBus.getDefault().post(new PackEvent(1));
                    // The minus button turns grey once the count reaches 1.
                    if (item1 == 1) {
                        tv_less.setBackground(getContext().getDrawable(R.drawable.add_gray_left_bg));
                        tv_less.setImageResource(R.mipmap.less_gray);
                    } else {
                        tv_less.setBackground(getContext().getDrawable(R.drawable.add_red_left_bg));
                        tv_less.setImageResource(R.mipmap.less_white);
                    }
                } catch (Exception e) {

                }
            }
        });
        // Increments with no upper check here and posts PackEvent(2). Unlike the minus button,
        // this is not wrapped in a try block.
        tv_add.setOnClickListener(view -> {
            String num = et_number.getText().toString();
            if (!TextUtils.isEmpty(num)) {
                int item1 = Integer.parseInt(num);
                item1++;
                et_number.setText(String.valueOf(item1));
                item.setNum(String.valueOf(item1));
                OrderMk.INSTANCE.getOrderData().getPackagingMaterialParamList().set(position, item);
                EventBus.getDefault().post(new PackEvent(2));
            }
        });

        // The watcher only restyles the minus button and writes nothing to the item or the order
        // data.
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if ("1".equals(content) || TextUtils.isEmpty(content)) {
                    tv_less.setBackground(getContext().getDrawable(R.drawable.add_gray_left_bg));
                    tv_less.setImageResource(R.mipmap.less_gray);
                } else {
                    tv_less.setBackground(getContext().getDrawable(R.drawable.add_red_left_bg));
                    tv_less.setImageResource(R.mipmap.less_white);
                }
            }
        });
        // On focus loss, an empty field gets its text reset to "1", and that count is written into
        // the item and order data.
        et_number.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                String num = et_number.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    et_number.setText("1");
                    num = "1";
                }

                if (!TextUtils.isEmpty(num)) {
                    item.setNum(num);
                    // The count is written and the event posted on every focus loss, even when the
                    // value has not changed.
                    OrderMk.INSTANCE.getOrderData().getPackagingMaterialParamList().set(position, item);
                    EventBus.getDefault().post(new PackEvent(2));
                }
            }
        });
    }
}
