/*
 * Renders a shipping label into a bitmap and sends it to a connected Bluetooth label printer.
 * initViewsOne inflates the label layout, fills the barcode, sender, receiver, COD and remark
 * fields, and lays the view out 376 px wide. PrintBitmapUitl3 then builds a fresh LruCache and
 * draws the view into a bitmap stored under the fixed key "1008688". startPrint reads that bitmap
 * back and picks a printer from the App connection flags, or opens PrintActivity when neither is
 * set. Bitmaps that leave the LruCache are kept as soft references in currentHashmap, and
 * recyclePrintBimap drops all of this cached state.
 */
package com.obreno.thacustomer.uitls;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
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
import com.obreno.thacustomer.bean.PrintLabel;
import com.obreno.thacustomer.mk.UserInfoMk;
import com.obreno.thacustomer.print.PrintActivity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @ClassName : PrintLabelUtil
 */
public class PrintLabelUtil {

    private ImageView iv1;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;
    private TextView tv6;
    private TextView tv7;
    private TextView tv8;
    private TextView tv9;
    private TextView tv10;
    private LinearLayout llCod;
    private LinearLayout llRemark;
    private TextView tvFlag;
    private ImageView ivLogo;
    private LinearLayout llLogo;
    private LruCache<String, Bitmap> mMemoryCache;
    private SoftReference<Bitmap> softBitmap;
    /**
     * Set by initViewsOne and drawn into the bitmap by createBitMoMoMap.
     */
    View bitmapView;
    private Context context;
    // 保存从LruCache中移除的位图，使用软引用
    private ConcurrentHashMap<String, SoftReference<Bitmap>> currentHashmap = new ConcurrentHashMap<>();
    private TextView tvPrint;
    public PrintLabelUtil(Context context) {
        this.context = context;
    }


    /**
     * Each call inflates a new layout and reassigns every view field, so only the latest label's
     * views are held.
     */
    public void initViewsOne(PrintLabel printLabel) {
        bitmapView = LayoutInflater.from(context).inflate(R.layout.layout_bitmap_print_memo, null, false);
        LinearLayout ll_all = bitmapView.findViewById(R.id.ll_all);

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
        llRemark = bitmapView.findViewById(R.id.ll_remark);
        tvFlag = bitmapView.findViewById(R.id.tv_flag);
        ivLogo = bitmapView.findViewById(R.id.iv_logo);
        llLogo = bitmapView.findViewById(R.id.ll_logo);


        String code = "";
        // getBillCode must not return null here, or isEmpty throws; a bill code of "null" or ""
        // makes the order id the printed code.
        if ("null".equals(printLabel.getBillCode()) || printLabel.getBillCode().isEmpty()) {

            code = printLabel.getOrderId();
        } else {
            code = printLabel.getBillCode();
        }

        try {
            // The barcode is 600x100; on a WriterException the image stays empty and the label
            // still prints.
            iv1.setImageBitmap(BitmapUtil.CreateOneDCode(code, 600, 100));
        } catch (WriterException e) {
            Log.i("print","打印异常");
            e.printStackTrace();
        }

        tv1.setText(code);
        tv3.setText(printLabel.getSenderName() + "\n" + printLabel.getSenderPhone());
        tv4.setText(printLabel.getSenderAddr());
        tv6.setText(printLabel.getReceiverName() + "\n" + printLabel.getReceiverPhone());
        tv7.setText(printLabel.getReceiverAddr());

        // COD is shown only for a VIP user whose COD is non-null, not "null", non-empty and above
        // zero. Non-numeric text makes Double.parseDouble throw NumberFormatException, which is
        // not caught here. Example: "150" shows "150 THB", while "0" hides the COD row.
        boolean isCod = (printLabel.getCod() != null) && (!"null".equals(printLabel.getCod())) && (!printLabel.getCod().isEmpty());

        if (isCod && UserInfoMk.INSTANCE.getVipType()
                && Double.parseDouble(printLabel.getCod()) > 0) {
            tv9.setText(printLabel.getCod() + " THB");
        } else {
            llCod.setVisibility(View.GONE);
        }


        // A remark that is empty or the text "null" hides the whole remark row.
        if (!TextUtils.isEmpty(printLabel.getRemark()) && !"null".equals(printLabel.getRemark())) {

            tv10.setText(printLabel.getRemark());
        } else {
            llRemark.setVisibility(View.GONE);
        }





        // Appends a green vertical LinearLayout with a 5 px top margin and 5 px padding to the end
        // of ll_all.
        LinearLayout view = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 5, 0, 0);
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(Color.argb(255, 162, 205, 90));
        view.setPadding(5, 5, 5, 5);
        view.setOrientation(LinearLayout.VERTICAL);
        // measure(0, 0) passes UNSPECIFIED for both specs, and the height is read before the extra
        // view is added.
        ll_all.measure(0, 0);
        ll_all.addView(view);

        // The view must be laid out before PrintBitmapUitl3 runs, because loadBitmapFromView sizes
        // its bitmap from getWidth and getHeight.
        layoutView(bitmapView, 376, ll_all.getMeasuredHeight());
        PrintBitmapUitl3();

