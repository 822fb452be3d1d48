/*
 * Renders a label image from the PrintLabel handed over in the Intent and sends it to whichever
 * Bluetooth printer the App instance flags as connected. On a tap, initViewsOne inflates a print
 * layout, fills it with a barcode and text, and lays it out at a fixed 376x650 pixels.
 * PrintBitmapUitl3 then builds a fresh LruCache and draws the view into it under one fixed key,
 * and startPrint reads that bitmap back. The cache, its soft-reference side map and bitmapView are
 * shared fields, so the layout, render and print steps must run in that order. If neither printer
 * flag is set, PrintActivity is opened instead.
 */
package com.obreno.thacustomer.print;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.welmelio.print.MPrintPP2;
import com.welmelio.print.listener.OnSetThicknessListener;
import com.welmelio.print.util.LogUtil;
import com.welmelio.print.util.ThreadUtils;
import com.lanlavo.sdk.client.BluetoothApi;
import com.lanlavo.sdk.client.callback.printer.OnDevPrintStatusListener;
import com.obreno.thacustomer.App;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.base.BizActivity;
import com.obreno.thacustomer.base.BizViewModel;
import com.obreno.thacustomer.bean.PrintLabel;
import com.obreno.thacustomer.databinding.ActivityOrderPrintMemoBinding;
import com.obreno.thacustomer.uitls.BitmapUtil;
import com.obreno.thacustomer.uitls.ToastUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @Description: MoMo打印
 */

public class PrintOrderMoMoActivity extends BizActivity<BizViewModel, ActivityOrderPrintMemoBinding> {

    private TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10;
    private LinearLayout llCod;
    private ImageView iv1;
    private TextView tvPrint;
    /**
     * Null until the first tap and re-inflated on every print, which is why createBitMoMoMap
     * checks it before drawing.
     */
    View bitmapView;//开始打印的布局

    /**
     * Replaced by each PrintBitmapUitl3 call and set to null by recyclePrintBimap, so any lookup
     * after recycling needs PrintBitmapUitl3 to run again first.
     */
    private LruCache<String, Bitmap> mMemoryCache;
    /**
     * Second-level store filled by the LruCache's entryRemoved, so getBitmapFromMemCache can still
     * return a bitmap after it leaves the LRU.
     */
    private ConcurrentHashMap<String, SoftReference<Bitmap>> currentHashmap = new ConcurrentHashMap<String, SoftReference<Bitmap>>();
    private SoftReference<Bitmap> softBitmap;

    @Override
    public Class<BizViewModel> providerVMClass() {
        return BizViewModel.class;
    }

    @Override
    public void initSetup() {
        initView();
        // Runs before any tap, so it only creates the cache; createBitMoMoMap returns early
        // because bitmapView is still null.
        PrintBitmapUitl3();
    }

    private void initView() {
        tvPrint = findViewById(R.id.tv_print);
        // the label its caller hands over (extra "data") prints on a tap
        final PrintLabel label = (PrintLabel) getIntent().getSerializableExtra("data");
        tvPrint.setOnClickListener(v -> {
            if (label != null) {
                initViewsOne(label);
            }
        });
    }

