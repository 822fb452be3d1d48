/*
 * Measures and lays out a FlowLayout that holds three equal children in a 100 px exact width, then
 * checks the line count, the height and where the third child wraps.
 */
package com.obreno.thacustomer.views;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tags wrap to a new line when the next one, with its margins, doesn't fit. */
@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {

    @Test
    public void tagsWrapAndTheLineCountFollows() {
        FlowLayout flow = new FlowLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 3; i++) {
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(40, 20);
            lp.setMargins(5, 5, 5, 5);
            flow.addView(new View(flow.getContext()), lp);
        }
        // Each tag takes 50 x 30 with its margins: two fit in 100, the third wraps.
        flow.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Layout is done with the measured height; the child positions and the line count are read
        // afterwards.
        flow.layout(0, 0, 100, flow.getMeasuredHeight());
        assertEquals(2, flow.getCurrentLine());
        // Two lines of 30 each (20 high plus 5 top and 5 bottom margin) give 60.
        assertEquals(60, flow.getMeasuredHeight());
        // The second child starts at 50 for the first tag plus its own left margin of 5, giving
        // 55. The third child starts a new line at left margin 5 and top 30 + 5 = 35.
        assertEquals(55, flow.getChildAt(1).getLeft());
        assertEquals(5, flow.getChildAt(2).getLeft());
        assertEquals(35, flow.getChildAt(2).getTop());
    }
}