        // Runs after the bitmap is cached, because startPrint reads it back by key.
        startPrint();
    }


    /**
     * 开始打印，未连接打印机时跳转到打印页面
     */
    private void startPrint() {
        // When both flags are set, the isAilixiongConnect branch wins.
        if (App.instance.isAilixiongConnect || App.instance.isMiaoMiaoConnect) {
            // May be null when the LruCache lost the entry and the soft copy has also been
            // cleared.
            final Bitmap bitmap = getBitmapFromMemCache("1008688");
            if (App.instance.isAilixiongConnect) {
                // This printer call runs on a new worker thread, which checks the flag again; the
                // toast is posted back to the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (App.instance.isAilixiongConnect) {
                            if (bitmap != null && !bitmap.isRecycled()) {
                                List<Bitmap> bitmaps = new ArrayList<>();
                                bitmaps.add(bitmap);
                                MPrintPP2.getInstance().startPrintBitmap(1, 1, bitmap, new OnSetThicknessListener() {
                                    @Override
                                    public void onSetThickness(boolean b, String s) {
                                        LogUtil.e( "onSetThickness：b = " + b + "，s = " + s);
                                    }
                                });
                            } else {
                                LogUtil.e("爱立熊打印机未连接");
                            }
                        } else {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showCenter(context, "Device not connected");
                                }
                            });
                        }
                    }
                }).start();
            } else if (App.instance.isMiaoMiaoConnect) {
                // Without a usable bitmap this branch returns and prints nothing.
                if (bitmap == null || bitmap.isRecycled()) {
                    return;
                }
                BluetoothApi.printImg(bitmap, new OnDevPrintStatusListener() {
                    @Override
                    public void onDevDataSendFailed(int errorcode, String errorString) {
                    }

                    @Override
                    public void onDevDataSendFinish() {
                    }

                    @Override
                    public void onDevPrintFinish() {
                    }
                }, 1);
            }
        } else {
            // With no printer connected, only PrintActivity is opened; this method does not send
            // the rendered label anywhere.
            Intent printIntent = new Intent(context, PrintActivity.class);
            context.startActivity(printIntent);
        }
    }


    //加载视图的方法
    private void layoutView(View view, int width, int height) {
        // EXACTLY fixes the width at the given pixels, while UNSPECIFIED lets the height grow to
        // whatever the content needs.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        // 指定了高度的规则
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);

        // Measuring and then laying out gives the view nonzero getWidth and getHeight;
        // Bitmap.createBitmap throws if either is 0.
        view.measure(measuredWidth, measuredHeight);
        view
                .layout(0, 0, view.getMeasuredWidth(),
                        view.getMeasuredHeight());

    }

    //创建图片缓存,这里使用的软引用
    private void createBitMoMoMap() {
        // softBitmap is what recyclePrintBimap clears later, and the fixed key is the one
        // startPrint reads.
        softBitmap = new SoftReference<>(loadBitmapFromView(bitmapView));
        addBitmapToMemoryCache("1008688", softBitmap.get());
    }

    /**
     * 将View绘制到bitmap上面，并返回这个bitmap
     *
     * @param view
     * @return
     */
    private Bitmap loadBitmapFromView(View view) {
        // RGB_565 takes 2 bytes per pixel and has no alpha, so the canvas is filled white first; a
        // 376x600 label takes about 441 KB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.layout(0, 0, view.getWidth(), view.getHeight());
        view.draw(canvas);
        return bitmap;
    }

    //向缓存中添加图片
    private void addBitmapToMemoryCache(String kye, Bitmap bitmap) {
        // Puts only when getBitmapFromMemCache finds nothing under the key, and that lookup
        // includes soft copies in currentHashmap.
        if (getBitmapFromMemCache(kye) == null) {
            mMemoryCache.put(kye, bitmap);
        }
    }

    @SuppressWarnings("null")
    public Bitmap getBitmapFromMemCache(String key) {
        try {
            // Checks for a soft copy of an evicted entry when the LruCache misses; that copy is
            // null once the collector has cleared it.
            if (mMemoryCache.get(key) == null && currentHashmap.get(key) != null) {
                return currentHashmap.get(key).get();
            }
            return mMemoryCache.get(key);
        } catch (Exception e) {
            e.printStackTrace();
            return mMemoryCache.get(key);
        }
    }


    /**
     * 回收打印工具类Bitmap
     */
    public void recyclePrintBimap(){
        // softBitmap is null until PrintBitmapUitl3 has run, and again after this cleanup.
        if (softBitmap!=null && softBitmap.get()!=null){
            // Releases the references and leaves the bitmap to the garbage collector.
            softBitmap.clear();
            softBitmap=null;
        }
        // After this, mMemoryCache is null, so PrintBitmapUitl3 must run again before
        // getBitmapFromMemCache or startPrint is used.
        if (mMemoryCache!=null){
            // evictAll runs before currentHashmap is cleared, because entryRemoved copies each
            // removed bitmap into that map.
            mMemoryCache.evictAll();
            mMemoryCache = null;
        }
        if (currentHashmap!=null){
            currentHashmap.clear();
            currentHashmap=null;
        }

    }

    public void PrintBitmapUitl3() {

        // maxMemory is in bytes and is converted to KB to match sizeOf. Example: a 256 MB heap
        // gives 262144 KB and a cache of 32768 KB.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // 使用最大可用内存值的1/8作为缓存的大小。
        int cacheSize = maxMemory / 8;
        // entryRemoved below writes into this map, so it must exist before any entry leaves the
        // cache.
        if (currentHashmap == null) {
            currentHashmap = new ConcurrentHashMap<>();
        }
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // 以KB为单位衡量每张图片的大小
                return bitmap.getByteCount() / 1024;
            }

            @Override
            protected void entryRemoved(boolean evicted, String key,
                                        Bitmap oldValue, Bitmap newValue) {
                // entryRemoved also fires for replaced entries and for evictAll, and each case
                // keeps a soft copy.
                if (oldValue != null) {
                    // 被移除的bitmap添加到软引用中
                    currentHashmap.put(key, new SoftReference<>(oldValue));
                }

            }
        };
        // Must follow the cache assignment, because createBitMoMoMap puts the bitmap into
        // mMemoryCache.
        createBitMoMoMap();
    }

}
