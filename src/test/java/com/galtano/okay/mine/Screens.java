/*
 * Shared steps for the account-area tests. fromAccount logs in, sets the city, launches
 * MainActivity, switches to the account tab and clicks a shortcut there, returning the activity
 * that opens as the caller's type. list waits for a RecyclerView to hold enough rows, and shows
 * searches the window's whole view tree for visible text.
 */
package com.galtano.okay.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.galtano.okay.App;
import com.galtano.okay.R;
import com.galtano.okay.StandIn;
import com.galtano.okay.activity.MainActivity;
import org.robolectric.Robolectric;

/** Steps of this area's tests: the app started logged in, a shortcut of the account tab, what a screen shows. */
final class Screens {

    /** Starts the app logged in with a city, opens the account tab and clicks the shortcut id there; answers the screen it opens. */
    static <T extends Activity> T fromAccount(int id) {
        App.login();
        App.city();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_account).findViewById(R.id.tab_btn).performClick();
        // The shortcut may not be in the view tree right after the tab click, hence the wait.
        assertTrue("no account tab", StandIn.await(() -> main.findViewById(id) != null));
        main.findViewById(id).performClick();
        // The returned type is not checked here; a wrong T fails with a ClassCastException at the
        // caller's assignment.
        return App.next(main);
    }

    /** Waits until the list holds at least n rows and answers it. */
    static RecyclerView list(Activity a, int id, int n) {
        RecyclerView rv = a.findViewById(id);
        assertTrue("fewer than " + n + " rows", StandIn.await(() -> rv.getAdapter().getItemCount() >= n));
        return rv;
    }

    /** Whether a view of the screen (a snackbar included) shows the text. */
    static boolean shows(Activity a, String text) {
        // Idling the main looper first runs posted work, such as a snackbar being added, before
        // the tree is searched.
        shadowOf(Looper.getMainLooper()).idle();
        return find(a.getWindow().getDecorView(), text) != null;
    }

    static View find(View v, String text) {
        // contentEquals compares the text whatever CharSequence holds it, and isShown also
        // requires every ancestor to be visible, so hidden views never match.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        // Children are searched depth-first in order, and the first match ends the search.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
