/*
 * Runs the app from its launcher activity and follows one branch: if the launcher started
 * CityActivity, that screen is built, its first row clicked and the launcher brought back to the
 * front. Texts are printed depth-first from each window's decor view, skipping hidden branches.
 */
package com.galtano.okay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.galtano.okay.activity.CityActivity;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): opens the manifest's launcher activity under Robolectric against the stand-in
 * server, picks the first city where the app asks for one, prints the texts the screens show and writes
 * target/start.png. Run by name only: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The launcher comes from the manifest's launch intent, so no activity class is named
        // here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<Activity> launcher = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<Activity> main = Robolectric.buildActivity(launcher, launch).setup();
        // A fixed five-second pause for the launcher's first requests and for any activity it
        // starts.
        StandIn.await(() -> false);
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        if (next != null && next.getComponent().getClassName().equals(CityActivity.class.getName())) {
            // The launcher is paused and stopped as it would be when another screen covers it.
            main.pause().stop();
            ActivityController<CityActivity> city = Robolectric.buildActivity(CityActivity.class, next).setup();
            RecyclerView cities = city.get().findViewById(R.id.rv_activity);
            // Rows only appear once the city list's answer has arrived.
            StandIn.await(() -> cities.getChildCount() > 0);
            print(city.get());
            cities.getChildAt(0).performClick();
            city.pause().stop().destroy();
            // Brings the launcher back to the front the way Android does when the screen above it
            // closes.
            main.restart().start().resume();
            StandIn.await(() -> false);
        }
        print(main.get());
        View root = main.get().getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which the w360dp-h640dp qualifier
        // fixes.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality of 100 plays no part.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown also checks the ancestors, so a hidden group skips its whole subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
