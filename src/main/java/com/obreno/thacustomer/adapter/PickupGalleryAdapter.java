/*
 * Binds a photo grid whose header-type cell is a camera tile and whose body-type cells each show
 * one photo with a delete button. Taps on the camera tile go to the adapter's child click
 * listener. Deleting a photo removes it from the list and then asks the owning PickupActivity to
 * update its verify status background.
 */
package com.obreno.thacustomer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.ListBean;
import com.obreno.thacustomer.bean.PickupGalleryBean;
import com.obreno.thacustomer.ui.activity.PickupActivity;
import com.obreno.thacustomer.uitls.OnMultiClickListener;

import java.util.List;

public class PickupGalleryAdapter extends BaseMultiItemQuickAdapter<PickupGalleryBean, BaseViewHolder> {

    /**
     * Item types set on PickupGalleryBean items pick the layout: 1 for the camera tile and 2 for a
     * photo.
     */
    public static final  int HEADER = 1;
    public static final  int BODY = 2;

    private final PickupActivity pickupActivity;

    public PickupGalleryAdapter(PickupActivity pickupActivity, List<PickupGalleryBean> data) {
        super(data);
        this.pickupActivity = pickupActivity;
        ListBean listBean = new ListBean();
        listBean.setItemType(HEADER);
        addItemType(HEADER, R.layout.item_camera);
        addItemType(BODY, R.layout.item_gallery);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final PickupGalleryBean bean) {
        // The camera tap passes the layout position minus the header count to the child click
        // listener, so the index refers to the data list.
        if(1 == helper.getItemViewType()){
            helper.getView(R.id.ll_camera).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));
        }else if(2 == helper.getItemViewType()){
            ImageView iv_photo = helper.itemView.findViewById(R.id.iv_photo);
            RelativeLayout rl_delete = helper.itemView.findViewById(R.id.rl_delete);
            rl_delete.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The position is read at tap time, not at bind time, so it stays correct
                    // after earlier photos have been removed.
                    int position = helper.getLayoutPosition();
                    remove(position);
                    if (pickupActivity != null) {
                        pickupActivity.setOrderVerifyStatusBackground();
                    }
                }
            });
            // Glide loads the photo URL into the cell and is tied to the adapter's context.
            Glide.with(getContext()).load(bean.getPhotoUrl()).into(iv_photo);
        }
    }
}
