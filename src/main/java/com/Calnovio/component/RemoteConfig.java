/*
 * Holds ad and feature settings as static fields filled from Firebase Remote Config. init
 * configures the client, installs XML defaults and starts an asynchronous fetchAndActivate. It
 * then at once copies the active values into the fields through applyConfig. The fields therefore
 * reflect defaults or values activated earlier, not the fetch just started. The getString,
 * getBoolean and getLong helpers read the client live and need init to have run first, since
 * remoteConfig is null until then.
 */
package com.Calnovio.component;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.common.res.StringRes;
import app.common.res.XmlRes;

public class RemoteConfig {
    /**
     * These initial values hold only until applyConfig runs, which overwrites each public field;
     * delays and timeouts here are milliseconds.
     */
    public static long adRetryDelay = 50000;
    public static long adRetryDelayInterstitial = 50000;
    public static long adRetryDelayNative = 20000;
    public static boolean dfpEnabled;
    private static FirebaseRemoteConfig remoteConfig;

    public static boolean checkVersionUpdate;
    public static long updatedVersion;

    public static boolean rateDialogEnabled = true;

    public static boolean notificationsOff;

    public static boolean earlyAdsEnabled;
    public static long earlyAdsTimeout = 30000;
    public static long urgentAdsTimeout;
    public static long dailyAdsLimit;

    public static int bannerFrequency;
    public static int bannerSize = 1;
    public static int bannerNativeNumber;
    public static int iconNumber;
    public static int interstitialAdsNumber;
    public static int nativeBackNumber;
    public static int nativeBackRepeatNumber;
    public static int refreshInterval;
    /**
     * Defaults to one minute in milliseconds; applyConfig replaces it with the remote minute count
     * scaled the same way.
     */
    public static int idRefreshDelay = 60 * 1000;

    public static String bannerAdUnitId;
    public static String interstitialAdUnitId;
    public static String nativeBackAdUnitId;
    public static String nativeBannerAdUnitId;

    public static String fbBannerAdUnitId;
    public static String fbInterstitialAdUnitId;
    public static String fbNativeBackAdUnitId;
    public static String fbNativeBannerAdUnitId;

    public static String unityGameId;
    public static String unityPlacementId;
    public static String unityBannerId;

    public static int splashAdCount;
    public static String bannerSplashAdUnitId;
    public static String interstitialSplashAdUnitId;

    public static int nativeSplashCount;
    public static String nativeSplashAdUnitId;
    public static String nativeBannerSplashAdUnitId;
    public static String fbNativeSplashAdUnitId;

    public static String bannerSdAdUnitId;
    public static String interstitialSdAdUnitId;
    public static String nativeSdAdUnitId;
    public static String nativeBannerSdAdUnitId;

