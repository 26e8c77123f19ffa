/*
 * Robolectric tests that measure and lay out views by hand at fixed sizes, since none of them is
 * attached to a window. They then check scroll limits, child positions and text colours. layOut
 * measures the width exactly; the height is exact, or unbounded when given as 0, and in that case
 * the view is laid out at its measured height.
 */
package com.galtano.okay.toolkit;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galtano.okay.R;
import com.galtano.okay.data.dto.Contact;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The list scroll helper, the line-wrapping layout, the reveal view and the contact card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aListAtItsTopScrollsOnlyDownAndAtItsEndOnlyUp() {
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(50, "row")));
        layOut(list, 480, 400);
        AbsListScrollHelper helper = new AbsListScrollHelper(list);
        assertFalse(helper.canScrollUp());
        assertTrue(helper.canScrollDown());

        // setSelection only takes effect on the next layout, so the list is laid out again before
        // the helper is asked.
        list.setSelection(49);
        layOut(list, 480, 400);
        assertTrue(helper.canScrollUp());
        assertFalse(helper.canScrollDown());
    }

    @Test
    public void aWrappedRowStartsBelowTheTallestViewAboveIt() {
        AutoNextLineLinearlayout flow = new AutoNextLineLinearlayout(activity);
        // 300 + 300 exceeds the 500 px width, so the second view must wrap to a new row; height 0
        // lets the layout grow to fit both rows.
        View tall = sized(300, 80), low = sized(300, 40);
        flow.addView(tall);
        flow.addView(low);
        layOut(flow, 500, 0);
        assertTrue(low.getTop() >= tall.getBottom());
    }

    @Test
    public void theRevealCircleSitsAtTheViewsOwnCorner() {
        FrameLayout parent = new FrameLayout(activity);
        RevealColorView reveal = new RevealColorView(activity);
        FrameLayout.LayoutParams below = new FrameLayout.LayoutParams(480, 300);
        below.topMargin = 100;
        parent.addView(reveal, below);
        layOut(parent, 480, 800);
        // The reveal view sits 100 px down in its parent, but its first child is expected at 0,0
        // in the reveal view's own coordinates, so that margin must not shift it.
        assertEquals(0, reveal.getChildAt(0).getTop());
        assertEquals(0, reveal.getChildAt(0).getLeft());
    }

    @Test
    public void aContactCardBoundAfterAnUnusableContactShowsAUsableOneInItsOwnColours() {
        ContactView card = new ContactView(activity);
        TextView name = card.findViewById(R.id.tv_name_contact);
        // The colour before any bind is taken as the usable colour; binding with false and then
        // true must bring it back.
        int usable = name.getCurrentTextColor();
        Contact contact = new Gson().fromJson("{\"id\":\"1\",\"userName\":\"Ann\"}", Contact.class);
        // The callbacks return Unit.INSTANCE because they are Kotlin functions returning Unit,
        // which a Java lambda must return explicitly.
        card.bindContact(contact, false, c -> Unit.INSTANCE, c -> Unit.INSTANCE);
        card.bindContact(contact, true, c -> Unit.INSTANCE, c -> Unit.INSTANCE);
        assertEquals(usable, name.getCurrentTextColor());
    }

    private View sized(int width, int height) {
        View view = new View(activity);
        view.setMinimumWidth(width);
        view.setMinimumHeight(height);
        return view;
    }

    private static void layOut(View view, int width, int height) {
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                height == 0 ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height == 0 ? view.getMeasuredHeight() : height);
    }
}
