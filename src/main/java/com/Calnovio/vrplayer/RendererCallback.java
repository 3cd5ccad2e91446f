/*
 * Bridge from the renderer to the activity: once the player is prepared, the current view angles
 * are passed on together with the size bar so that the activity can schedule its bar update.
 */
package com.Calnovio.vrplayer;

import android.widget.SeekBar;

/**
 * What the renderer calls, with its angles, once the player is prepared.
 */
public class RendererCallback {

    final VrPlayerActivity activity;
    final SeekBar sizeSeekBar;

    RendererCallback(VrPlayerActivity activity, SeekBar sizeSeekBar) {
        this.activity = activity;
        this.sizeSeekBar = sizeSeekBar;
    }

    /**
     * x and y are the renderer's angleX and angleY at the moment it calls.
     */
    public void onUpdate(float x, float y) {
        activity.scheduleSeekUpdate(sizeSeekBar, x, y);
    }
}
