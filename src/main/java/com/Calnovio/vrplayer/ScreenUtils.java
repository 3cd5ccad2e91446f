/*
 * Reads the display width and height in pixels from the context's resource DisplayMetrics, so both
 * values follow the current orientation.
 */
package com.Calnovio.vrplayer;

import android.content.Context;

public class ScreenUtils {

    /** The display's width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The display's height in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
