/*
 * Robolectric tests of the two cart number editors. Each is driven through its buttons, setNumber
 * or the package-visible etNumber field, and every value its change listener hears is recorded.
 */
package com.galtano.okay.toolkit;

import android.app.Application;
import android.app.Activity;
import android.widget.TextView;

import com.galtano.okay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CartViewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void stepperStaysWithin1And999AndTellsOnlyTheButtonsSteps() {
        CartView view = new CartView(activity);
        List<Integer> heard = new ArrayList<>();
        view.setOnNumberChangeListener(heard::add);

        // Trace: minus at the floor of 1 changes nothing and reports nothing, plus reports 2, and
        // setNumber(999) is not reported. Plus at the 999 ceiling is neither applied nor reported,
        // so heard ends as [2].
        view.findViewById(R.id.btn_cart_minus).performClick();
        view.findViewById(R.id.btn_cart_plus).performClick();
        view.setNumber(999);
        view.findViewById(R.id.btn_cart_plus).performClick();

        assertEquals(999, view.getCount());
        assertEquals("999", ((TextView) view.findViewById(R.id.tv_cart_number)).getText().toString());
        assertEquals(Arrays.asList(2), heard);
    }

    @Test
    public void weightEditorTellsTypedAndSteppedNumbers() {
        CartEditView view = new CartEditView(activity);
        List<Double> heard = new ArrayList<>();
        view.setOnNumberChangeListener(heard::add);

        view.etNumber.setText("2.55");
        view.findViewById(R.id.btn_cart_edit_minus).performClick();
        view.etNumber.setText(".");

        assertEquals(0.5, view.getNumber(), 0);
        // Expected order: typing 2.55 reports 2.5 twice, minus steps that to 2.0, and a lone dot
        // settles at 0.5.
        assertEquals(Arrays.asList(2.5, 2.5, 2.0, 0.5), heard);
    }
}
