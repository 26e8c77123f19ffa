package com.galtano.okay.application;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The app under Robolectric, which takes "Test" + the manifest's application when there is one: the clock of
 * rx's computation scheduler, where SoundModel's 2-second answer timeout runs, is the tests' own. Under
 * Robolectric an answer waits for the test to idle the main looper, and a busy machine outlasts 2 s of real time;
 * a test that wants the timeout advances CLOCK. Requests a test held (App.holdRequests) go out at once again.
 */
public class TestSoundApp extends SoundApp {
    public static TestScheduler CLOCK;

    @Override
    public void onCreate() {
        CLOCK = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(null);
        RxJavaHooks.setOnComputationScheduler(s -> CLOCK);
        super.onCreate();
    }
}
