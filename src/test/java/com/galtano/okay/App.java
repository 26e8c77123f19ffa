/*
 * Helpers for the screen tests, all built on StandIn.await: get turns an Rx call into its one
 * answer, login and city put into Hawk what the app's own screens would, holdRequests parks the
 * app's io() work, and next builds the activity another one asked for.
 */
package com.galtano.okay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.galtano.okay.data.dto.LoginPost;
import com.galtano.okay.data.model.SoundModel;
import com.orhanobut.hawk.Hawk;
import java.util.concurrent.atomic.AtomicReference;
import org.robolectric.Robolectric;
import rx.Observable;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** Steps the screen tests share: an answer of the stand-in, the demo user logged in, a city picked, the next screen. */
public final class App {

    /** The one answer of call, delivered on the main looper. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Observable<T> call) {
        AtomicReference<Object> got = new AtomicReference<>();
        // The value and the error share one slot; a null value never counts as an answer, so it
        // ends in "no answer".
        call.subscribe(got::set, got::set);
        assertTrue("no answer", StandIn.await(() -> got.get() != null));
        // An error answer fails the test with that error as its cause.
        if (got.get() instanceof Throwable) throw new AssertionError(got.get());
        return (T) got.get();
    }

    /** The text of the TextView id under root, or null while there is none. */
    public static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** The text of the TextView id on screen, or null while there is none. */
    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Logs the stand-in's demo user (13800000000 / 123456) in and keeps it as the login screen does. */
    public static void login() {
        Hawk.put("login", get(SoundModel.INSTANCE.login(new LoginPost("13800000000", "123456", "test"))).getData());
    }

    /** Keeps the stand-in's first city (北京市) as the city picker does. */
    public static void city() {
        Hawk.put("city", get(SoundModel.INSTANCE.getCity()).getData().get(0));
    }

    /** From now on until the test ends, the app's requests wait for the returned scheduler: they go out when it is triggered. */
    public static TestScheduler holdRequests() {
        TestScheduler io = new TestScheduler();
        // The hook swaps every io() scheduler for io, so requests sit queued until the test calls
        // triggerActions or advanceTimeBy on it.
        RxJavaHooks.setOnIOScheduler(s -> io);
        return io;
    }

    /** Starts, under Robolectric, the activity that from started last; fails when it started none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        try {
            // The started intent names the class; a name missing from the classpath fails the test
            // as an AssertionError instead of a checked exception.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume and makes it visible.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
