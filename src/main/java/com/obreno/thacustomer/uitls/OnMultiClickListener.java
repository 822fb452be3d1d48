/*
 * Click listener that ignores rapid repeats: onClick forwards to onMultiClick only when at least
 * minClickDelayTime ms (3000 by default) have passed since the last accepted click.
 */
package com.obreno.thacustomer.uitls;

import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener {


    private  int minClickDelayTime = 3000;
    private long lastClickTime;

    public OnMultiClickListener() {
    }

    public OnMultiClickListener(int minClickDelayTime) {
        this.minClickDelayTime = minClickDelayTime;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click passes, and rejected clicks leave the
        // timer unchanged.
        if (currentTime - lastClickTime >= minClickDelayTime) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    /**
     * 点击事件
     *
     * @param v
     */
    public abstract void onMultiClick(View v);

}
