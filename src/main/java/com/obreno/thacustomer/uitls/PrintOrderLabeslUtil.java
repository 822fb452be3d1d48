/*
 * Builds one label bitmap per PrintLabel record from the order layout, showing the bill-code
 * barcode, the sender name and address, and the receiver name, phone and address. The bitmaps are
 * printed on whichever printer flag App.instance has set. initViewsOne captures each label into
 * bitmapList, then calls PrintBitmapUitl3 to set up an LruCache of an eighth of the heap plus a
 * soft-reference map for removed entries, and finally startPrint. startPrint hands the whole list
 * to MPrintPP2 on a worker thread, sends each bitmap through BluetoothApi on the calling thread,
 * or opens PrintActivity when neither flag is set.
 */
package com.obreno.thacustomer.uitls;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
import com.obreno.thacustomer.print.PrintActivity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 运单打印工具类
 */
public class PrintOrderLabeslUtil {


    /**
     * Reassigned on every pass of the loop in initViewsOne, so after a call these refer to the
     * last label's views.
     */
    private TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10;
    private TextView tvPrint;
    private ImageView iv1;
    private LinearLayout llCod, llRemark, llLogo;
    /**
     * The last inflated label; it stays null until initViewsOne has inflated at least one, which
     * createBitMoMoMap checks.
     */
    View bitmapView;
    private SoftReference<Bitmap> softBitmap;
    private LruCache<String, Bitmap> mMemoryCache;
    /**
     * The print thread reads this field when it runs, so replacing it through initViewsOne or
     * recyclePrintBimap before then changes what is printed.
     */
    private List<Bitmap> bitmapList = new ArrayList<>();
    private Context context;
    /**
     * Holds soft references to bitmaps removed from mMemoryCache; recyclePrintBimap nulls it and
     * PrintBitmapUitl3 recreates it.
     */
    private ConcurrentHashMap<String, SoftReference<Bitmap>> currentHashmap = new ConcurrentHashMap<>();
    /**
     * Dividers beside the COD and remark rows, hidden together with those rows on every label.
     */
    private View viewCod, viewRemark;

    public PrintOrderLabeslUtil(Context context) {
        this.context = context;
    }

