/*
 * Starts the app's shared services once per process, in a fixed order, and keeps the process-wide
 * App object that getInstance returns. attachBaseContext runs first and swaps in the base context
 * from LocalManageUtil. onCreate then sets up MMKV, the language, logging, routes, utilities,
 * refresh views, the WebView pool and the printer SDK. After that it registers the activity-stack
 * callbacks and starts reporting connectivity through GlobalEventManager. The printer flags and
 * printerSdkRefusal are plain state on this single object, which other screens reach through
 * getInstance.
 */
package com.obreno.thacustomer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanlavo.sdk.client.LanlavoApi;
import com.obreno.thacustomer.eventbus.GlobalEventManager;
import com.obreno.thacustomer.uitls.ActivityManager;
import com.obreno.thacustomer.uitls.LocalManageUtil;
import com.obreno.thacustomer.uitls.ThacustomerUtil;
import com.obreno.thacustomer.uitls.WebViewPool;
import com.obreno.thacustomer.views.SmartRefreshFooter;
import com.obreno.thacustomer.views.SmartRefreshHeader;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;

/**
 * The application: starts what the screens expect to be ready (MMKV, ARouter and its route tables, Logger, the
 * chosen language, the activity stack, the network state, the refresh header/footer and the WebView pool) and the
 * label printer SDK, whose activation (from the vendor's server) the MiaoMiao printers need.
 */
public class App extends Application {

    /**
     * ARouter's route tables. The arouter-register Gradle plugin lists them in LogisticsCenter.loadRouterMap();
     * without it ARouter scans the dex files, of which Robolectric has none, so they are registered here through
     * the same LogisticsCenter.register before ARouter.init (whose scan then adds nothing).
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
    };

    /**
     * Null until attachBaseContext runs; after that it is always this process's one App object.
     */
    public static App instance;

    /** Set by the printer screen while a printer of that kind is connected. */
    public boolean isMiaoMiaoConnect;
    /**
     * Like isMiaoMiaoConnect, this starts false in every new process and nothing in this class
     * sets it.
     */
    public boolean isAilixiongConnect;
    public boolean isZhikeConnect;
    /** The printer SDK's answer when its activation was refused; the printer screen shows it for MiaoMiao. */
    public volatile String printerSdkRefusal;

    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Set before the super call, so getInstance already answers while LocalManageUtil.setLocal
        // runs and before onCreate.
        instance = this;
        // The context that setLocal builds from base becomes the application's base context, so
        // the application's resources are resolved through it.
        super.attachBaseContext(LocalManageUtil.setLocal(base));
    }

    @Override
    public void onCreate() {
        // This is the same object that attachBaseContext stored, so setting it again changes
        // nothing.
        instance = this;
        super.onCreate();
        // MMKV.initialize must run before any MMKV store is opened, so it comes before every other
        // step here.
        MMKV.initialize(this);
        LocalManageUtil.setApplicationLanguage(this);
        // Logger prints nothing without an adapter. Each call adds another one, and onCreate runs
        // once per process.
        Logger.addLogAdapter(new AndroidLogAdapter());
        initRouter();
        ThacustomerUtil.Companion.init(this);
        // the app's own pull-to-refresh header and footer for every SmartRefreshLayout
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new SmartRefreshHeader(context));
        // These creators are static, and they are set here before any activity exists, so the
        // first layout a screen inflates already gets them.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new SmartRefreshFooter(context));
        WebViewPool.getInstance().init();
        // On a refusal the callback stores the message, and on success it clears the field to
        // null. So null means either activated or no answer yet, and volatile lets any thread see
        // the latest write.
        LanlavoApi.init(this, getPackageName(), (activated, msg) -> printerSdkRefusal = activated ? null : msg);
        // activityStack is a field initializer, so it already exists here even though it is
        // declared further down. Registering before any activity is created lets the stack see
        // every activity.
        registerActivityLifecycleCallbacks(activityStack);
        watchNetwork();
    }

    public SharedPreferences getPreferences() {
        return getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
    }

    private void initRouter() {
        try {
            // register is a private static method of LogisticsCenter. getDeclaredMethod finds it
            // regardless of access, and setAccessible permits the call.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                // like the plugin, only the tables the build holds
                try {
                    // Class.forName also loads and initializes the table class; a table missing
                    // from the build is skipped instead of failing startup.
                    Class.forName(table);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                // The method is static, so there is no receiver. An exception thrown inside
                // register arrives wrapped in InvocationTargetException.
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, including one thrown by register itself, stops startup with
            // an IllegalStateException.
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
    }

    private void watchNetwork() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network, which is then reported as disconnected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Sends the current state once so listeners have a value before the first callback; the
        // callback may then repeat it.
        GlobalEventManager.INSTANCE.sendConnectivityEvent(info != null && info.isConnected());
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                // Fires for each new default network, including at registration time when one
                // already exists.
                GlobalEventManager.INSTANCE.sendConnectivityEvent(true);
            }

            @Override
            public void onLost(@NonNull Network network) {
                // Fires when the default network goes away; if another network becomes the
                // default, onAvailable reports true again.
                GlobalEventManager.INSTANCE.sendConnectivityEvent(false);
            }
        });
    }

    /** Keeps uitls/ActivityManager's stack of open activities. */
    private final ActivityLifecycleCallbacks activityStack = new ActivityLifecycleCallbacks() {
        // Adds each activity to the stack as soon as it is created.
        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            ActivityManager.get().addActivity(activity);
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            // Takes the activity out of the stack again when it is destroyed.
            ActivityManager.get().removeActivity(activity);
        }

        // The interface requires these callbacks, but the stack only changes on create and
        // destroy, so they do nothing.
        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }
    };
}
