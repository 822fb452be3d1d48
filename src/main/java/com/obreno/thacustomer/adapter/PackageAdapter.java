/*
 * Lists business packaging items, each with a quantity stepper and a selection checkbox, and
 * tracks the chosen items in checkMap, keyed by a row index one less than the adapter position.
 * Row taps, the minus button, the plus button and the text watcher all update the bean's num and
 * checkMap. Updates through setMap, and removals made by the minus button or a row tap, are pushed
 * to the PackageActivity with setListSize. convert turns off view recycling and swaps in a fresh
 * text watcher on each bind, so every row's listeners act on its own bean and index.
 */
package com.obreno.thacustomer.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.BusinessPackageBean;
import com.obreno.thacustomer.ui.activity.PackageActivity;
import com.obreno.thacustomer.views.ControlEditText;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PackageAdapter extends BaseQuickAdapter<BusinessPackageBean, BaseViewHolder> {
    private PackageActivity activity;
    /**
     * Maps a row index to its selected bean. The same index is also used with getData().set, so
     * the key and the list slot must refer to the same item.
     */
    private HashMap<Integer,BusinessPackageBean> checkMap;
    public PackageAdapter(List<BusinessPackageBean> packageBeans, PackageActivity activity) {
        super(R.layout.item_package, packageBeans);
        checkMap = new HashMap<>();
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BusinessPackageBean item) {
        // With recycling off, the holder is never reused for another item, so the listeners and
        // watcher bound here stay tied to this bean.
        helper.setIsRecyclable(false);
        final ImageView tv_less = helper.itemView.findViewById(R.id.tv_less);
        final ImageView tv_add = helper.itemView.findViewById(R.id.tv_add);
        final ControlEditText et_number = helper.itemView.findViewById(R.id.et_number);
        final CheckBox cb_default = helper.itemView.findViewById(R.id.cb_default);

        ImageView iv_icon = helper.itemView.findViewById(R.id.iv_icon);
        TextView tv_size = helper.itemView.findViewById(R.id.tv_size);
        TextView tv_unit_price = helper.itemView.findViewById(R.id.tv_unit_price);

        Glide.with(getContext()).load(item.getPicUrl()).into(iv_icon);
        tv_size.setText(item.getLength() + "*" + item.getWidth() + "*" + item.getHeight());
        tv_unit_price.setText(item.getAmount() + "฿");
        // Adapter position minus one. For example, adapter position 3 gives key 2 in checkMap and
        // slot 2 in the data list.
        final int adapterPosition = helper.getAdapterPosition() - 1;
        // Sets the field's bounds to 0 and 99.
        et_number.setMinMaxInputFilter(0, 99);

        // Decrements, but not below 0. setText first runs the watcher, and then setMap stores the
        // bean again. For a count of 1 the trace is: the watcher removes the key and unchecks,
        // setMap puts it back with num "0", and the count==0 branch removes it again, so the row
        // ends unselected.
        tv_less.setOnClickListener(v -> {
            String num = et_number.getText().toString();
            if (!TextUtils.isEmpty(num)) {
                int count = Integer.parseInt(num);
                if (count > 0) {
                    count--;
                }
                et_number.setText(String.valueOf(count));
                BusinessPackageBean packageBean = item;
                packageBean.setNum(String.valueOf(count));
                setMap(adapterPosition, packageBean);
                getData().set(adapterPosition, packageBean);
                if (count == 0) {
                    cb_default.setChecked(false);
                    checkMap.remove(adapterPosition);
                }
                if (activity != null)
                    activity.setListSize(checkMap);
            }
        });
        // Increments are handled by onAddClick, reached through PackageAddClickListener with this
        // row's views, bean and index.
        tv_add.setOnClickListener(new PackageAddClickListener(this, et_number, tv_less, cb_default, item, adapterPosition));
        // A row tap toggles selection. Selecting lifts an empty or "0" count to "1" and stores the
        // bean. Deselecting removes the key, greys the minus button and resets the count to "0".
        helper.getView(R.id.ll_item).setOnClickListener(v -> {
            cb_default.setChecked(!cb_default.isChecked());
            item.setCheckStatus(cb_default.isChecked());
            String num = et_number.getText().toString();
            if (cb_default.isChecked()) {
                if (!TextUtils.isEmpty(num)){
                    if ("0".equals(num)){
                        et_number.setText("1");
                        item.setNum("1");
                    }
                }else {
                    et_number.setText("1");
                    item.setNum("1");
                }
                setMap(adapterPosition, item);
            } else {
                checkMap.remove(adapterPosition);
                if (activity != null)
                    activity.setListSize(checkMap);
                tv_less.setBackground(getContext().getDrawable(R.drawable.add_gray_left_bg));
                tv_less.setImageResource(R.mipmap.less_gray);
                cb_default.setChecked(false);
                // Setting "0" also fires the watcher, which removes the key again and keeps the
                // box unchecked.
                et_number.setText("0");
            }
        });
        //动态修改 EditText
        setEditText(et_number,tv_less,cb_default,helper,adapterPosition,item);

        // The count comes from checkMap first; a bean with checkStatus set then overrides it with
        // its own num. The checkbox finally follows checkStatus or presence in checkMap.
        BusinessPackageBean packageBean = checkMap.get(adapterPosition);
        // These setText calls go through the watcher attached just above. A non-zero count
        // therefore puts the bean back into checkMap and notifies the activity, while "0" removes
        // the key.
        if (packageBean == null || TextUtils.isEmpty(packageBean.getNum())) {
            et_number.setText("0");
            cb_default.setChecked(false);
        } else {
            et_number.setText(packageBean.getNum());
            cb_default.setChecked(true);
        }
        boolean check = item.isCheckStatus();
        if (check){
            et_number.setText(item.getNum());
        }
        cb_default.setChecked(check || checkMap.containsKey(adapterPosition));
        // The checkbox ignores direct taps, so only row taps and count changes move it.
        cb_default.setClickable(false);
    }

    /**
     * The increment click of a row, run by PackageAddClickListener with
     * the row's views, bean and index.
     */
    void onAddClick(ControlEditText et_number, ImageView tv_less, CheckBox cb_default, BusinessPackageBean item, int adapterPosition, View v) {
        // Empty text is ignored. Otherwise the minus button turns red, the box is checked and the
        // count goes up by one with no upper limit here. setText already runs setMap through the
        // watcher, and the explicit setMap and data write then store the bean marked as checked.
        String num = et_number.getText().toString();
        if (!TextUtils.isEmpty(num)) {
            tv_less.setBackground(getContext().getDrawable(R.drawable.add_red_left_bg));
            tv_less.setImageResource(R.mipmap.add_white);
            cb_default.setChecked(true);
            int count = Integer.parseInt(num);
            count++;
            et_number.setText(String.valueOf(count));
            BusinessPackageBean packageBean = item;
            packageBean.setNum(String.valueOf(count));
            packageBean.setCheckStatus(true);
            setMap(adapterPosition, packageBean);
            getData().set(adapterPosition, packageBean);
        }
    }

    /**
     * Removes any entry with this index before putting the new bean. The Integer key is unboxed
     * for ==, so the comparison is by value. The activity is then sent the whole map, if one was
     * given.
     */
    private void setMap(int position, BusinessPackageBean item) {
        Iterator<Map.Entry<Integer, BusinessPackageBean>> iterator = checkMap.entrySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getKey() == position)
                iterator.remove();
        }
        checkMap.put(position, item);
        if (activity != null)
            activity.setListSize(checkMap);
    }

    /**
     * Returns the live map itself, so changes by the caller affect the adapter's selection.
     */
    public Map<Integer,BusinessPackageBean> getCheckMap() {
        return checkMap;
    }

    /**
     * Text watcher bound to one row's minus button, checkbox, index and bean.
     */
    private class MyTextWatcher implements TextWatcher {
        private ImageView tv_less;
        private CheckBox cb_default;
        private int position;
        private BusinessPackageBean item;

        public MyTextWatcher(ImageView tv_less, CheckBox cb_default, int position,BusinessPackageBean item) {
            this.tv_less = tv_less;
            this.cb_default = cb_default;
            this.position = position;
            this.item=item;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString();
            // Any non-empty text other than "0" selects the row and stores the typed text as num.
            // Empty text or "0" deselects the row and removes its key without notifying the
            // activity.
            if (!TextUtils.isEmpty(content) && !"0".equals(content)) {
                tv_less.setBackground(getContext().getDrawable(R.drawable.add_red_left_bg));
                tv_less.setImageResource(R.mipmap.less_white);
                //设置checkbox选中
                BusinessPackageBean packageBean = item;
                packageBean.setNum(content);
                setMap(position, packageBean);
                cb_default.setChecked(true);
            } else {
                tv_less.setBackground(getContext().getDrawable(R.drawable.add_gray_left_bg));
                tv_less.setImageResource(R.mipmap.less_gray);
                checkMap.remove(position);
                cb_default.setChecked(false);
            }
        }
    }

    /**
     * The current watcher is kept in the field's tag, so a rebind detaches the old one first and
     * watchers never stack on the same EditText.
     */
    private void setEditText(EditText et, ImageView tv_less, CheckBox cb_default, BaseViewHolder helper, int position,BusinessPackageBean item) {
        if (et.getTag() instanceof TextWatcher){
            et.removeTextChangedListener((TextWatcher) et.getTag());
        }
        MyTextWatcher ss = new MyTextWatcher(tv_less, cb_default, position,item);
        et.addTextChangedListener(ss);
        et.setTag(ss);
    }
}
