/*
 * Builds a shipping label from one PrintBean, renders it to a bitmap and sends it to a Bluetooth
 * printer, all from inside the constructor. The constructor inflates a detached layout, fills
 * three label sections with the parcel's data, forces a measure and layout pass, draws the view
 * into a bitmap and stores it in an LruCache under the key "10086". BitmapRunnable then reads that
 * same key, prints the bitmap and logs the printer status. Bitmaps that leave the LruCache are
 * kept in a map of soft references, so lookups can still find them until the garbage collector
 * clears them.
 */
package com.obreno.thacustomer.print.PrintImage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.PeopleBean;
import com.obreno.thacustomer.bean.PrintBean;
import com.obreno.thacustomer.mk.UserInfoMk;
import com.obreno.thacustomer.print.newprint.BluetoothPrinter;
import com.obreno.thacustomer.uitls.BitmapUtil;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

@SuppressLint("SetTextI18n")
public final class PrintBitmapManager {
    private ImageView iv1,iv2,iv_cod,ivThree1,ivTwo1;
    private TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8,tv9,tv10,tv11,tv12,tv13,tv14,tv15,tv16;
    private TextView tv_threeAddr,tvThree1,tvThree2,tvThree3,tvThree4,tvThree5,tvThree6,
            tvThree7,tvThree8,tvThree9,tvThree10,tvThree11,tvThree12,tvThree13,
            tvThree14,tvThree15,tvThree16,tvThree17;
            private TextView tv_note,tvTwo1,tvTwo2,tvTwo3,tvTwo4,tvTwo5,tvTwo6,tvTwo7,tvTwo8,tvTwo9,tvTwo10,tvTwo11,tvTwo12;
    private ConcurrentHashMap<String, SoftReference<Bitmap>> currentHashmap;
    private SoftReference<Bitmap> softBitmap;
    private int lastIndex;
    private LinearLayout ll_print_new3;
    private BluetoothPrinter zpSDKh;
    private Activity mActivity;
    private int PrintNumber;
    private PrintBean printBean;
    private View bitmapView;
    private Context mContext;
    private LruCache<String, Bitmap> mMemoryCache;
    private final String NONUMBER = "000000000000";

    /**
     * Prints the cached label and queries the printer. It is invoked with run() directly, not on a
     * Thread, so it runs on the constructor's calling thread.
     */
    private class BitmapRunnable implements Runnable {

        @Override
        public void run() {
            // Counts print attempts made through this manager.
            PrintBitmapManager.this.PrintNumber ++;
            // Reads the key that createBitMap stored; a null result means the bitmap was cleared
            // before printing.
            Bitmap bm=getBitmapFromMemCache("10086");
            BluetoothPrinter mPrinter=new BluetoothPrinter(mContext);
            mPrinter.Draw_Page_Bitmap_(bm, 1);
            mPrinter=new BluetoothPrinter(mContext);
            mPrinter.printerStatus();
            mPrinter=new BluetoothPrinter(mContext);

            int pstatus = mPrinter.GetStatus();
            Log.e("obreno----", "获取状态-----" + pstatus);
            //获取问题失败
            if(pstatus == -1){
            	Log.e("obreno----", "获取状态异常-----" );
            }
            //缺纸
            if(pstatus == 1){
            	Log.e("obreno----", "缺纸---------------" );

            }
            //开盖
            if(pstatus == 2){
            	Log.e("obreno----", "开盖---------------" );
            }
            //正常
            if(pstatus == 0){
            	Log.e("obreno----", "打印机正常---------------" );
            }
            // Status 3 is logged with the same message as 0.
            if(pstatus == 3){
            	Log.e("obreno----", "打印机正常---------------" );
            }
        }
    }

    @SuppressLint("InflateParams")
    public PrintBitmapManager(final Context context, BluetoothPrinter zpSDKh, final Activity activity, PrintBean printBean) {
        this.currentHashmap = new ConcurrentHashMap<>();
        this.mActivity = activity;
        this.mContext = context;
        // A null printer argument is replaced here, so startPrint always finds zpSDKh set.
        this.zpSDKh =  (zpSDKh==null?new BluetoothPrinter(mContext):zpSDKh);
        this.printBean = printBean;
        // The cache is measured in kilobytes and gets one eighth of the heap limit. For example, a
        // 256 MB limit gives 262144 KB, so the cache holds 32768 KB.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 8;
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Each entry is weighed in KB to match cacheSize. The 576x1436 RGB_565 label uses
                // 2 bytes per pixel: 1,654,272 bytes, which is about 1615 KB.
                return bitmap.getByteCount() / 1024;
            }