    /**
     * MoMo打印
     */
    public void initViewsOne(PrintLabel data) {
        bitmapView = LayoutInflater.from(this).inflate(R.layout.layout_bitmap_print_memo, null, false);
        LinearLayout layout = bitmapView.findViewById(R.id.ll_all);
        iv1 = bitmapView.findViewById(R.id.iv1);
        tv1 = bitmapView.findViewById(R.id.tv1);
        tv2 = bitmapView.findViewById(R.id.tv2);
        tv3 = bitmapView.findViewById(R.id.tv3);
        tv4 = bitmapView.findViewById(R.id.tv4);
        tv5 = bitmapView.findViewById(R.id.tv5);
        tv6 = bitmapView.findViewById(R.id.tv6);
        tv7 = bitmapView.findViewById(R.id.tv7);
        tv8 = bitmapView.findViewById(R.id.tv8);
        tv9 = bitmapView.findViewById(R.id.tv9);
        tv10 = bitmapView.findViewById(R.id.tv10);
        llCod = bitmapView.findViewById(R.id.ll_cod);
        // A failed barcode encode is only printed to the log: iv1 stays empty and the label is
        // still rendered and sent.
        try {
            iv1.setImageBitmap(BitmapUtil.CreateOneDCode(data.getBillCode(), 600, 100));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        tv1.setText(data.getBillCode());
        tv3.setText(data.getSenderName() + "\n" + data.getSenderPhone());
        tv4.setText(data.getSenderAddr());
        tv6.setText(data.getReceiverName() + "\n" + data.getReceiverPhone());
        tv7.setText(data.getReceiverAddr());
        // A zero or negative COD value hides the whole ll_cod row instead of printing an amount.
        if (data.getCodFee() > 0) {
            tv9.setText(data.getCodFee() + " THB");
        } else {
            llCod.setVisibility(View.GONE);
        }
        // An empty remark and the literal text "null" are both treated as absent, which hides
        // tv10.
        if (TextUtils.isEmpty(data.getRemark()) || "null".equals(data.getRemark())) {
            tv10.setVisibility(View.GONE);
        } else {
            tv10.setText(data.getRemark());
        }
        // Appends an empty vertical container with a 5px top margin, 5px padding and colour (162,
        // 205, 90) at the end of ll_all before the layout is measured.
        LinearLayout layout1 = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParamsMain = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsMain.setMargins(0, 5, 0, 0);
        layout1.setLayoutParams(layoutParamsMain);
        layout1.setBackgroundColor(Color.argb(255, 154 + 8, 201 + 4, 85 + 5));
        layout1.setPadding(5, 5, 5, 5);
        layout1.setOrientation(LinearLayout.VERTICAL);
        layout.addView(layout1);
        // Must run before rendering: loadBitmapFromView sizes the bitmap from
        // getWidth()/getHeight(), which stay 0 on a view that was never laid out, and
        // Bitmap.createBitmap throws IllegalArgumentException for a zero size.
        layoutView(bitmapView, 376, 650);
        // Builds a new cache and draws the freshly laid-out view into it, so startPrint below
        // finds this label's bitmap under the shared key.
        PrintBitmapUitl3();
        startPrint();
    }


    private void startPrint() {
        if (App.instance.isAilixiongConnect || App.instance.isMiaoMiaoConnect) {
            // Must equal the key used in createBitMoMoMap, or the lookup returns null and nothing
            // prints.
            String SINGLE_ITEM = "1008688";
            Bitmap bitmap = getBitmapFromMemCache(SINGLE_ITEM);
            // The isAilixiongConnect branch wins when both flags are set; its send runs on a new
            // thread, and the flag is checked again there because it may change before the thread
            // starts.
            if (App.instance.isAilixiongConnect) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (App.instance.isAilixiongConnect) {
                            if (bitmap != null && !bitmap.isRecycled()) {
                                //多个图片集
                                List<Bitmap> list = new ArrayList<>();
                                list.add(bitmap);
                                // Passed as the copy count, so one label prints per tap.
                                int times=1;//打印一份
                                MPrintPP2.getInstance().startPrintBitmap(times, 1, bitmap, new OnSetThicknessListener() {
                                    @Override
                                    public void onSetThickness(boolean b, String s) {
                                        LogUtil.e("onSetThickness：b = " + b + "，s = " + s);
                                    }
                                });
                            } else {
                                // Reached when the cached bitmap is null or already recycled, so
                                // no data goes to the printer.
                                LogUtil.e("爱立熊打印机未连接");
                            }
                        } else {
                            // The toast is posted back to the UI thread because this code is
                            // running on the worker thread.
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showCenter(PrintOrderMoMoActivity.this, "Device not connected");
                                }
                            });
                        }

                    }
                }).start();
            } else if (App.instance.isMiaoMiaoConnect) {
                // This branch sends from the calling thread, and its three status callbacks take
                // no action.
                if (bitmap != null && !bitmap.isRecycled()) {
                    //MiaoMiao打印
                    BluetoothApi.printImg(bitmap, new OnDevPrintStatusListener() {
                        @Override
                        public void onDevDataSendFinish() {

                        }

                        @Override
                        public void onDevDataSendFailed(int i, String s) {

                        }

                        @Override
                        public void onDevPrintFinish() {

                        }
                    }, 1);
                }
            }
        } else {
            // No printer flag is set, so the user is sent to PrintActivity instead of printing.
            startActivity(new Intent(this, PrintActivity.class));
        }
    }

    /**
     * EXACTLY specs make the measured size equal the requested one; for example, 376 and 650 give
     * a view laid out at 376x650 whatever its children ask for.
     */
    private void layoutView(View v, int width, int height) {
        int measuredWidth, measuredHeight;
        int widthSpec, heightSpec;
        v.layout(0, 0, width, height);
        measuredWidth = width;
        measuredHeight = height;
        widthSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth,
                View.MeasureSpec.EXACTLY);
        heightSpec = View.MeasureSpec.makeMeasureSpec(measuredHeight,
                View.MeasureSpec.EXACTLY);
        v.measure(widthSpec, heightSpec);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    private void createBitMoMoMap() {
        // the print layout only exists once initViewsOne has inflated it
        if (bitmapView == null) {
            return;
        }
        String SINGLE_ITEM = "1008688";
        // The LruCache keeps the strong reference, so the bitmap stays alive while it is cached
        // even though this field holds only a soft one.
        softBitmap = new SoftReference<Bitmap>(loadBitmapFromView(bitmapView));
        addBitmapToMemoryCache(SINGLE_ITEM, softBitmap.get());
    }

    private Bitmap loadBitmapFromView(View v) {
        // RGB_565 has no alpha and uses 2 bytes per pixel, so a 376x650 label takes 488,800 bytes,
        // counted by sizeOf as 477 KB.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bitmap);
        // Filling with white first gives a white background wherever the layout draws nothing,
        // since RGB_565 cannot hold transparency.
        c.drawColor(Color.WHITE);
        v.layout(0, 0, v.getWidth(), v.getHeight());
        v.draw(c);
        return bitmap;
    }

    private void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // Only stores the bitmap when neither the LRU nor the soft map already returns one for the
        // key, so an existing entry is not replaced.
        if (getBitmapFromMemCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    /**
     * Checks the LRU first, then falls back to the soft map; it returns null when both miss or the
     * soft reference has been cleared.
     */
    public Bitmap getBitmapFromMemCache(String key) {
        try {
            if (mMemoryCache.get(key) == null) {
                if (currentHashmap.get(key) != null) {
                    return currentHashmap.get(key).get();
                }
            }
            return mMemoryCache.get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mMemoryCache.get(key);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_order_print_memo;
    }

    /**
     * Clearing the SoftReference only drops the reference and does not recycle the bitmap, and
     * after this call PrintBitmapUitl3 must run again before any cache use.
     */
    public void recyclePrintBimap() {
        if (softBitmap.get() != null) {
            softBitmap.clear();
            softBitmap = null;
        }
        if (mMemoryCache != null) {
            mMemoryCache.evictAll();
            mMemoryCache = null;
        }
        if (currentHashmap != null) {
            currentHashmap.clear();
            currentHashmap = null;
        }
    }

    public void PrintBitmapUitl3() {
        // Both values are in KB to match sizeOf; for example, a 256 MB heap gives 262,144 KB, so
        // the cache holds up to 32,768 KB.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 8;
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount() / 1024;
            }
            @Override
            protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                // LruCache calls this on eviction, explicit removal, replacement and evictAll, so
                // the old bitmap moves into currentHashmap as a soft reference instead of becoming
                // unreachable.
                if (oldValue != null) {
                    currentHashmap.put(key, new SoftReference<Bitmap>(oldValue));
                }
            }
        };
        createBitMoMoMap();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //MiaoMiao反注册
        BluetoothApi.unregisterBT(this);
    }
}