    public static void init(final Context context) {
        remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings =
                new FirebaseRemoteConfigSettings.Builder()
                        .setDeveloperModeEnabled(false)
                        .setMinimumFetchIntervalInSeconds(3600)
                        .build();

        remoteConfig.setConfigSettingsAsync(configSettings);
        // Defaults give keys a value before any fetch has succeeded.
        remoteConfig.setDefaults(XmlRes.remote_config_defaults);

        // Fetch failures are ignored
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            try {
                // Newly activated values do not reach the fields from this listener; only the live
                // getters see them until the next init.
                task.getResult();
            } catch (Throwable ignored) {
            }
        });

        // Runs without waiting for the fetch, so it copies the values already active at this
        // moment.
        applyConfig(context);
    }

    private static void applyConfig(Context context) {
        dfpEnabled = getBoolean("dfpm");
        checkVersionUpdate = getBoolean("check_version_update");
        updatedVersion = getLong("updated_version");

        rateDialogEnabled = getBoolean("enable_rate_dialog");

        notificationsOff = getBoolean("turn_off_notification");

        bannerFrequency = (int) getLong("bfn");
        bannerSize = (int) getLong("banner_size");
        bannerNativeNumber = (int) getLong("bnn");
        iconNumber = (int) getLong("icn");
        interstitialAdsNumber = (int) getLong("ias");
        nativeBackNumber = (int) getLong("nbn");
        nativeBackRepeatNumber = (int) getLong("nbrn");
        refreshInterval = (int) getLong("riwnid");
        // The remote value is in minutes, and the product is computed in int after the cast, e.g.
        // 5 gives 300000 ms.
        idRefreshDelay = (int) getLong("id") * 60 * 1000;

        // These three keys are in seconds, e.g. 50 gives 50000 ms, the same as the initial value.
        adRetryDelay = getLong("ardb") * 1000;
        adRetryDelayInterstitial = getLong("ard") * 1000;
        adRetryDelayNative = getLong("rnbd") * 1000;

        earlyAdsEnabled = getBoolean("eradtas");
        earlyAdsTimeout = getLong("radtas") * 1000;
        // Stored without the ×1000 scaling applied to earlyAdsTimeout, so it keeps whatever unit
        // the key holds.
        urgentAdsTimeout = getLong("uradts");

        dailyAdsLimit = getLong("daps");

        bannerAdUnitId = getString("baui");
        interstitialAdUnitId = getString("iaui");
        nativeBackAdUnitId = getString("nbaui");
        nativeBannerAdUnitId = getString("nbraui");

        fbBannerAdUnitId = getString("fbaui");
        fbInterstitialAdUnitId = getString("fiaui");
        fbNativeBackAdUnitId = getString("fnbaui");
        fbNativeBannerAdUnitId = getString("fnbraui");

        unityGameId = getString("ugi");
        unityPlacementId = getString("upi");
        unityBannerId = getString("ubi");

        // A remote value of "0" selects the bundled string resource, and any other value is used
        // as given. The same rule applies to each ID below, up to unityBannerId.
        if ("0".equalsIgnoreCase(bannerAdUnitId)) {
            bannerAdUnitId = context.getString(StringRes.banner_ad_unit_id);
        }

        if ("0".equalsIgnoreCase(interstitialAdUnitId)) {
            interstitialAdUnitId = context.getString(StringRes.intestitial_ad_unit_id);
        }

        if ("0".equalsIgnoreCase(nativeBackAdUnitId)) {
            nativeBackAdUnitId = context.getString(StringRes.native_back_ad_unit_id);
        }

        if ("0".equalsIgnoreCase(nativeBannerAdUnitId)) {
            nativeBannerAdUnitId = context.getString(StringRes.native_banner_ad_unit_id);
        }

        if ("0".equalsIgnoreCase(fbBannerAdUnitId)) {
            fbBannerAdUnitId = context.getString(StringRes.fb_banner_ad_unit_id);
        }

        if ("0".equalsIgnoreCase(fbInterstitialAdUnitId)) {
            fbInterstitialAdUnitId = context.getString(StringRes.fb_intestitial_ad_unit_id);
        }

        if ("0".equalsIgnoreCase(fbNativeBackAdUnitId)) {
            fbNativeBackAdUnitId = context.getString(StringRes.fb_native_back_ad_unit_id);
        }

        if ("0".equalsIgnoreCase(fbNativeBannerAdUnitId)) {
            fbNativeBannerAdUnitId = context.getString(StringRes.fb_native_banner_ad_unit_id);
        }

        if ("0".equalsIgnoreCase(unityGameId)) {
            unityGameId = context.getString(StringRes.unity_game_id);
        }

        if ("0".equalsIgnoreCase(unityPlacementId)) {
            unityPlacementId = context.getString(StringRes.unity_placement_id);
        }

        if ("0".equalsIgnoreCase(unityBannerId)) {
            unityBannerId = context.getString(StringRes.unity_banner_id);
        }

        // The splash and Sd unit IDs below have no "0" fallback and are taken exactly as fetched.
        splashAdCount = (int) getLong("spas");
        bannerSplashAdUnitId = getString("bspaui");
        interstitialSplashAdUnitId = getString("ispaui");

        nativeSplashCount = (int) getLong("nspn");
        nativeSplashAdUnitId = getString("nspaui");
        fbNativeSplashAdUnitId = getString("fnspaui");
        nativeBannerSplashAdUnitId = getString("nbrspaui");

        bannerSdAdUnitId = getString("bsdaui");
        interstitialSdAdUnitId = getString("isdaui");
        nativeSdAdUnitId = getString("nsdaui");
        nativeBannerSdAdUnitId = getString("nbrsdaui");
    }

    /**
     * Reads the active value at call time, so unlike the fields it sees a fetch activated after
     * init.
     */
    public static String getString(String key) {
        return remoteConfig.getString(key);
    }

    public static boolean getBoolean(String key) {
        return remoteConfig.getBoolean(key);
    }

    public static long getLong(String key) {
        return remoteConfig.getLong(key);
    }
}