            @Override
            protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                // This runs on eviction, on evictAll and when a key's value is replaced, not only
                // when memory runs short.
                if(oldValue != null){
                    // keep removed bitmaps reachable through soft references
                    currentHashmap.put(key,new SoftReference<Bitmap>(oldValue));
                }
            }
        };
        initTheadPrint();
    }

    /**
     * Order matters: initView creates and lays out bitmapView, createBitMap needs that laid-out
     * view, and startPrint reads the bitmap it cached. The whole chain blocks the constructor
     * until printing and the status query return.
     */
    private void initTheadPrint() {
        initView();
        createBitMap();
        startPrint();
    }

    private void startPrint() {
        if (zpSDKh==null){}
        else {
            BitmapRunnable br = new BitmapRunnable();
            br.run();
        }
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // Inflated with no parent, so the view never gets a window layout pass; layoutView must
        // size it by hand.
        bitmapView = LayoutInflater.from(mContext).inflate(R.layout.layout_bitmap_print_new,null,false);
        initViewsOne();
        initViewsTwo();
        initViewsThree();

        initSetText();
        // Without this explicit pass the view's width and height stay 0, and Bitmap.createBitmap
        // in loadBitmapFromView would throw IllegalArgumentException.
        layoutView(bitmapView,576,1436);
        // Uses software drawing, in line with the bitmap-backed Canvas that loadBitmapFromView
        // draws into.
        bitmapView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private void initViewsOne() {
        iv1 = (ImageView) bitmapView.findViewById(R.id.iv_1);
        iv2 = (ImageView) bitmapView.findViewById(R.id.iv_2);

        tv1 = (TextView) bitmapView.findViewById(R.id.tv_1);
        tv2 = (TextView) bitmapView.findViewById(R.id.tv_2);
        tv3 = (TextView) bitmapView.findViewById(R.id.tv_3);
        tv4 = (TextView) bitmapView.findViewById(R.id.tv_4);
        tv5 = (TextView) bitmapView.findViewById(R.id.tv_5);
        tv6 = (TextView) bitmapView.findViewById(R.id.tv_6);
        tv7 = (TextView) bitmapView.findViewById(R.id.tv_7);
        tv8 = (TextView) bitmapView.findViewById(R.id.tv_8);
        tv9 = (TextView) bitmapView.findViewById(R.id.tv_9);
        tv10 = (TextView) bitmapView.findViewById(R.id.tv_10);
        tv11 = (TextView) bitmapView.findViewById(R.id.tv_11);
        tv12 = (TextView) bitmapView.findViewById(R.id.tv_12);
        tv13 = (TextView) bitmapView.findViewById(R.id.tv_13);
        tv14 = (TextView) bitmapView.findViewById(R.id.tv_14);
        tv15 = (TextView) bitmapView.findViewById(R.id.tv_15);
        tv16 = (TextView) bitmapView.findViewById(R.id.tv_16);
    }

    private void initViewsTwo() {
        ivTwo1 = (ImageView) bitmapView.findViewById(R.id.iv_two1);
        tvTwo1 = (TextView) bitmapView.findViewById(R.id.tv_two1);
        tvTwo2 = (TextView) bitmapView.findViewById(R.id.tv_two2);
        tvTwo3 = (TextView) bitmapView.findViewById(R.id.tv_two3);
        tvTwo4 = (TextView) bitmapView.findViewById(R.id.tv_two4);
        tvTwo5 = (TextView) bitmapView.findViewById(R.id.tv_two5);
        tvTwo6 = (TextView) bitmapView.findViewById(R.id.tv_two6);
        tvTwo7 = (TextView) bitmapView.findViewById(R.id.tv_two7);
        tvTwo8 = (TextView) bitmapView.findViewById(R.id.tv_two8);
        tvTwo9 = (TextView) bitmapView.findViewById(R.id.tv_two9);
        tvTwo10 = (TextView) bitmapView.findViewById(R.id.tv_two10);
        tvTwo11 = (TextView) bitmapView.findViewById(R.id.tv_two11);
        tvTwo12 = (TextView) bitmapView.findViewById(R.id.tv_two12);
    }

    private void initViewsThree() {
        ll_print_new3 = (LinearLayout) bitmapView.findViewById(R.id.ll_print_new3);
        iv_cod = (ImageView) bitmapView.findViewById(R.id.iv_cod);
        ivThree1 = (ImageView) bitmapView.findViewById(R.id.iv_three1);
        tvThree1 = (TextView) bitmapView.findViewById(R.id.tv_three1);
        tvThree2 = (TextView) bitmapView.findViewById(R.id.tv_three2);
        tvThree3 = (TextView) bitmapView.findViewById(R.id.tv_three3);
        tvThree4 = (TextView) bitmapView.findViewById(R.id.tv_three4);
        tvThree5 = (TextView) bitmapView.findViewById(R.id.tv_three5);
        tvThree6 = (TextView) bitmapView.findViewById(R.id.tv_three6);
        tvThree7 = (TextView) bitmapView.findViewById(R.id.tv_three7);
        tvThree8 = (TextView) bitmapView.findViewById(R.id.tv_three8);
        tvThree9 = (TextView) bitmapView.findViewById(R.id.tv_three9);
        tvThree10 = (TextView) bitmapView.findViewById(R.id.tv_three10);
        tvThree11 = (TextView) bitmapView.findViewById(R.id.tv_three11);
        tvThree12 = (TextView) bitmapView.findViewById(R.id.tv_three12);
        tvThree13 = (TextView) bitmapView.findViewById(R.id.tv_three13);
        tvThree14 = (TextView) bitmapView.findViewById(R.id.tv_three14);
        tvThree15 = (TextView) bitmapView.findViewById(R.id.tv_three15);
        tvThree16 = (TextView) bitmapView.findViewById(R.id.tv_three16);
        tvThree17 = (TextView) bitmapView.findViewById(R.id.tv_three17);
        tv_threeAddr = (TextView) bitmapView.findViewById(R.id.tv_threeAddr);
        // The COD image is hidden for null, empty, "null", "0" or "0.0". Any other text, such as
        // "0.00" or "150", shows it.
        if (TextUtils.isEmpty(getString(printBean.getCod())) || "0".equals(printBean.getCod()) || "0.0".equals(printBean.getCod())) {
            iv_cod.setVisibility(View.GONE);
        } else {
            iv_cod.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills all three label sections in one pass. Several numeric fields go through
     * Double.parseDouble, so non-numeric text there throws NumberFormatException out of the
     * constructor.
     */
    private void initSetText() {
        try {
            iv1.setImageBitmap(BitmapUtil.CreateOneDCode(printBean.getMailNo(), 750, 100));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        tv1.setText(printBean.getMailNo());
        tv2.setText("จาก: "+printBean.getSenderName() + " "+printBean.getSenderPhone());
        tv3.setText(printBean.getSenderAddr());
        tv4.setText("ถึง: "+printBean.getReceiverName() + " "+printBean.getReceiverPhone());
        tv5.setText(printBean.getReceiverAddr());
        String vweight;
        // The volumetric weight falls back to "0" when it is null, empty or "null". When it
        // contains "KG", the last two characters are dropped: "3.5KG" becomes "3.5".
        if (!TextUtils.isEmpty(getString(printBean.getVweight()))) {
            if (printBean.getVweight().contains("KG"))
                vweight = printBean.getVweight().substring(0, printBean.getVweight().length() - 2);
            else vweight = printBean.getVweight();
        } else vweight = "0";
        // The larger of actual and volumetric weight is printed. Weight "2" with vweight "3.5"
        // makes getWeight false, so the label shows "3.5 KG". An empty weight with vweight "0"
        // compares 0 >= 0, which is true, so it shows "0 KG".
        if (getWeight(printBean.getWeight(), vweight)) {
            if (TextUtils.isEmpty(getString(printBean.getWeight()))) {
                tv6.setText("0 KG");
            } else {
                tv6.setText(formatDouble(Double.parseDouble(printBean.getWeight())) + " KG");
            }
        } else {
            tv6.setText(formatDouble(Double.parseDouble(vweight)) + " KG");
        }
        tv7.setText("EZ");
        PeopleBean peopleBean;
        // Picks the logged-in VIP or customer record. peopleBean can be null, and the code below
        // then uses an empty type and name.
        if (UserInfoMk.INSTANCE.getVipType()){
            peopleBean = UserInfoMk.INSTANCE.getUserOfVip();
        }else {
            peopleBean = UserInfoMk.INSTANCE.getUserOfCustomer();
        }
        String cusType = peopleBean!=null?peopleBean.getCusType():"";
        // Only cusType "PP_CASH" gets the first payment text. Any other type, including the empty
        // string when no user is found, gets the second.
        if (cusType.equals("PP_CASH"))  tv8.setText("ผู้ส่งชำระเงินสด");
        else tv8.setText("ผผู้ส่งชำระรายเดือน");
        if (TextUtils.isEmpty(getString(printBean.getCod())) || "0".equals(printBean.getCod()) || "0.0".equals(printBean.getCod())) {
            tv9.setText("Non COD");
        } else {
            tv9.setText("COD:" + formatDouble(Double.parseDouble(printBean.getCod())) + " THB");
        }
        tv10.setText("ค่าประกันภัย: "+formatDouble(printBean.getInsuranceFee()));
        tv13.setText("Sub Total: 0");
        tv11.setText("ค่าบรรจุภัณฑ์: 0");
        tv14.setText("VAT 7%："+formatDouble(printBean.getTaxFee()));
        tv12.setText("ค่าส่งพัสดุ: "+formatDouble(printBean.getTotalFee()));
        tv15.setText("อื่นๆ: "+formatDouble(printBean.getCodFee()));
        // The grand total adds the shipping fee to the COD fee, so 45.0 + 10.0 prints "55 THB".
        // tv12 shows totalFee on its own.
        tv16.setText(formatDouble(printBean.getTotalFee() + printBean.getCodFee()) + " THB");
        // The QR code encodes a tracking query URL that ends in the mail number.
        String url = "http://express.example/index/query/gzquery.html?bills="+printBean.getMailNo();
        iv2.setImageBitmap(BitmapUtil.createQRImage(url, 580, 580, 0));

        tvTwo1.setText(printBean.getOrderId());
        tvTwo3.setText(printBean.getSortingCode());
        try {
            ivTwo1.setImageBitmap(BitmapUtil.CreateOneDCode(printBean.getMailNo(), 1200, 200));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        tvTwo4.setText(printBean.getMailNo());
        String name=peopleBean!=null?peopleBean.getUserName():"";
        // A missing print count becomes "0". formatDouble turns a value like "2.0" into "2".
        String printNum = (printBean.getPrintNum() == null || TextUtils.isEmpty(printBean.getPrintNum())) ? "0" : printBean.getPrintNum();
        tvTwo9.setText("รหัสลูกค้า: " + name + " พิมพ์ครั้งที่: " + formatDouble(Double.parseDouble(printNum)));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        // Uses the device's current time when the label is rendered, not a time from the bean.
        String time = simpleDateFormat.format(new java.util.Date());
        tvTwo10.setText("วันที่: " + time);
        if (TextUtils.isEmpty(getString(printBean.getCod())) || "0".equals(printBean.getCod()) || "0.0".equals(printBean.getCod())) {
            tvTwo11.setText("Non COD");
        } else {
            tvTwo11.setText("COD:" + formatDouble(Double.parseDouble(printBean.getCod())) + " THB");
        }

        try {
            ivThree1.setImageBitmap(BitmapUtil.CreateOneDCode(printBean.getMailNo(), 600, 70));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        tvThree1.setText(printBean.getMailNo());
        tvThree2.setText("ถึง: " + printBean.getReceiverName() + " " + printBean.getReceiverPhone());
        tvThree2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvThree2.getPaint().setAntiAlias(true);
        // The receiver's two address fields are joined with a space. The sender address below is
        // built the same way.
        String address12 = printBean.getReceiverAddr1()+" "+printBean.getReceiverAddr();
        tvThree3.setText(address12);
        tvThree4.setText("จาก: " + printBean.getSenderName() + " " + printBean.getSenderPhone());
        String address1 = printBean.getSenderAddr1()+" "+printBean.getSenderAddr();
        tvThree5.setText(address1);
        // Uses the same rule as tv6: the heavier of actual and volumetric weight, in the third
        // section's text format.
        if (getWeight(printBean.getWeight(), vweight)) {
            if (TextUtils.isEmpty(getString(printBean.getWeight()))) {
                tvThree8.setText("น้ำหนักรวม: 0" + "KG");
            } else {
                tvThree8.setText("น้ำหนักรวม: " + formatDouble(Double.parseDouble(printBean.getWeight())) + "KG");
            }
        } else {
            tvThree8.setText("น้ำหนักรวม: " + formatDouble(Double.parseDouble(vweight)) + "KG");
        }
        tvThree9.setText("EZ");
        tvThree10.setText("ผู้ส่งชำระเงินสด");
        if (TextUtils.isEmpty(getString(printBean.getCod())) || "0".equals(printBean.getCod()) || "0.0".equals(printBean.getCod())) {
            tvThree11.setText("Non COD");
        } else {
            tvThree11.setText("COD:" + formatDouble(Double.parseDouble(printBean.getCod())) + " THB");
        }
        // Each dimension falls back to "0CM" when its text is empty, so an empty value never
        // reaches Double.parseDouble.
        if (!TextUtils.isEmpty(printBean.getWidth())) {
            tvThree12.setText("ยาว: "+ formatDouble(Double.parseDouble(printBean.getWidth()))+"CM");
        } else {
            tvThree12.setText("ยาว: 0CM");
        }
        if (!TextUtils.isEmpty(printBean.getLong())) {
            tvThree17.setText("กว้าง: "+ formatDouble(Double.parseDouble(printBean.getLong()))+"CM");
        } else {
            tvThree17.setText("กว้าง: 0CM");
        }
        if (!TextUtils.isEmpty(printBean.getHigh())) {
            tvThree13.setText("สูง: "+ formatDouble(Double.parseDouble(printBean.getHigh()))+"CM");
        } else {
            tvThree13.setText("สูง: 0CM");
        }
        // This check does not go through getString, so it tests for the literal "null" itself
        // before stripping a "KG" suffix the same way as vweight.
        if (!TextUtils.isEmpty(printBean.getVweight())&& !"null".equals(printBean.getVweight())) {
            String vweight1;
            if (printBean.getVweight().contains("KG"))
                vweight1 = printBean.getVweight().substring(0, printBean.getVweight().length() - 2);
            else vweight1 = printBean.getVweight();
            tvThree16.setText("ความจุ: "+ formatDouble(Double.parseDouble(vweight1))+"KG");
        } else {
            tvThree16.setText("ความจุ: 0KG");
        }
        if (!TextUtils.isEmpty(printBean.getWeight())) {
            tvThree14.setText("น้ำหนัก: "+ formatDouble(Double.parseDouble(printBean.getWeight()))+"KG");
        } else {
            tvThree14.setText("น้ำหนัก: 0KG");
        }
        // Newlines in the remark are replaced with spaces, so it prints as a single run of text.
        tvThree15.setText(printBean.getRemark().replaceAll("\n", " "));
    }

    /**
     * The bitmap is created once, and the cache keeps a strong reference to it. softBitmap only
     * lets recyclePrintBimap reach it.
     */
    private void createBitMap() {
        softBitmap = new SoftReference<Bitmap>(loadBitmapFromView(bitmapView));
        addBitmapToMemoryCache("10086", softBitmap.get());
    }

    /**
     * The view is laid out, then measured with EXACTLY specs, then laid out again with the
     * measured size, so child views are positioned within a 576 by 1436 pixel frame.
     */
    private void layoutView(View v, int width, int height) {
        v.layout(0, 0, width, height);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    private Bitmap loadBitmapFromView(View v) {

        // RGB_565 has no alpha channel and starts out all black. Filling with white first makes
        // transparent areas of the layout print as white.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        v.layout(0, 0, v.getWidth(), v.getHeight());
        v.draw(c);

        return b;
    }

    /**
     * Call this once printing is done, because it nulls the caches that getBitmapFromMemCache
     * reads. evictAll sends each bitmap into currentHashmap through entryRemoved, so clearing that
     * map afterwards drops those soft references as well.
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

    /**
     * A put only happens when neither the LruCache nor the soft-reference map already has the key.
     */
    private void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        if (getBitmapFromMemCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    /**
     * The LruCache is checked first, then the soft-reference map. A soft reference the collector
     * has cleared gives null, so callers must handle a null bitmap. If anything throws, the
     * LruCache is read once more.
     */
    public Bitmap getBitmapFromMemCache(String key) {
        try {
            if (mMemoryCache.get(key) == null && currentHashmap.get(key) != null) {
                return currentHashmap.get(key).get();
            }
            return mMemoryCache.get(key);
        } catch (Exception ex) {
            ex.printStackTrace();
            return mMemoryCache.get(key);
        }
    }

    /**
     * Whole values are printed without a decimal part: 12.0 gives "12" and 12.5 gives "12.5".
     */
    private String formatDouble(double d) {
        if ((Math.round(d) - d) == 0) {
            return String.valueOf((long) d);
        }
        return String.valueOf(d);
    }

    /**
     * Returns true when the first weight is greater than or equal to the second. Null or empty
     * strings count as 0.0, so two empty weights return true.
     */
    private boolean getWeight(String aWeight, String bWeight) {
        Double aW, bW;
        if (aWeight == null || TextUtils.isEmpty(aWeight)) {
            aW = 0.0;
        } else aW = Double.parseDouble(aWeight);
        if (bWeight == null || TextUtils.isEmpty(bWeight)) {
            bW = 0.0;
        } else bW = Double.parseDouble(bWeight);
        return !(aW < bW);
    }

    /**
     * Turns null, empty and the literal text "null" into "", so one TextUtils.isEmpty call covers
     * all three cases.
     */
    private String getString(String cod) {
        if (cod == null || TextUtils.isEmpty(cod) || "null".equals(cod)) return "";
        return cod;
    }

}