    /**
     * 生成标签图片并打印
     */
    public void initViewsOne(List<PrintLabel> list) {
        bitmapList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            bitmapView = LayoutInflater.from(context).inflate(R.layout.layout_bitmap_print_order, null, false);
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
            viewCod = bitmapView.findViewById(R.id.view_cod);
            viewRemark = bitmapView.findViewById(R.id.view_remark);
            llLogo = bitmapView.findViewById(R.id.ll_logo);
            PrintLabel data = list.get(i);
            String barcode = null;

            //运单号
            if ("null".equals(data.getBillCode()) || data.getBillCode().isEmpty()) {
                barcode = data.getOrderId();
            } else {
                barcode = data.getBillCode();
            }

            try {
                // On WriterException the barcode image stays empty, but the code text in tv1 is
                // still printed.
                iv1.setImageBitmap(BitmapUtil.CreateOneDCode(barcode, 600, 100));//条形码
            } catch (WriterException e) {
                Log.i("print", "打印异常");
                e.printStackTrace();
            }

            tv1.setText(barcode);

            //寄件人信息
            tv3.setText(data.getSenderName());
            tv4.setText(data.getSenderAddr());
            Log.i("print", data.getSenderAddr());
            //收件人信息
            tv6.setText(data.getReceiverName() + "\n" + data.getReceiverPhone());
            tv7.setText(data.getReceiverAddr());

            // COD, remark and their dividers are hidden for every record whatever its data, so the
            // label height comes only from the barcode, sender and receiver content.
            llCod.setVisibility(View.GONE);
            llRemark.setVisibility(View.GONE);
            viewCod.setVisibility(View.GONE);
            viewRemark.setVisibility(View.GONE);

            LinearLayout linearLayout = new LinearLayout(context);
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mParams.setMargins(0, 5, 0, 0);//4个参数按顺序分别是左上右下
            linearLayout.setLayoutParams(mParams);
            linearLayout.setBackgroundColor(Color.argb(255, 162, 205, 90));
            linearLayout.setPadding(5, 5, 5, 5);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            // Spec 0 is UNSPECIFIED with size 0; this measures the layout's natural height before
            // the extra strip is added.
            all.measure(0, 0);
            all.addView(linearLayout);
            // The label is fixed at 376 px wide, and its height follows its content.
            layoutView(bitmapView, 376, all.getMeasuredHeight());
            Bitmap bitmap = BitmapUtil.loadBitmapFromView(bitmapView);
            bitmapList.add(bitmap);
        }
        // Must follow the loop, because the cached copy is rendered from bitmapView, which now
        // holds the last label.
        PrintBitmapUitl3();
        startPrint();
    }


    /**
     * 开始打印
     */
    private void startPrint() {
        // isAilixiongConnect takes priority when both flags are true.
        if (App.instance.isAilixiongConnect || App.instance.isMiaoMiaoConnect) {
            Bitmap bitmap = getBitmapFromMemCache("1008688");
            if (App.instance.isAilixiongConnect) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because the connection may drop before the worker thread
                        // runs; the message then goes to the main thread.
                        if (App.instance.isAilixiongConnect) {
                            if (bitmapList != null && bitmapList.size() > 0) {
                                //***************************开始打印***************//
                                List<Bitmap> mListOne = new ArrayList<>();
                                mListOne.add(bitmap);
                                // One call prints the whole list; the listener only logs the
                                // thickness callback.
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
                // Runs on the calling thread and sends bitmaps one by one, skipping null or
                // recycled ones; the empty callbacks ignore send and print results.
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
        // Exact width with unspecified height lets the content set the height; layout then fixes
        // the bounds that drawing needs.
        int w = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private void createBitMoMoMap() {
        // Covers a first call of initViewsOne with an empty list: no view was inflated, so nothing
        // is rendered or cached.
        if (bitmapView == null) {
            return;
        }
        softBitmap = new SoftReference<>(loadBitmapFromView(bitmapView));
        addBitmapToMemoryCache("1008688", softBitmap.get());
    }

    private Bitmap loadBitmapFromView(View v) {
        // Needs a laid-out view, since a zero width or height makes createBitmap throw; RGB_565
        // has no alpha, so the white fill is the background.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        v.layout(0, 0, v.getWidth(), v.getHeight());
        v.draw(c);
        return b;
    }

    private void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // Keeps any bitmap already found for the key in either store instead of replacing it.
        if (getBitmapFromMemCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    /**
     * Falls back to the soft map only when the LruCache misses; a cleared reference makes that
     * path return null. Any exception is logged and the LruCache lookup is retried.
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

        // evictAll triggers entryRemoved, which writes into currentHashmap, so this must run
        // before that map is cleared and nulled.
        if (mMemoryCache != null) {
            mMemoryCache.evictAll();
            mMemoryCache = null;
        }

        if (currentHashmap != null) {
            currentHashmap.clear();
            currentHashmap = null;
        }
    }

    /**
     * LruCache : 内存缓存
     * mMemoryCache = new LruCache<String, Bitmap>(cacheSize) 是在本类中声明的
     */
    public void PrintBitmapUitl3() {
        // Heap limit in KB: 268,435,456 bytes gives 262,144 KB, so cacheSize is 32,768 KB.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 8;
        if (currentHashmap == null) {
            currentHashmap = new ConcurrentHashMap<>();
        }
        // mMemoryCache 是在本类中声明的
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Sizes are counted in KB to match cacheSize; a 451,200-byte bitmap counts as 440.
                return value.getByteCount() / 1024;
            }

            @Override
            protected void entryRemoved(boolean evicted, String key,
                                        Bitmap oldValue, Bitmap newValue) {
                // The removed bitmap is kept as a soft reference under the same key, so
                // getBitmapFromMemCache can still return it.
                if (oldValue != null)
                    currentHashmap.put(key, new SoftReference<>(oldValue));
            }
        };
        createBitMoMoMap();
    }

}
