/*
 * Replaces rx's computation scheduler with one shared TestScheduler before the app starts, so
 * timeouts scheduled there fire only when a test calls CLOCK.advanceTimeBy. onCreate installs the
 * hooks first and only then runs SoundApp's own start. The Clock subclass wraps every worker so
 * that scheduling, cancelling and advancing all take the one monitor of the Clock instance. This
 * matters because requests on io threads set and drop their timeouts while a test thread is
 * advancing the time.
 */
package com.galtano.okay.application;

import java.util.concurrent.TimeUnit;
import rx.Subscription;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import rx.subscriptions.Subscriptions;

/**
 * The app under Robolectric, which takes "Test" + the manifest's application when there is one: the clock of
 * rx's computation scheduler, where SoundModel's 2-second answer timeout runs, is the tests' own. Under
 * Robolectric an answer waits for the test to idle the main looper, and a busy machine outlasts 2 s of real time;
 * a test that wants the timeout advances CLOCK. Requests a test held (App.holdRequests) go out at once again.
 */
public class TestSoundApp extends SoundApp {
    /**
     * Set anew on every onCreate, so each test's application gets a fresh clock at time zero. It
     * is static so tests can reach it without the app instance.
     */
    public static TestScheduler CLOCK;

    @Override
    public void onCreate() {
        CLOCK = new Clock();
        // Null removes the io hook, so io work keeps rx's own threads and only computation is
        // faked.
        RxJavaHooks.setOnIOScheduler(null);
        // Every computation scheduler rx hands out becomes CLOCK, whatever scheduler the hook
        // receives. The hooks are set before super.onCreate so that code run during the app's
        // start already sees them.
        RxJavaHooks.setOnComputationScheduler(s -> CLOCK);
        super.onCreate();
    }

    /** A TestScheduler under one lock: requests on io threads set and drop their timeouts on it at once. */
    private static final class Clock extends TestScheduler {
        @Override
        public synchronized void advanceTimeBy(long delay, TimeUnit unit) {
            super.advanceTimeBy(delay, unit);
        }

        @Override
        public Worker createWorker() {
            Worker worker = super.createWorker();
            return new Worker() {
                @Override
                public Subscription schedule(Action0 action) {
                    return schedule(action, 0, TimeUnit.MILLISECONDS);
                }

                @Override
                public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
                    // Scheduling takes the same monitor as advanceTimeBy. The no-delay overload
                    // comes here with 0 ms, so that work too waits for the next advance rather
                    // than running at once.
                    synchronized (Clock.this) {
                        Subscription timed = worker.schedule(action, delay, unit);
                        // The returned subscription also cancels under the lock, so a timeout
                        // dropped when an answer arrives cannot race an advance that is running
                        // it.
                        return Subscriptions.create(() -> {
                            synchronized (Clock.this) {
                                timed.unsubscribe();
                            }
                        });
                    }
                }

                @Override
                public void unsubscribe() {
                    worker.unsubscribe();
                }

                @Override
                public boolean isUnsubscribed() {
                    return worker.isUnsubscribed();
                }
            };
        }
    }
}
