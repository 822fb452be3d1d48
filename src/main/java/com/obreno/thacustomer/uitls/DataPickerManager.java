/*
 * Shows a date-time picker dialog from the pickerview library and reports the chosen time through
 * the caller's OnTimeSelectListener. Each showDataPicker overload computes a range from today and
 * stores the built TimePickerView in the shared field. The first two overloads rebuild it on every
 * call. The string-based overload builds it only once and afterwards only moves the preselected
 * date. isDismiss closes whatever dialog the field currently holds.
 */
package com.obreno.thacustomer.uitls;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obreno.thacustomer.R;

import java.util.Calendar;
import java.util.Date;

public class DataPickerManager {

    /**
     * Shared by all overloads. Once a picker exists, later calls to the third overload keep the
     * listener, range and context it was built with.
     */
    private TimePickerView timePickerView;

    public void showDataPicker(Context context, final OnTimeSelectListener timeSelectListener) {

        /**
         * 设置开始数据为程序运行日期前推15天
         */
        final Calendar startDate = Calendar.getInstance();

        // The range runs from fifteen days back through now; called on the 20th, the earliest
        // selectable day is the 5th.
        startDate.add(Calendar.DAY_OF_MONTH, -15);

        timePickerView = new TimePickerBuilder(context, timeSelectListener)
                .setRangDate(startDate, Calendar.getInstance())
                .setCancelText(context.getString(R.string.cancel))
                .setSubmitText(context.getString(R.string.ok))
                .setSubmitColor(Color.RED)
                .setCancelColor(ContextCompat.getColor(context, R.color.colorGrayText))
                .setLabel("", "", "", "", "", "")
                .build();
        timePickerView.setDate(Calendar.getInstance());//注：根据需求来决定是否使用该方法（一般是精确到秒的页面需要，其他不需要）
        timePickerView.show();
    }

    public void showDataPicker(Context context, int afterTime,final OnTimeSelectListener timeSelectListener) {

        /**
         * 设置开始日期为程序运行日期后推afterTime天
         */
        final Calendar endDate = Calendar.getInstance();

        // afterTime is added to today and passed as the first range bound, with now as the second,
        // so -7 gives the window from a week ago up to now.
        endDate.add(Calendar.DAY_OF_MONTH, afterTime);

        timePickerView = new TimePickerBuilder(context, timeSelectListener)
                .setRangDate(endDate, Calendar.getInstance())
                .setCancelText(context.getString(R.string.cancel))
                .setSubmitText(context.getString(R.string.ok))
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setLabel("", "", "", "", "", "")
                .build();
        timePickerView.setDate(Calendar.getInstance());//注：根据需求来决定是否使用该方法（一般是精确到秒的页面需要，其他不需要）
        timePickerView.show();
    }

    public void showDataPicker(Context context,String startDate, int afterTimeval,final OnTimeSelectListener timeSelectListener) {

        // An empty date string means no picker is shown at all.
        if (TextUtils.isEmpty(startDate)) {
            return;
        }

        /**
         * 设置开始日期为程序运行日期后推afterTimeval + 1天
         */
        final Calendar maxDate = Calendar.getInstance();

        // The lower bound is today plus afterTimeval + 1 days; an afterTimeval of -31 puts it 30
        // days back.
        maxDate.add(Calendar.DAY_OF_MONTH, afterTimeval + 1);

        /**
         * 设置当前日期
         */

        Calendar currentDate = Calendar.getInstance();

        try {
            // Keeps the text after the first colon with all colons removed, so "label:abc" becomes
            // "abc" for DateUtil.strToDate. Input without a colon makes substring(-1) throw. That
            // exception, like any failure in parsing or setTime, is swallowed and leaves
            // currentDate at now.
            Date date = DateUtil.strToDate(startDate.substring(startDate.indexOf(":")).replace(":", ""));
            currentDate.setTime(date);
        } catch (Exception e) {
        }

        // Built only when no picker exists yet, so a picker left over from another overload is
        // reused with its own range and listener.
        if (null == timePickerView) {
            timePickerView = new TimePickerBuilder(context, timeSelectListener)
                    .setRangDate(maxDate, Calendar.getInstance())
                    .setCancelText(context.getString(R.string.cancel))
                    .setSubmitText(context.getString(R.string.ok))
                    .setSubmitColor(Color.RED)
                    .setCancelColor(Color.GRAY)
                    .setLineSpacingMultiplier(2.5f)
                    .setItemVisibleCount(5)
                    .setLabel("", "", "", "", "", "")
                    .build();
        }

        timePickerView.setDate(currentDate);//注：根据需求来决定是否使用该方法（一般是精确到秒的页面需要，其他不需要）

        // Skips show when the dialog is already up, so repeated calls only update the selected
        // date.
        if (null != timePickerView && !timePickerView.isShowing())  {
            timePickerView.show();

        }

        if (null != timePickerView && null != timePickerView.getDialogContainerLayout()) {
            // Requires context to be an Activity here; any other Context makes the cast throw
            // ClassCastException.
            StatusBarUtil.getNavigationBarHeight((Activity) context);
        }
    }


    /**
     * to dismiss picker
     *
     */
    public void isDismiss() {
        // Does nothing when no picker has been built or it is already hidden.
        if (null != timePickerView && timePickerView.isShowing()) {
            timePickerView.dismiss();
        }
    }


}
