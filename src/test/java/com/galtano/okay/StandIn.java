/*
 * Test helpers around the StandIn server: start brings it up once, await pumps the main looper
 * while a test waits for answers, and smsCode reads back the codes the server logged.
 */
package com.galtano.okay;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.List;
import java.util.function.BooleanSupplier;
import stubserver.StandInServer;

/**
 * The stand-in server for tests: started once per JVM on a free port of 127.0.0.1, the app pointed at it
 * through the system property sound.url (which is also the JVM-wide mark that it runs, since each Robolectric
 * sandbox has its own class loader). Call start() before SoundModel is first used.
 */
public final class StandIn {
    private static final Path LOG = Paths.get("target/stand-in.log");

    public static synchronized String start() {
        if (System.getProperty("sound.url") == null) {
            try {
                // An old log is removed first, so smsCode only sees codes from this run.
                Files.deleteIfExists(LOG);
                System.setProperty("stand-in.log", LOG.toString());
                // Port 0 lets the system pick a free port.
                System.setProperty("sound.url", StandInServer.start(0).url());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Every later call, from any sandbox, reads the address the first call set.
        return System.getProperty("sound.url");
    }

    /** Idles the main looper (where SoundModel delivers) until done holds or five seconds pass; answers done. */
    public static boolean await(BooleanSupplier done) {
        long end = Instant.now().toEpochMilli() + 5000;
        while (!done.getAsBoolean() && Instant.now().toEpochMilli() < end) {
            // Idling runs what is posted to the main looper, and the sleep gives other threads
            // time to post more. With done always false, await is a fixed five-second pause that
            // answers false.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return done.getAsBoolean();
    }

    /** The last SMS code the stand-in sent to phone, read from its log. */
    public static String smsCode(String phone) throws IOException {
        List<String> lines = Files.readAllLines(LOG, StandardCharsets.UTF_8);
        String prefix = "SMS code for " + phone + ": ";
        // Scanning from the end makes the latest code win when one phone was sent several.
        for (int i = lines.size() - 1; i >= 0; i--)
            if (lines.get(i).startsWith(prefix)) return lines.get(i).substring(prefix.length());
        throw new AssertionError("no SMS code for " + phone);
    }
}
