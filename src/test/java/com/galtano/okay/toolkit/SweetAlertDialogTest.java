/*
 * Robolectric tests of the toolkit's dialogs on a bare Activity. LoadingDialog is shown and
 * switched between alert types, and each switch is checked by which frame is visible and what it
 * holds. AlertDialog's confirm and cancel buttons are clicked to check that each listener fires
 * once.
 */
package com.galtano.okay.toolkit;

import android.app.Application;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.galtano.okay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SweetAlertDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void loadingTurnsFromProgressToSuccessWithTheToolkitTickThenToError() {
        LoadingDialog loading = new LoadingDialog(activity, 5);
        loading.show();
        assertEquals(View.VISIBLE, loading.findViewById(R.id.progress_dialog).getVisibility());

        // After the switch the test checks both the new frame and the progress view, so the old
        // view must be hidden as well as the new one shown.
        loading.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
        ViewGroup success = (ViewGroup) loading.findViewById(R.id.success_frame);
        assertEquals(View.VISIBLE, success.getVisibility());
        assertEquals(View.GONE, loading.findViewById(R.id.progress_dialog).getVisibility());
        assertTrue(success.getChildAt(success.getChildCount() - 1) instanceof SuccessTickView);

        loading.changeAlertType(SweetAlertDialog.ERROR_TYPE);
        View error = loading.findViewById(R.id.error_frame);
        assertEquals(View.VISIBLE, error.getVisibility());
        // getAnimation returns the animation set or started on the view, so the error frame must
        // have a Rotate3dAnimation attached after the switch.
        assertTrue(error.getAnimation() instanceof Rotate3dAnimation);
    }

    @Test
    public void alertButtonsCallTheirListeners() {
        AlertDialog alert = new AlertDialog(activity, 0);
        AlertDialog[] confirmed = new AlertDialog[1];
        int[] cancelled = new int[1];
        alert.setListener(dialog -> confirmed[0] = dialog);
        // Both listeners are set before showMessage, the order in which the test expects the
        // cancel button to be visible.
        alert.setNegativeListener(() -> cancelled[0]++);
        alert.showMessage("");

        View cancel = alert.findViewById(R.id.cancel_button);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        alert.findViewById(R.id.confirm_button).performClick();
        cancel.performClick();

        // assertSame checks that the confirm listener received this very dialog instance, not an
        // equal one.
        assertSame(alert, confirmed[0]);
        assertEquals(1, cancelled[0]);
    }
}
