package com.galtano.okay.util2;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefsHelperTest {

    @Test
    public void stringsAreStoredEncryptedAndReadBackPlain() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsHelper prefs = new PrefsHelper(context, "secure");
        prefs.saveString("token", "tok-42 令牌");

        String stored = context.getSharedPreferences("secure", Context.MODE_PRIVATE).getString("token", null);
        assertFalse(stored.contains("tok-42"));
        assertEquals("tok-42 令牌", new PrefsHelper(context, "secure").getString("token"));
        assertNull(prefs.getString("missing"));
    }
}
