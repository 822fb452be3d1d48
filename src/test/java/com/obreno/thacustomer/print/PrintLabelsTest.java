/*
 * Exercises the printer screen and label printing under Robolectric over an SppLink whose socket
 * streams feed a printer object. printerScreen bonds one device, starts the printer object on the
 * link and opens PrintActivity by its ARouter route; connect then chooses a brand, lists the
 * printers and connects. Each test checks what the app reports in SERVER's printing log, App's
 * connection flags and what the printer object received. MPrintPP2.instance and PrintPort.instance
 * are static, so disconnect clears them after every test, and install logs the customer in and
 * empties the log before it.
 */
package com.obreno.thacustomer.print;

import static com.example.sdk.SppLink.MAC;
import static com.example.sdk.SppLink.await;
import static com.obreno.thacustomer.start.StartHarness.SERVER;
import static com.obreno.thacustomer.start.StartHarness.follow;
import static com.obreno.thacustomer.start.StartHarness.nextStarted;
import static com.obreno.thacustomer.start.StartHarness.run;
import static com.obreno.thacustomer.start.StartHarness.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.example.sdk.SppLink;
import com.obreno.thacustomer.App;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.OrderBean;
import com.obreno.thacustomer.dialog.PrintDialogFragment;
import com.obreno.thacustomer.mk.AppMk;
import com.obreno.thacustomer.mk.UserInfoMk;
import com.obreno.thacustomer.print.newprint.BluetoothService;
import com.obreno.thacustomer.start.StartHarness;
import com.obreno.thacustomer.ui.activity.OrderHistoryActivity;
import com.obreno.thacustomer.ui.fragment.PickingUpFragment;
import com.welmelio.print.MPrintPP2;
import com.welvevio.a3.PrintPort;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import devices.printer.A3PrinterStandIn;
import devices.printer.SerialPrinterStandIn;

/** Job 31: labels printed from the app's screens on the printer connected on the printer screen. */
@RunWith(RobolectricTestRunner.class)
public class PrintLabelsTest {
    private static final String PHONE = "0822221801";
    /**
     * Set by printerScreen and stopped after each test. It stays null in a test that never opens
     * the printer screen, hence the null check.
     */
    private SerialPrinterStandIn printer;

    @Before
    public void install() throws Exception {
        StartHarness.freshInstall();
        AppMk.INSTANCE.setFirstStart("SplashActivity");
        UserInfoMk.INSTANCE.setToken(SERVER.addUser(PHONE, "secret", "Malee", false));
        SERVER.printing.logs.clear();
    }

    @After
    public void disconnect() {
        // Disconnects the held connection before dropping it, so the next test starts with none.
        if (MPrintPP2.instance != null) {
            MPrintPP2.instance.disconnect();
            MPrintPP2.instance = null;
        }
        PrintPort.instance = null;
        if (printer != null) {
            printer.stop();
        }
    }

    /** The printer screen by its route, with this bonded printer (its stand-in) beside the phone. */
    private PrintActivity printerScreen(String name) throws Exception {
        SppLink link = new SppLink(name);
        // Names containing _A3_ get A3PrinterStandIn, all others SerialPrinterStandIn. Both are
        // given the socket's output sink and input feeder, and the result of start() is kept in
        // the field.
        printer = (name.contains("_A3_") ? new A3PrinterStandIn(link.socket.getOutputStreamSink(), link.socket.getInputStreamFeeder())
                : new SerialPrinterStandIn(link.socket.getOutputStreamSink(), link.socket.getInputStreamFeeder())).start();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // Exactly one bonded device, at MAC, which is the device the printer list offers.
        shadowOf(adapter).setBondedDevices(Set.of(adapter.getRemoteDevice(MAC)));
        ARouter.getInstance().build("/activity/Print").navigation();
        return (PrintActivity) follow(nextStarted(null));
    }

