/*
 * JUnit calls testRunStarted once, before any test runs, so the server address is set ahead of
 * every test.
 */
package com.galtano.okay;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/** Starts the stand-in server before the first test, so the app never talks to another address. */
public class StandInListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        StandIn.start();
    }
}
