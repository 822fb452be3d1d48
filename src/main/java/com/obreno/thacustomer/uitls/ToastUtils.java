/*
 * Shows messages as Android toasts in three ways. A delayed path posts a runnable to the main
 * looper and reuses the shared static toast. A centred single toast avoids re-showing the same
 * message. Custom centred toasts use their own view and are kept in mToast. The delayed path and
 * SingletonToastShortCenter share the toast field, so whichever creates it first fixes its gravity
 * and duration. showCenter and showCenterLong cancel the previous mToast before showing a new one,
 * so only one custom toast is visible at a time.
 */
package com.obreno.thacustomer.uitls;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obreno.thacustomer.App;
import com.obreno.thacustomer.R;

public class ToastUtils {
    /**
     * Bound to the main looper, so runnables posted from any thread touch toasts on the UI thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    public static Toast toast;//初始化一个toast对象
    /**
     * These timestamps and the last message are read and written only by
     * SingletonToastShortCenter.
     */
    private static long oneTime;
    private static long twoTime;
    private static String oldMsg;
    private static Toast mToast;

    /**
     * Toast的形式展示文字信息
     *
     * @param context
     * @param msg     要展示的消息
     */
    public static void showTextToast(Context context, String msg) {
        // Null or empty messages are dropped without showing anything.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        handler.removeMessages(0);
        ToastRunnable runnable = new ToastRunnable(context, msg, Toast.LENGTH_LONG);
        // The message appears about 100 ms later, on the main thread.
        handler.postDelayed(runnable, 100);//延迟100ms
    }

    public static void showTextToast(final String msg) {
        // Waits 100 ms on a new thread and then takes the handler path, which adds another 100 ms.
        // It uses App.instance, so callers need no context. If the thread is interrupted during
        // the sleep, nothing is shown.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);

                    showTextToast(App.instance, msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    //通过handler延迟展示
    static class ToastRunnable implements Runnable {
        String msg;
        int duration;
        Context context;

        public ToastRunnable(Context context, String msg, int duration) {
            // Keeps the application context, so the pending runnable does not hold an activity.
            this.context = context.getApplicationContext();
            this.msg = msg;
            this.duration = duration;
        }

        @Override
        public void run() {
            try {
                // Only the first run creates the toast, and later runs change only its text, so
                // the duration used at creation stays for all later messages.
                if (toast == null) {
                    toast = Toast.makeText(context, msg, duration);
                } else {
                    toast.setText(msg);
                }
                // Any Throwable while building or showing the toast is swallowed, and nothing is
                // shown.
                toast.show();
            } catch (Throwable e) {
            }

        }
    }

    /**
     * 单例Toast
     *
     * @param context
     * @param msg
     */
    public static void SingletonToastShortCenter(Context context, String msg) {
        // Gravity is set to centre only when this method creates the toast itself; a toast created
        // first by the delayed path keeps that path's position.
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            // A repeat of the last message is shown again only when the time check passes, while a
            // different message replaces the text and is shown at once.
            if (msg.equals(oldMsg)) {
                if (twoTime - oneTime > Toast.LENGTH_SHORT) {
                    toast.show();
                }
            } else {
                oldMsg = msg;
                toast.setText(msg);
                toast.show();

            }
        }
        oneTime = twoTime;
    }

    //在中间显示的toast
    public static void showCenter(Context context, String msg) {
        if (context == null) return;
        if (mToast != null) {
            mToast.cancel();
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Text size 14 is in sp, and the padding values are in pixels.
        TextView tvContent = new TextView(context);
        tvContent.setTextColor(Color.WHITE);
        tvContent.setTextSize(14);
        tvContent.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tvContent.setPadding(40, 20, 40, 20);
        tvContent.setLayoutParams(layoutParams);

        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(layoutParams);
        layout.setBackgroundResource(R.drawable.boader_radius_bg_black);
        layout.addView(tvContent);
        mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        // setView replaces the standard toast layout, so the visible text comes from tvContent,
        // which is set just below.
        mToast.setView(layout);
        mToast.setMargin(0, 0);
        tvContent.setText(msg);
        mToast.show();


    }

    //在中间显示的toast
    public static void showCenterLong(Context context, String msg) {
        if (context == null) return;
        if (mToast != null) {
            mToast.cancel();
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView tvContent = new TextView(context);
        tvContent.setTextColor(Color.WHITE);
        tvContent.setTextSize(14);
        tvContent.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tvContent.setPadding(40, 20, 40, 20);
        tvContent.setLayoutParams(layoutParams);

        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(layoutParams);
        layout.setBackgroundResource(R.drawable.boader_radius_bg_black);
        layout.addView(tvContent);
        // Built the same way as in showCenter, but shown with LENGTH_LONG.
        mToast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setView(layout);
        mToast.setMargin(0, 0);
        tvContent.setText(msg);
        mToast.show();


    }


}
