/*
 * Checks that the message centre shows its first ten messages and fetches more when scrolled to
 * the last of them. The test first makes sure the account holds over ten messages by placing
 * express orders until the second page of ten is non-empty. It then opens the screen from the
 * account tab.
 */
package com.galtano.okay.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import com.galtano.okay.App;
import com.galtano.okay.R;
import com.galtano.okay.StandIn;
import com.galtano.okay.activity.MessageActivity;
import com.galtano.okay.data.dto.ExpressPost;
import com.galtano.okay.data.dto.MessagePost;
import com.galtano.okay.data.model.SoundModel;
import com.galtano.okay.util.ExtensionsKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J13: the message centre from the account tab, a page at a time. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Test
    public void messagesListedAndPaged() {
        SoundModel m = SoundModel.INSTANCE;
        App.login();
        String id = ExtensionsKt.getCustomerId(), token = ExtensionsKt.getToken();
        // more than a page of messages: each order placed sends one
        while (App.get(m.getMessage(new MessagePost(2, 10, new MessagePost.Params(id)))).getData().getResult().isEmpty())
            assertEquals(200, App.get(m.orderExpress(new ExpressPost(token, "android", 110100, id, "900", "e1", "文件", "1",
                    "2030-01-01", "09:00-11:00", "", "0", ""))).getCode());

        MessageActivity a = Screens.fromAccount(R.id.ll_message_account);
        RecyclerView rv = Screens.list(a, R.id.rv_recycler, 10);
        assertTrue(StandIn.await(() -> Screens.shows(a, "消息中心")));
        // Scrolling to position 9, the tenth and last row of the first page, is what must bring
        // the count above 10.
        rv.scrollToPosition(9);
        assertTrue("no second page", StandIn.await(() -> rv.getAdapter().getItemCount() > 10));
    }
}
