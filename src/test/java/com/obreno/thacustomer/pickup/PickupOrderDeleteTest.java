/*
 * Checks that deleting one receiver on PickupOrderActivity's list removes just that receiver from
 * the order in OrderMk. The test stores an order with receivers A, B and C, starts the screen and
 * lays out its list so rows exist. It taps the first row's delete and confirms in the
 * SmartDialogFragment that appears. The main looper is idled after setup and after the tap,
 * because list binding and showing the dialog fragment both wait on it.
 */
package com.obreno.thacustomer.pickup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.request.OrderRequestBean;
import com.obreno.thacustomer.mk.OrderMk;
import com.obreno.thacustomer.ui.activity.PickupOrderActivity;
import com.obreno.thacustomer.views.SmartDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 19: deleting a receiver on the pickup's receiver list takes that one receiver out of the order. */
@RunWith(RobolectricTestRunner.class)
public class PickupOrderDeleteTest {

    @Test
    public void confirmedDeleteRemovesOnlyThatReceiver() {
        OrderRequestBean order = new OrderRequestBean();
        for (String name : new String[]{"A", "B", "C"}) {
            OrderRequestBean.ReceiverInfoListBean receiver = new OrderRequestBean.ReceiverInfoListBean();
            receiver.setReceiverName(name);
            order.getReceiverInfoList().add(receiver);
        }
        // The screen reads its receivers from OrderMk, so the order is stored before the activity
        // is built.
        OrderMk.INSTANCE.setOrderData(order);
        PickupOrderActivity activity = Robolectric.buildActivity(PickupOrderActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Runs the posted work so the adapter holds the three receivers before the layout.
        shadowOf(Looper.getMainLooper()).idle();
        // An exact 480 by 2000 pixel measure and layout makes the list bind its rows, so position
        // 0 has a view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);

        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        // Idling lets the dialog fragment's commit finish, so it is listed among the activity's
        // fragments.
        shadowOf(Looper.getMainLooper()).idle();
        SmartDialogFragment dialog = null;
        // The last SmartDialogFragment found is kept. If none were shown, dialog stays null and
        // the next line throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SmartDialogFragment) dialog = (SmartDialogFragment) fragment;
        }
        dialog.getDialog().findViewById(R.id.tv_ok).performClick();

        List<String> left = new ArrayList<>();
        // The names are read back from OrderMk, not from the list, so this checks the stored
        // order: A removed, B and C left in their order.
        for (OrderRequestBean.ReceiverInfoListBean receiver : OrderMk.INSTANCE.getOrderData().getReceiverInfoList()) {
            left.add(receiver.getReceiverName());
        }
        assertEquals(List.of("B", "C"), left);
    }
}
