package com.Calnovio.vrplayer;

import com.Calnovio.R;

/**
 * The player's string resources.
 */
public final class VrStrings {
    public static final int data_column = R.string.data_column;
}
