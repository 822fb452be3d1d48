/*
 * Installs the shared no-data layout as a BaseQuickAdapter's empty view, optionally replacing the
 * text of its tv_nodata view with a prompt from the caller.
 */
package com.obreno.thacustomer.uitls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obreno.thacustomer.R;

public class RefreshEmptyHelp {


    /**
     * 设置空布局
     * @param context
     * @param adapter
     */
    public static void setEmptyView(Context context, BaseQuickAdapter adapter) {
        // Inflated with a null parent, so layout parameters on the layout's root are not applied;
        // each call creates a fresh view.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_no_data, null);
        adapter.setEmptyView(emptyView);
    }

    /**
     * 设置空布局
     * @param context
     * @param adapter
     * @param prompt 自定义提示信息
     */
    public static void setEmptyView(Context context, BaseQuickAdapter adapter,String prompt) {
        View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_no_data, null);
        adapter.setEmptyView(emptyView);
        TextView textView=emptyView.findViewById(R.id.tv_nodata);
        textView.setText(prompt);
    }
}
