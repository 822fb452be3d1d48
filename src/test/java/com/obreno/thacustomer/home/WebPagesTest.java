/*
 * Opens two web pages from the Home screen and checks the URL that each page's WebView last
 * loaded. A banner is put on the shared server before Home starts, so the banner view has a first
 * item to open. The customer service entry and that item are each opened with HomeStart.open,
 * which returns the activity started by the tap.
 */
package com.obreno.thacustomer.home;

import static com.obreno.thacustomer.home.HomeStart.open;
import static com.obreno.thacustomer.home.HomeStart.tab;
import static com.obreno.thacustomer.start.StartHarness.SERVER;
import static com.obreno.thacustomer.start.StartHarness.follow;
import static com.obreno.thacustomer.start.StartHarness.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.ui.activity.HomeActivity;
import com.obreno.thacustomer.views.RecyclerViewBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Jobs 11 and 32: the customer service page and the banner's web page, each opened from Home. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void customerServiceAndTheBannersPageOpenInTheWebView() throws Exception {
        HomeStart.emptyStore();
        // furl is the address the banner page must load, and fimg points at the test server so the
        // image can be served.
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("fid", "A1");
        banner.put("ftype", 2);
        banner.put("fstate", 1);
        banner.put("fimg", SERVER.url() + "img/offer.png");
        banner.put("furl", "https://news.example/offer");
        banner.put("fcontentType", "1");
        SERVER.home.adverts.add(banner);
        HomeActivity home = HomeStart.home("0812000051").get();

        Activity service = open(home, tab(home).findViewById(R.id.ll_customer_service));
        // The service page's address carries fixed language and source parameters.
        assertEquals("https://support-desk.example/im/index/index?lang=th-th&source=vipapp",
                shadowOf((WebView) service.findViewById(R.id.wv_service)).getLastLoadedUrl());

        // The banner view holds a RecyclerView as child 0, and that list's child 0 is the banner
        // added above.
        RecyclerView pages = (RecyclerView) ((RecyclerViewBanner) tab(home).findViewById(R.id.banner)).getChildAt(0);
        Activity page = open(home, pages.getChildAt(0));
        // The banner page's title is the read string, not anything taken from the banner.
        assertEquals(page.getString(R.string.read), ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebView web = page.findViewById(R.id.webview);
        // The WebView loads the banner's furl unchanged.
        assertEquals("https://news.example/offer", shadowOf(web).getLastLoadedUrl());

        // a page whose certificate fails: going on, as the user chooses in the dialog, loads it
        List<String> choices = new ArrayList<>();
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                choices.add("proceed");
            }

            @Override
            public void cancel() {
                choices.add("cancel");
            }
        };
        shadowOf(web).getWebViewClient().onReceivedSslError(web, handler,
                new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, "https://news.example/offer"));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("proceed"), choices);
    }
}
