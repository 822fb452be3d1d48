/*
 * Turns a list of PrintLabel records into one rendered label bitmap each and sends them to
 * whichever printer flag is set on App.instance. initViewsOne inflates and fills a label layout
 * for each record, lays it out 376 px wide, and captures it into bitmapList. It then calls
 * PrintBitmapUitl3 and startPrint, in that order. PrintBitmapUitl3 builds an LruCache sized at an
 * eighth of the heap, backed by a soft-reference map that receives entries the cache removes, and
 * caches a copy of the last label under a fixed key. recyclePrintBimap drops the list and both
 * caches.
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
 * 运单打印工具类
 */
public class PrintLabeslUtil {


    /**
     * These view fields are reassigned on every pass of the loop in initViewsOne, so after a call
     * they point at the views of the last label.
     */
    private TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10;
    private TextView tvPrint, tvFlag;
    private ImageView iv1;
    private LinearLayout llCod, llRemark, llLogo;
    private ImageView ivLogo;
    /**
     * Holds the last label inflated by initViewsOne; createBitMoMoMap renders it again for the
     * cache.
     */
    View bitmapView;
    private SoftReference<Bitmap> softBitmap;
    /**
     * Null until PrintBitmapUitl3 runs, and null again after recyclePrintBimap;
     * getBitmapFromMemCache and addBitmapToMemoryCache need it set.
     */
    private LruCache<String, Bitmap> mMemoryCache;
    /**
     * Replaced rather than cleared by initViewsOne and recyclePrintBimap; the print thread reads
     * whatever list this field holds at the moment it runs.
     */
    private List<Bitmap> bitmapList = new ArrayList<>();
    private Context context;
    /**
     * Receives bitmaps that the LruCache removes, as soft references, so a lookup can still find
     * them until the garbage collector clears them; recyclePrintBimap sets it to null and
     * PrintBitmapUitl3 recreates it.
     */
    private ConcurrentHashMap<String, SoftReference<Bitmap>> currentHashmap = new ConcurrentHashMap<>();

    public PrintLabeslUtil(Context context) {
        this.context = context;
    }

