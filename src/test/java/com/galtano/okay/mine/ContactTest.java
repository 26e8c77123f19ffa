/*
 * Drives the contact book screen through Robolectric against the backend that SoundModel reaches.
 * A contact is picked for the recycling-bag form, two are added, one is edited and one deleted,
 * and an incomplete form is refused. The static helpers read rows from the ContactAdapter behind
 * rv_recycler, so list checks go by the adapter's data rather than by drawn views. row scrolls a
 * contact into view to get its clickable item. save fills the form and answers the address search
 * itself, and names carry a System.nanoTime() suffix so leftovers from earlier runs do not match.
 */
package com.galtano.okay.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.galtano.okay.App;
import com.galtano.okay.R;
import com.galtano.okay.StandIn;
import com.galtano.okay.activity.ContactActivity;
import com.galtano.okay.activity.MainActivity;
import com.galtano.okay.adapter.ContactAdapter;
import com.galtano.okay.data.dto.Contact;
import com.galtano.okay.data.dto.ContactAdd;
import com.galtano.okay.data.dto.LarClientUser;
import com.galtano.okay.data.model.SoundModel;
import com.galtano.okay.util.ExtensionsKt;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J10, J11: the contact book from the account tab; add, edit, delete; the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    /**
     * Reads the adapter's backing list afresh on each call, so awaits built on it see rows as they
     * load.
     */
    static List<Contact> rows(ContactActivity a) {
        return ((ContactAdapter) ((RecyclerView) a.findViewById(R.id.rv_recycler)).getAdapter()).get_list();
    }

    static boolean listed(ContactActivity a, String name) {
        return rows(a).stream().anyMatch(c -> c.getUserName().equals(name));
    }

    /** The row of the contact named name, scrolled into sight. */
    static View row(ContactActivity a, String name) {
        RecyclerView rv = a.findViewById(R.id.rv_recycler);
        // The position comes from matching the name first, then indexOf on that very element;
        // findFirst().get() throws when the name is absent, so callers first wait for listed to
        // hold.
        int i = rows(a).indexOf(rows(a).stream().filter(c -> c.getUserName().equals(name)).findFirst().get());
        rv.scrollToPosition(i);
        // A scrolled-to position has no view holder until layout runs, hence the wait before
        // reading itemView.
        assertTrue(StandIn.await(() -> rv.findViewHolderForAdapterPosition(i) != null));
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Fills the open form, picks an address as SearchActivity answers it, and saves. */
    static void save(ContactActivity a, String name, String phone) {
        ((EditText) a.findViewById(R.id.et_name_edit)).setText(name);
        ((EditText) a.findViewById(R.id.et_phone_edit)).setText(phone);
        // Tapping the address field starts a search for a result; getNextStartedActivityForResult
        // takes that start off the shadow's queue so the reply can be addressed to its intent.
        a.findViewById(R.id.tv_address_edit).performClick();
        Intent search = shadowOf(a).getNextStartedActivityForResult().intent;
        PoiInfo poi = new PoiInfo();
        poi.city = "北京市";
        poi.name = "王府井";
        // These coordinates come back as the saved contact's latitude, which
        // addTwoEditOneDeleteOne checks as the string 39.91.
        poi.location = new LatLng(39.91, 116.41);
        shadowOf(a).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("address", poi));
        a.findViewById(R.id.btn_save_edit).performClick();
    }

    @Test
    public void pickGoesBackToTheCaller() {
        // The contact is made through SoundModel before any screen opens, so the book lists it on
        // its first load; it is passed with isDefault 0.
        App.login();
        App.city();
        // nanoTime % 100000 gives a suffix from 0 to 99999, for example 丁4821, keeping this name
        // apart from earlier runs.
        String name = "丁" + System.nanoTime() % 100000;
        assertEquals(200, App.get(SoundModel.INSTANCE.addContact(new ContactAdd(ExtensionsKt.getToken(), name, "13922223333",
                "王府井", "北京市", "", "39.91", "116.41", 0, new LarClientUser(ExtensionsKt.getCustomerId())))).getCode());
        // the recycling bag form asks for a contact
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(StandIn.await(() -> main.findViewById(R.id.tv_wastrel_main) != null));
        main.findViewById(R.id.tv_wastrel_main).performClick();
        Activity wastrel = App.next(main);
        wastrel.findViewById(R.id.tab_bag).findViewById(R.id.tab_btn).performClick();
        Activity bag = App.next(wastrel);
        bag.findViewById(R.id.ll_select_contact).performClick();
        // peek, unlike get, leaves the start in the shadow's queue; the intent is kept so the
        // book's reply can be sent to the bag form later.
        Intent pick = shadowOf(bag).peekNextStartedActivityForResult().intent;
        ContactActivity a = App.next(bag);
        // The bag form opens the book with type choose, the mode in which a row tap returns the
        // contact instead of opening it for editing.
        assertEquals("choose", pick.getStringExtra("type"));

        assertTrue(StandIn.await(() -> listed(a, name)));
        row(a, name).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Robolectric does not carry a finished activity's result to its caller, so the book's
        // result intent is handed to the bag form by hand.
        shadowOf(bag).receiveResult(pick, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        assertEquals(name, ((TextView) bag.findViewById(R.id.tv_name_bag)).getText().toString());
    }

    @Test
    public void addTwoEditOneDeleteOne() {
        ContactActivity a = Screens.fromAccount(R.id.tv_contact_account);
        String n = String.valueOf(System.nanoTime() % 100000);
        for (String name : new String[]{"甲" + n, "乙" + n}) {
            a.findViewById(R.id.btn_contact).performClick();
            // The form takes the list's place in the same activity, so the save button's presence
            // marks the form as open; this wait's outcome is not asserted.
            StandIn.await(() -> a.findViewById(R.id.btn_save_edit) != null);
            save(a, name, "13911112222");
            // After saving, rv_recycler is back and the new name must be among its rows.
            assertTrue(name + " not listed", StandIn.await(() -> a.findViewById(R.id.rv_recycler) != null && listed(a, name)));
        }
        Contact first = rows(a).stream().filter(c -> c.getUserName().equals("甲" + n)).findFirst().get();
        assertEquals("39.91", first.getLatitude());

        // edit: the row's edit icon opens the form filled, the new name is listed
        row(a, "甲" + n).findViewById(R.id.iv_contact_edit).performClick();
        StandIn.await(() -> a.findViewById(R.id.et_name_edit) != null);
        assertEquals("甲" + n, ((EditText) a.findViewById(R.id.et_name_edit)).getText().toString());
        ((EditText) a.findViewById(R.id.et_name_edit)).setText("丙" + n);
        a.findViewById(R.id.btn_save_edit).performClick();
        assertTrue(StandIn.await(() -> a.findViewById(R.id.rv_recycler) != null && listed(a, "丙" + n)));
        // The edit replaced the row rather than adding one, so the old name is gone.
        assertFalse(listed(a, "甲" + n));

        // delete: the form's menu deletes the contact
        row(a, "乙" + n).findViewById(R.id.iv_contact_edit).performClick();
        StandIn.await(() -> a.findViewById(R.id.et_name_edit) != null);
        a.findViewById(R.id.tv_menu).performClick();
        // The wait holds only when 乙 is gone and 丙 remains, so a delete that removed both contacts
        // or neither fails.
        assertTrue(StandIn.await(() -> a.findViewById(R.id.rv_recycler) != null && !listed(a, "乙" + n) && listed(a, "丙" + n)));
    }

    @Test
    public void saveWithEmptyFieldShowsFieldMessage() {
        ContactActivity a = Screens.fromAccount(R.id.tv_contact_account);
        a.findViewById(R.id.btn_contact).performClick();
        StandIn.await(() -> a.findViewById(R.id.btn_save_edit) != null);
        ((EditText) a.findViewById(R.id.et_phone_edit)).setText("13911112222");
        a.findViewById(R.id.btn_save_edit).performClick();
        assertTrue(Screens.shows(a, a.getString(R.string.field_loss)));
        assertTrue("the form stays", a.findViewById(R.id.btn_save_edit) != null);
    }
}
