/*
 * Holds the id of the activity_vr layout so player code can use it without importing R.
 */
package com.Calnovio.vrplayer;

import com.Calnovio.R;

/**
 * The player's layouts.
 */
public final class VrLayouts {
    public static final int activity_vr = R.layout.activity_vr;
}