    /**
     * 生成标签图片并打印
     */
    public void initViewsOne(List<PrintLabel> list) {
        bitmapList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            bitmapView = LayoutInflater.from(context).inflate(R.layout.layout_bitmap_print_memo, null, false);
            LinearLayout all = (LinearLayout) bitmapView.findViewById(R.id.ll_all);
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
            PrintLabel data = list.get(i);
            String barcode = null;
            //运单号
            if (data.getBillCode() == null || "null".equals(data.getBillCode()) || data.getBillCode().isEmpty()) {
                barcode = data.getOrderId();
            } else {
                barcode = data.getBillCode();
            }
            try {
                // A WriterException leaves iv1 without an image, but the label is still captured
                // and printed, with the code text in tv1.
                iv1.setImageBitmap(BitmapUtil.CreateOneDCode(barcode, 600, 100));//条形码
            } catch (WriterException e) {
                Log.i("print", "打印异常");
                e.printStackTrace();
            }
            tv1.setText(barcode);

            //寄件人信息
            tv3.setText(data.getSenderName() + "\n" + data.getSenderPhone());
            tv4.setText(data.getSenderAddr());

            //收件人信息
            tv6.setText(data.getReceiverName() + "\n" + data.getReceiverPhone());
            tv7.setText(data.getReceiverAddr());

            //代收货款
            if (data.getCod() == null || "null".equals(data.getCod()) || data.getCod().isEmpty() || !UserInfoMk.INSTANCE.getVipType() || Double.parseDouble(data.getCod()) <= 0) {
                llCod.setVisibility(View.GONE);
            } else {
                tv9.setText(data.getCod() + " THB");
            }

            //备注
            if (TextUtils.isEmpty(data.getRemark()) || "null".equals(data.getRemark())) {
                llRemark.setVisibility(View.GONE);
            } else {
                tv10.setText(data.getRemark());
            }

            LinearLayout linearLayout = new LinearLayout(context);
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mParams.setMargins(0, 5, 0, 0);//4个参数按顺序分别是左上右下
            linearLayout.setLayoutParams(mParams);
            linearLayout.setBackgroundColor(Color.argb(255, 162, 205, 90));
            linearLayout.setPadding(5, 5, 5, 5);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            // Spec 0 means UNSPECIFIED with size 0, so the layout reports its natural height
            // before the green strip below is appended.
            all.measure(0, 0);
            all.addView(linearLayout);
            // Each label is fixed at 376 px wide; its height comes from its content.
            layoutView(bitmapView, 376, all.getMeasuredHeight());
            Bitmap bitmap = BitmapUtil.loadBitmapFromView(bitmapView);
            bitmapList.add(bitmap);
        }
        // Must run after the loop, because it re-renders bitmapView, which by now holds the last
        // label.
        PrintBitmapUitl3();
        startPrint();
    }


    /**
     * 开始打印
     */
    private void startPrint() {
        // When both flags are true, the isAilixiongConnect branch wins; when neither is set, the
        // user is sent to PrintActivity instead of printing.
        if (App.instance.isAilixiongConnect || App.instance.isMiaoMiaoConnect) {
            // Read into a local before the thread starts, because the anonymous Runnable can only
            // capture effectively final locals.
            Bitmap bitmap = getBitmapFromMemCache("1008688");
            if (App.instance.isAilixiongConnect) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is checked again on the worker thread, since the connection may
                        // drop between the outer check and the thread running; the message is
                        // posted to the main thread, where Android UI work belongs.
                        if (App.instance.isAilixiongConnect) {
                            if (bitmapList != null && bitmapList.size() > 0) {
                                //***************************开始打印***************//
                                List<Bitmap> mListOne = new ArrayList<>();
                                mListOne.add(bitmap);
                                // Sends the whole bitmapList in one call with a first argument of
                                // 1; the listener only logs the thickness callback.
                                MPrintPP2.getInstance().startPrintBitmaps(1, bitmapList, new OnSetThicknessListener() {
                                    @Override
                                    public void onSetThickness(boolean b, String s) {
                                        LogUtil.e("onSetThickness：b = " + b + "，s = " + s);
                                    }
                                });
                                //***************************结束打印***************//
                            } else {
                                LogUtil.e("打印图片内容为空");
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
                // Unlike the branch above, this runs on the calling thread and sends each bitmap
                // separately, skipping null or recycled ones; the status callbacks do nothing with
                // the results.
                if (bitmapList != null && bitmapList.size() > 0) {
                    for (int i = 0; i < bitmapList.size(); i++) {
                        Bitmap itemBitmap = bitmapList.get(i);
                        if (itemBitmap != null && !itemBitmap.isRecycled()) {
                            //*********************打印**********************************
                            BluetoothApi.printImg(itemBitmap, new OnDevPrintStatusListener() {
                                @Override
                                public void onDevDataSendFailed(int i, String s) {

                                }

                                @Override
                                public void onDevDataSendFinish() {

                                }

                                @Override
                                public void onDevPrintFinish() {

                                }
                            });
                        }
                    }
                }
            }
        } else {
            Intent intent = new Intent(context, PrintActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 设置view大小
     *
     * @param view
     * @param width
     * @param height
     */
    private void layoutView(View view, int width, int height) {
        // Width is EXACTLY the given value and height is UNSPECIFIED, so the content decides the
        // height; laying out at the measured size gives the view the bounds that drawing needs.
        int w = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Requires bitmapView to be already inflated and laid out, since loadBitmapFromView sizes the
     * bitmap from it.
     */
    private void createBitMoMoMap() {
        softBitmap = new SoftReference<>(loadBitmapFromView(bitmapView));
        addBitmapToMemoryCache("1008688", softBitmap.get());
    }

    private Bitmap loadBitmapFromView(View v) {
        // Uses the view's current size, which is zero until layout, and Bitmap.createBitmap
        // rejects a zero size. RGB_565 has no alpha and uses 2 bytes per pixel, so 376 x 600 takes
        // 451,200 bytes; the white fill supplies the background.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        v.layout(0, 0, v.getWidth(), v.getHeight());
        v.draw(c);
        return b;
    }

    private void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // Stores only when neither the cache nor the soft map yields a bitmap for the key, so an
        // existing entry is kept, not replaced.
        if (getBitmapFromMemCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    /**
     * Checks the LruCache first and uses the soft map only on a miss; that fallback returns null
     * if the reference was cleared. On any exception it logs and tries the LruCache lookup once
     * more.
     */
    public Bitmap getBitmapFromMemCache(String key) {
        try {
            return ((mMemoryCache.get(key) == null) && (
                    currentHashmap.get(key) != null)) ?
                    currentHashmap.get(key).get() : mMemoryCache.get(key);
        } catch (Exception e) {
            e.printStackTrace();
            return mMemoryCache.get(key);
        }
    }

    /**
     * 回收内存，防止内存泄露
     */
    public void recyclePrintBimap() {
        bitmapList = new ArrayList<>();
        if (softBitmap != null && softBitmap.get() != null) {
            softBitmap.clear();
            softBitmap = null;
        }

        // Order matters: evictAll calls entryRemoved, which writes into currentHashmap, so the map
        // must be cleared after this eviction and not nulled before it.
        if (mMemoryCache != null) {
            mMemoryCache.evictAll();
            mMemoryCache = null;
        }

        if (currentHashmap != null) {
            currentHashmap.clear();
            // PrintBitmapUitl3 recreates the map when it finds null, so the util can be used again
            // after this call.
            currentHashmap = null;
        }
    }

    /**
     * LruCache : 内存缓存
     * mMemoryCache = new LruCache<String, Bitmap>(cacheSize) 是在本类中声明的
     */
    public void PrintBitmapUitl3() {
        // Heap limit in KB: a 256 MB limit is 268,435,456 bytes, which gives 262,144 KB and a
        // cacheSize of 32,768 KB.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 8;
        if (currentHashmap == null) {
            currentHashmap = new ConcurrentHashMap<>();
        }
        // mMemoryCache 是在本类中声明的
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Returns KB to match the cacheSize units; the 376 x 600 RGB_565 example counts as
                // 451,200 / 1024 = 440 with integer division.
                return value.getByteCount() / 1024;
            }

            @Override
            protected void entryRemoved(boolean evicted, String key,
                                        Bitmap oldValue, Bitmap newValue) {
                // Runs on eviction, removal or replacement; the removed bitmap moves into the soft
                // map so getBitmapFromMemCache can still find it.
                if (oldValue != null)
                    currentHashmap.put(key, new SoftReference<>(oldValue));
            }
        };
        createBitMoMoMap();
    }

}