    /** Chooses the brand (its word in the brand dialog), lists the printers and connects the first. */
    private static void connect(PrintActivity print, int brand) throws Exception {
        print.findViewById(R.id.ll_brand).performClick();
        // Gives the brand dialog time to show before it is looked up.
        run(100);
        // brand is the id of that brand's word in the dialog, such as R.id.tv_alx or R.id.tv_zk.
        shownDialog(print, PrintDialogFragment.class).getDialog().findViewById(brand).performClick();
        print.findViewById(R.id.tv_get_print).performClick();
        print.findViewById(R.id.tv_connect_print).performClick();
        // A connection attempt is logged to SERVER whether it works or fails, so the first log
        // entry marks the end of the attempt. This waits up to 10 s.
        await("connection logged", 10000, () -> !SERVER.printing.logs.isEmpty());
        run(100);
    }

    @Test
    public void connectedPrinterPrintsTheOrdersLabel() throws Exception {
        PrintActivity print = printerScreen("WelveVio_A6_01");
        connect(print, R.id.tv_alx);
        assertTrue(App.instance.isAilixiongConnect);
        assertEquals("WelveVio_A6_01", ((TextView) print.findViewById(R.id.tv_blue_name_p1)).getText().toString());
        assertEquals(MAC, ((TextView) print.findViewById(R.id.tv_blue_mac_p1)).getText().toString());
        Map<String, Object> log = SERVER.printing.logs.get(0);
        // The tests log fstate "1" when the connection flag ends true and "0" when it ends false.
        assertEquals("1", log.get("fstate"));
        assertEquals(MAC, log.get("fmacAddr"));
        assertEquals("Ailixiong", log.get("ftype"));

        // an order waiting for pickup, printed from the order history
        Map<String, Object> order = placeOrder();
        ARouter.getInstance().build("/activity/OrderHistory").navigation();
        OrderHistoryActivity history = (OrderHistoryActivity) follow(nextStarted(null));
        RecyclerView list = null;
        for (Fragment fragment : history.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PickingUpFragment) {
                list = fragment.requireView().findViewById(R.id.recycler_view);
            }
        }
        RecyclerView orders = list;
        // Two rows, the header at position 0 and the order at 1, which is why the print tap below
        // uses position 1.
        await("order listed", 5000, () -> orders.getAdapter().getItemCount() == 2); // the day's header and the order
        // Laid out so the adapter creates its view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        orders.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        orders.layout(0, 0, 480, 2000);
        orders.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_print).performClick();
        // each dot row waits for the printer's acknowledgement (300 ms): the label's first rows are enough here
        await("printed and counted", 10000, () -> printer.rowsPrinted >= 3 && order.get("printNum").equals(1));
        assertEquals(0, printer.rowsRefused);
    }

    @Test
    public void a3PrinterStopsAtTheDeviceCheck() throws Exception {
        PrintActivity print = printerScreen("WelveVio_A3_01");
        connect(print, R.id.tv_alx);
        // The refused connection leaves the flag false, logs fstate 0 and shows the no-printer
        // panel.
        assertFalse(App.instance.isAilixiongConnect);
        assertEquals("0", SERVER.printing.logs.get(0).get("fstate"));
        assertEquals(View.VISIBLE, print.findViewById(R.id.ll_no_print).getVisibility());
        // the link was opened to the printer, then the device check (A3SDK) refused it
        assertEquals("WelveVio_A3_01", MPrintPP2.instance.sdk.printPortA3.printPP.getConnection().getDeviceName());
        assertFalse(MPrintPP2.instance.sdk.printPortA3.isConnected());
    }

    @Test
    public void zhikeConnectionAndDisconnectionAreLogged() throws Exception {
        // the Zhike printers' service (print/newprint), bound as the system binds it
        BluetoothService service = Robolectric.setupService(BluetoothService.class);
        // Binding BluetoothService now yields the binder of the instance created above, so the
        // screen talks to that service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BluetoothService.class), service.onBind(null));
        PrintActivity print = printerScreen("Zhike_01");
        connect(print, R.id.tv_zk);
        assertTrue(App.instance.isZhikeConnect);
        Map<String, Object> log = SERVER.printing.logs.get(0);
        assertEquals("1", log.get("fstate"));
        assertEquals(MAC, log.get("fmacAddr"));
        // Here the logged type is the brand's name from resources, whereas the other brands are
        // checked against fixed words.
        assertEquals(print.getString(R.string.brand_name_zk), log.get("ftype"));

        // Closing the printer logs a second entry with fstate 0 and clears the Zhike flag.
        print.findViewById(R.id.tv_close_print).performClick();
        await("disconnection logged", 10000, () -> SERVER.printing.logs.size() == 2);
        assertEquals("0", SERVER.printing.logs.get(1).get("fstate"));
        assertFalse(App.instance.isZhikeConnect);
    }

    @Test
    public void miaoMiaoPrinterIsRefusedWithTheSdksActivation() throws Exception {
        // App starts the SDK; the licence server stand-in refuses its activation
        await("activation refused", 10000, () -> App.instance.printerSdkRefusal != null);
        // The refusal is awaited before the screen opens, so the refusal text already exists when
        // the connect runs.
        PrintActivity print = printerScreen("MiaoMiaoJi_01");
        // Unlike connect, no brand is chosen first; the log below still records MiaoMiao as the
        // type.
        print.findViewById(R.id.tv_get_print).performClick();
        print.findViewById(R.id.tv_connect_print).performClick();
        await("connection logged", 10000, () -> !SERVER.printing.logs.isEmpty());
        // The refusal text is shown to the user as the latest toast.
        assertEquals(App.instance.printerSdkRefusal, ShadowToast.getTextOfLatestToast());
        assertEquals("0", SERVER.printing.logs.get(0).get("fstate"));
        assertEquals("MiaoMiao", SERVER.printing.logs.get(0).get("ftype"));
        assertFalse(App.instance.isMiaoMiaoConnect);
        // Nothing at all reached the printer, neither dot rows nor other bytes.
        assertEquals(0, printer.otherBytes + printer.rowsPrinted);
    }

    @Test
    public void withNoPrinterThePrintStepOpensThePrinterScreen() throws Exception {
        Activity result = orderResult();
        result.findViewById(R.id.cb_default).performClick();
        result.findViewById(R.id.tv_confirm).performClick();
        // With no printer connected, confirming opens PrintActivity. It shows the no-printer panel
        // and hint, and no MPrintPP2 connection has been created.
        PrintActivity print = (PrintActivity) follow(nextStarted(result));
        assertEquals(View.VISIBLE, print.findViewById(R.id.ll_no_print).getVisibility());
        assertEquals(print.getString(R.string.no_printer_connected), ((TextView) print.findViewById(R.id.tv_print_status)).getHint());
        assertNull(MPrintPP2.instance);
    }

    /** An order the logged-in customer placed (as the order screen sends it), as the stand-in keeps it. */
    private static Map<String, Object> placeOrder() throws Exception {
        // printNum starts at 0, so one print is seen as printNum 1 in the test above.
        String order = "{\"senderName\":\"Malee\",\"senderAddr\":\"1 Silom Rd\",\"senderArea\":\"1007\","
                + "\"senderCity\":\"10\",\"printNum\":0,\"receiverInfoList\":[{\"id\":\"1\",\"receiverName\":\"Somchai\","
                + "\"receiverPhone\":\"0811111111\",\"receiverAddr\":\"12 Soi 5\",\"receiverArea\":\"1033\",\"receiverCity\":\"10\","
                + "\"receiverPostCode\":\"10110\",\"weight\":2,\"realWeight\":2}]}";
        StartHarness.post("api/order/createOrders", order);
        // Returns this phone's first order as the map SERVER keeps, not a copy, so later changes
        // to it can be read from the test.
        return SERVER.orders.orders.get(PHONE).get(0);
    }

    /** The pickup booking's result screen, by its route, with the order the booking made. */
    private static Activity orderResult() throws Exception {
        OrderBean order = new OrderBean();
        order.setMailNo("TH0100000001");
        order.setOrderId("O1");
        order.setSender("Malee");
        order.setSendPhone(PHONE);
        order.setSendAddress("1 Silom Rd Bangkok");
        order.setReceive("Somchai");
        order.setReceivePhone("0811111111");
        order.setReceiverAddress("9 Nimman Rd Chiang Mai");
        // The list is copied into an ArrayList because withSerializable needs a Serializable value
        // and the List type returned by List.of is not declared Serializable.
        ARouter.getInstance().build("/activity/OrderResult")
                .withSerializable("OrderResultData", new ArrayList<>(List.of(order))).navigation();
        return follow(nextStarted(null));
    }
}
