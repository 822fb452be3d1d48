/*
 * Binds BuildingBean rows showing the local and English building names, and two address lines
 * built from address, area, town and city joined by spaces. A distance ending in "KM" is shown
 * when it is positive. Row taps go through OnMultiClickListener to the OnItemDataClickListener set
 * with setOnItemDataClickListener. getItemViewType returns the position, so no two positions share
 * a view type.
 */
package com.obreno.thacustomer.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obreno.thacustomer.App;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.BuildingBean;
import com.obreno.thacustomer.uitls.LanguageSPUtil;
import com.obreno.thacustomer.uitls.OnMultiClickListener;

import java.util.List;

public class BuildingAdapter extends BaseQuickAdapter<BuildingBean, BaseViewHolder> {
    private String language;
    private OnItemDataClickListener mOnItemClickListener;
    public BuildingAdapter(List<BuildingBean> data) {
        super(R.layout.item_building, data);
        // The language is read once from LanguageSPUtil when the adapter is created.
        language = LanguageSPUtil.getInstance(App.instance).getLanguage();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BuildingBean item) {
        TextView tv_title = baseViewHolder.itemView.findViewById(R.id.tv_title);
        TextView tv_content = baseViewHolder.itemView.findViewById(R.id.tv_content);
        TextView tv_title2 = baseViewHolder.itemView.findViewById(R.id.tv_title2);
        TextView tv_content2 = baseViewHolder.itemView.findViewById(R.id.tv_content2);
        TextView tv_km = baseViewHolder.itemView.findViewById(R.id.tv_km);
        String officeBuildName = item.getOfficeBuildName();
        // StringBuilder appends null parts as the text "null", so a missing area yields something
        // like "12 Road null Town City".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(item.getOfficeBuildAddress());
        stringBuilder.append(" ");
        stringBuilder.append(item.getOfficeBuildArea());
        stringBuilder.append(" ");
        stringBuilder.append(item.getOfficeBuildTown());
        stringBuilder.append(" ");
        stringBuilder.append(item.getOfficeBuildCity());

        String officeBuildNameEn = item.getOfficeBuildNameEn();

        StringBuilder stringBuilder1 = new StringBuilder();
        stringBuilder1.append(item.getOfficeBuildAddressEn());
        stringBuilder1.append(" ");
        stringBuilder1.append(item.getOfficeBuildAreaEn());
        stringBuilder1.append(" ");
        stringBuilder1.append(item.getOfficeBuildTownEn());
        stringBuilder1.append(" ");
        stringBuilder1.append(item.getOfficeBuildCityEn());


        // An empty or null name leaves the title TextView's existing text unchanged.
        if (!TextUtils.isEmpty(officeBuildName)) {
            tv_title.setText(officeBuildName);
        }

        if (!TextUtils.isEmpty(officeBuildNameEn)) {
            tv_title2.setText(officeBuildNameEn);
        }

        // Each builder holds at least its three separator spaces, so this check always passes and
        // the content is always set.
        if (!TextUtils.isEmpty(stringBuilder)) {
            tv_content.setText(stringBuilder);
        }

        if (!TextUtils.isEmpty(stringBuilder1)) {
            tv_content2.setText(stringBuilder1);
        }
        // setOnItemDataClickListener must be called before a row is tapped, because the handler
        // calls the listener without a null check.
        baseViewHolder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //得到具体的数据 传递过去
                mOnItemClickListener.onItemDataClick(item);
            }
        });
        // Zero or negative distances leave tv_km with whatever text it already had.
        if (item.getDistance() > 0) {
            tv_km.setText(item.getDistance() + "KM");
        }

    }

    public interface OnItemDataClickListener {
        void onItemDataClick(BuildingBean buildingBean);
    }

    public void setOnItemDataClickListener(OnItemDataClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Returning the position as the view type means each position gets its own view type, so rows
     * at different positions never share a view holder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
