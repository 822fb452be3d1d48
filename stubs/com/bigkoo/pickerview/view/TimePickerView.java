// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), written from the project's calls:
// a dialog with a date picker limited to the builder's range; submit hands the picked day to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder builder;
    private final FrameLayout container;
    private final DatePicker datePicker;
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        // A platform DatePicker in an AlertDialog takes the place of the library's wheel views, so
        // it has no hour, minute or second columns.
        datePicker = new DatePicker(builder.context);
        if (builder.startDate != null && builder.endDate != null) {
            long a = builder.startDate.getTimeInMillis();
            long b = builder.endDate.getTimeInMillis();
            datePicker.setMinDate(Math.min(a, b));
            datePicker.setMaxDate(Math.max(a, b));
        }
        container = new FrameLayout(builder.context);
        container.addView(datePicker);
    }

    public void setDate(Calendar date) {
        if (date != null) {
            datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        }
    }

    public void show() {
        if (dialog == null) {
            AlertDialog alert = new AlertDialog.Builder(builder.context)
                    .setView(container)
                    .setNegativeButton(builder.cancelText, null)
                    .setPositiveButton(builder.submitText, (d, which) -> {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        if (builder.listener != null) {
                            builder.listener.onTimeSelect(picked.getTime(), datePicker);
                        }
                    })
                    .create();
            alert.setOnShowListener(d -> {
                Button cancel = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                Button submit = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                if (builder.cancelColor != 0 && cancel != null) cancel.setTextColor(builder.cancelColor);
                if (builder.submitColor != 0 && submit != null) submit.setTextColor(builder.submitColor);
            });
            dialog = alert;
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
