/*
 * Re-exposes the ids of the views in the player's layout under their resource names, so player
 * code can find those views without importing the app's R class.
 */
package com.Calnovio.vrplayer;

import com.Calnovio.R;

/**
 * The ids of the views in the player's layout.
 */
public final class VrIds {
    public static final int hv = R.id.hv;
    public static final int hcv = R.id.hcv;
    public static final int vpl = R.id.vpl;
    public static final int vpl2 = R.id.vpl2;
    public static final int vps = R.id.vps;
    public static final int vss = R.id.vss;
}
