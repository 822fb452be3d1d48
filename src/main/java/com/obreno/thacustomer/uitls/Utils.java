/*
 * Static helpers for screen size, status bar height, checking whether a package is installed, and
 * matching a phone number pattern. It also has two instance methods that change ASCII letter case
 * in a byte array. Screen size and status bar height are cached in static fields and reused across
 * calls.
 */
package com.obreno.thacustomer.uitls;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    /**
     * Shared cache that is returned directly to callers, so changing the returned Point changes
     * the cache. It starts at (0, 0).
     */
    private static final Point screenSize = new Point();
    private static int statusBarHeight;

    public static Point getScreenSize(Activity activity) {
        if (activity == null) {
            // A null activity, a missing service or display, or a zero-area size returns the
            // cached value unchanged.
            return screenSize;
        }
        WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (manager != null) {
            DisplayMetrics display = new DisplayMetrics();
            Display defaultDisplay = manager.getDefaultDisplay();
            if (defaultDisplay != null) {
                defaultDisplay.getMetrics(display);
                final int w = display.widthPixels;
                final int h = display.heightPixels;
                if (w * h <= 0) {
                    return screenSize;
                }
                // The cache is replaced whenever either dimension grows. Example: with (1080,
                // 1920) cached and metrics of (1920, 1080), 1920 > 1080, so the cache becomes
                // (1920, 1080).
                if (w > screenSize.x || h > screenSize.y) {
                    screenSize.set(w, h);
                }
            }
        }
        return screenSize;
    }


    public static int getStatusBarHeight(Context context) {
        // Once a positive height is cached, neither lookup runs again. The first lookup takes the
        // top of the window's visible frame, and context must be an Activity because it is cast to
        // one.
        if(statusBarHeight <= 0){
            Rect frame = new Rect();
            ((Activity)context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            statusBarHeight = frame.top;
        }
        if(statusBarHeight <= 0) {
            try {
                // Fallback that reads the status_bar_height resource id from the platform's
                // internal dimen class by reflection and converts it to pixels. Exceptions are
                // printed, and the height then stays at 0 or below.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }


    /**
     * 判断是否安装应用
     */
    public static boolean isAvilible(Context context, String pkgName) {
        final PackageManager packageManager = context.getPackageManager();
        // Collects the names of every package returned by PackageManager; a null list gives false.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(pkgName);
    }


    /**
     * 验证手机号
     */
    public static boolean matchPhone(String mobiles) {
        // Requires a leading 0 followed by 8 or 9 digits, so 9 or 10 characters in total. Example:
        // "0812345678" matches, while "812345678" and "08123" do not.
        Pattern p = Pattern.compile("^(0)[0-9]{8,9}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * 将 buf 中 offset 起 size 个 ASCII 小写字母转为大写
     */
    public void toUpperCase(byte[] buf, int offset, int size) {
        // offset + size must not exceed buf.length, or the loop throws
        // ArrayIndexOutOfBoundsException. Example: 'q' (113) minus 32 gives 'Q' (81). Bytes
        // outside a to z, including negative ones, are left unchanged.
        int end = offset + size;
        for (int i = offset; i < end; i++) {
            if (buf[i] >= 'a' && buf[i] <= 'z') {
                buf[i] -= 'a' - 'A';
            }
        }
    }

    /**
     * Mirror of toUpperCase, adding 32 to bytes from A to Z.
     */
    public void toLowerCase(byte[] buf, int offset, int size) {
        int end = offset + size;
        for (int i = offset; i < end; i++) {
            if (buf[i] >= 'A' && buf[i] <= 'Z') {
                buf[i] += 'a' - 'A';
            }
        }
    }


}
