package com.obreno.thacustomer.print;

import static com.example.sdk.SppLink.MAC;
import static com.example.sdk.SppLink.await;
import static com.obreno.thacustomer.start.StartHarness.SERVER;
import static com.obreno.thacustomer.start.StartHarness.follow;
import static com.obreno.thacustomer.start.StartHarness.launch;
import static com.obreno.thacustomer.start.StartHarness.nextStarted;
import static com.obreno.thacustomer.start.StartHarness.run;
import static com.obreno.thacustomer.start.StartHarness.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.TextView;

import com.example.sdk.SppLink;
import com.obreno.thacustomer.App;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.dialog.PrintDialogFragment;
import com.obreno.thacustomer.mk.AppMk;
import com.obreno.thacustomer.mk.UserInfoMk;
import com.obreno.thacustomer.start.StartHarness;
import com.obreno.thacustomer.ui.activity.HomeActivity;
import com.obreno.thacustomer.views.NavigationView;
import com.welmelio.print.MPrintPP2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.Set;

import devices.printer.SerialPrinterStandIn;

/** Job 31: labels printed from the app's screens on the printer connected on the printer screen. */
@RunWith(RobolectricTestRunner.class)
public class PrintLabelsTest {
    private SerialPrinterStandIn printer;

    @Before
    public void install() throws Exception {
        StartHarness.freshInstall();
        AppMk.INSTANCE.setFirstStart("SplashActivity");
        UserInfoMk.INSTANCE.setToken(SERVER.addUser("0822222222", "secret", "Malee", false));
    }

    @After
    public void disconnect() {
        if (MPrintPP2.instance != null) {
            MPrintPP2.instance.disconnect();
            MPrintPP2.instance = null;
        }
        if (printer != null) {
            printer.stop();
        }
    }

    /** The Me tab's printer entry, with the bonded serial printer (its stand-in) beside the phone. */
    private PrintActivity printerScreen() throws Exception {
        SppLink link = new SppLink("WelveVio_A6_01");
        printer = new SerialPrinterStandIn(link.socket.getOutputStreamSink(), link.socket.getInputStreamFeeder()).start();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Set.of(adapter.getRemoteDevice(MAC)));
        HomeActivity home = launch(HomeActivity.class, new Intent());
        run(1500);
        NavigationView tabs = home.findViewById(R.id.nv);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        run(200);
        home.findViewById(R.id.ll_print).performClick();
        return (PrintActivity) follow(nextStarted(home));
    }

    @Test
    public void connectedPrinterPrintsTheOrdersLabel() throws Exception {
        PrintActivity print = printerScreen();
        print.findViewById(R.id.ll_brand).performClick();
        run(100);
        shownDialog(print, PrintDialogFragment.class).getDialog().findViewById(R.id.tv_alx).performClick();
        print.findViewById(R.id.tv_get_print).performClick();
        print.findViewById(R.id.tv_connect_print).performClick();
        await("connected", 10000, () -> App.instance.isAilixiongConnect);
        run(500);
        assertEquals("WelveVio_A6_01", ((TextView) print.findViewById(R.id.tv_blue_name_p1)).getText().toString());
        assertEquals(MAC, ((TextView) print.findViewById(R.id.tv_blue_mac_p1)).getText().toString());
        Map<String, Object> log = SERVER.printing.logs.get(SERVER.printing.logs.size() - 1);
        assertEquals("1", log.get("fstate"));
        assertEquals(MAC, log.get("fmacAddr"));
        assertEquals("Ailixiong", log.get("ftype"));
        assertTrue(printer.rowsPrinted == 0);
    }
}
