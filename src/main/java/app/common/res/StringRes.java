/*
 * Republishes string resource ids from the app's generated R class under their own names, so
 * components in other packages can read them from app.common.res without importing R. Each field
 * holds the same int id as its R.string namesake, not the text, so a Context is still needed to
 * resolve it.
 */
package app.common.res;

import com.Calnovio.R;

/**
 * The string resources of the components, under the names that their code reads.
 */
public final class StringRes {
    public static final int attention = R.string.attention;
    public static final int srp_dialog_message = R.string.srp_dialog_message;
    public static final int dialog_ok = R.string.dialog_ok;
    public static final int cancel = R.string.cancel;
    public static final int cancelling = R.string.cancelling;
    public static final int APWES = R.string.APWES;
    public static final int APGA = R.string.APGA;
    /**
     * From here down the ids name ad unit, game and placement strings; their values live in the
     * string resources, so changing one is a resource edit and this class stays the same.
     */
    public static final int banner_ad_unit_id = R.string.banner_ad_unit_id;
    public static final int intestitial_ad_unit_id = R.string.intestitial_ad_unit_id;
    public static final int native_back_ad_unit_id = R.string.native_back_ad_unit_id;
    public static final int native_banner_ad_unit_id = R.string.native_banner_ad_unit_id;
    public static final int fb_banner_ad_unit_id = R.string.fb_banner_ad_unit_id;
    public static final int fb_intestitial_ad_unit_id = R.string.fb_intestitial_ad_unit_id;
    public static final int fb_native_back_ad_unit_id = R.string.fb_native_back_ad_unit_id;
    public static final int fb_native_banner_ad_unit_id = R.string.fb_native_banner_ad_unit_id;
    public static final int unity_game_id = R.string.unity_game_id;
    public static final int unity_placement_id = R.string.unity_placement_id;
    public static final int unity_banner_id = R.string.unity_banner_id;
}
