/*
 * Checks how RemoteConfig fills its static fields from FirebaseRemoteConfig, whose server map each
 * test seeds. Values fetched during one init reach the fields only on a later init, after the main
 * looper has run, so the tests call init, idle and call init again.
 */
package com.Calnovio.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // FirebaseRemoteConfig can only be obtained once a FirebaseApp exists.
        FirebaseApp.initializeApp(context);
    }

    @After
    public void tearDown() {
        // server is static, so clearing it keeps one test's values out of the next.
        FirebaseRemoteConfig.server.clear();
    }

    /** The first init's fetch activates the server's values; the second init reads them. */
    void initTwice() {
        RemoteConfig.init(context);
        shadowOf(Looper.getMainLooper()).idle();
        RemoteConfig.init(context);
    }

    @Test
    public void defaultsFillEveryFieldWithTheirConversions() {
        // With an empty server map every field keeps its default after conversion, for example
        // 50000 for adRetryDelay.
        initTwice();

        assertEquals(50000, RemoteConfig.adRetryDelay);
        assertEquals(20000, RemoteConfig.adRetryDelayNative);
        assertEquals(30000, RemoteConfig.earlyAdsTimeout);
        assertEquals(60000, RemoteConfig.idRefreshDelay);
        assertEquals(1, RemoteConfig.bannerSize);
        assertTrue(RemoteConfig.rateDialogEnabled);
        assertEquals("banner_ad_unit_id", RemoteConfig.bannerAdUnitId);
        assertEquals("unity_banner_id", RemoteConfig.unityBannerId);
        assertEquals("", RemoteConfig.bannerSplashAdUnitId);
    }

    @Test
    public void serverValuesShowOnTheNextInit() {
        // The assertions below expect these conversions: 7 is read back as 7000 and 2 as 120000,
        // while 9 stays 9 and the string "0" stays a string.
        FirebaseRemoteConfig.server.put("ardb", "7");
        FirebaseRemoteConfig.server.put("id", "2");
        FirebaseRemoteConfig.server.put("uradts", "9");
        FirebaseRemoteConfig.server.put("enable_rate_dialog", "false");
        FirebaseRemoteConfig.server.put("baui", "server-banner");
        FirebaseRemoteConfig.server.put("bsdaui", "0");

        RemoteConfig.init(context);
        // The first init sees only defaults, because the fetch it started has not completed yet.
        assertEquals(50000, RemoteConfig.adRetryDelay);

        shadowOf(Looper.getMainLooper()).idle();
        RemoteConfig.init(context);
        assertEquals(7000, RemoteConfig.adRetryDelay);
        assertEquals(120000, RemoteConfig.idRefreshDelay);
        assertEquals(9, RemoteConfig.urgentAdsTimeout);
        assertFalse(RemoteConfig.rateDialogEnabled);
        assertEquals("server-banner", RemoteConfig.bannerAdUnitId);
        assertEquals("0", RemoteConfig.bannerSdAdUnitId);
    }
}
