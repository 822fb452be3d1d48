/*
 * Shows Bluetooth devices as a single-choice list, with one row per device showing its name,
 * address and a checkbox. The selection is the position stored in isCheck. convert checks the box
 * only at that layout position. setCheckStuta moves the selection and redraws every row so the old
 * box clears. getCheckItem returns the device at the selected position.
 */
package com.obreno.thacustomer.adapter;

import android.bluetooth.BluetoothDevice;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obreno.thacustomer.R;

import java.util.ArrayList;
import java.util.List;

public class SelectBlueToothAdapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {

    private List<Boolean> isCheckList = new ArrayList<>();
    private int isCheck = 0;//选中位置的条目
    private OnCheckListener onCheckListener;

    public SelectBlueToothAdapter(List<BluetoothDevice> datas) {
        super(R.layout.adapter_bluetooth, datas);

    }

    @Override
    protected void convert(BaseViewHolder helper, BluetoothDevice item) {
        TextView blueName = helper.getView(R.id.tv_blue_name);
        TextView blueMac = helper.getView(R.id.tv_blue_mac);
        CheckBox isLeague = helper.getView(R.id.tv_choice);
        if (item != null) {
            // The name is cleared when the device reports none.
            if (item.getName() != null) {
                blueName.setText(item.getName());
            } else {
                blueName.setText("");
            }
            blueMac.setText(item.getAddress());
        }
        // Both branches set the box explicitly because a recycled row keeps its previous checked
        // state.
        if (helper.getLayoutPosition() == isCheck) {
            isLeague.setChecked(true);
        } else {
            isLeague.setChecked(false);
        }

    }

    /**
     * Returns null for an empty list; otherwise the device at isCheck, which starts at position 0.
     */
    public BluetoothDevice getCheckItem() {
        if (getData().size() == 0) {
            return null;
        }
        return getData().get(isCheck);
    }

    public void setCheckStuta(int selectItem) {
        this.isCheck = selectItem;
        notifyDataSetChanged();
    }

    public void setListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    /**
     * Callback type that reports a position as an int; setListener stores it.
     */
    public interface OnCheckListener {
        void onCheck(int selectItem);
    }


}
