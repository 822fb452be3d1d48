/*
 * Stand-in for the support library's ActivityCompat, which ARouter 1.5.2 (com.alibaba:arouter-api) calls to start
 * activities. An Android Gradle build rewrites such calls to AndroidX with Jetifier; here they reach this class,
 * which hands them to AndroidX (startActivity(Context, Intent, Bundle) is ContextCompat's).
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class ActivityCompat extends ContextCompat {

    protected ActivityCompat() {
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
