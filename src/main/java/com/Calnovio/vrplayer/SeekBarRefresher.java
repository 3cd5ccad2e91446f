/*
 * A Runnable that calls the activity's refreshSeekBar with the size bar it was built with, so that
 * the refresh can be posted and run later.
 */
package com.Calnovio.vrplayer;

import android.widget.SeekBar;

class SeekBarRefresher implements Runnable {

    final VrPlayerActivity activity;
    final SeekBar sizeSeekBar;

    SeekBarRefresher(VrPlayerActivity activity, SeekBar sizeSeekBar) {
        this.activity = activity;
        this.sizeSeekBar = sizeSeekBar;
    }

    @Override
    public void run() {
        activity.refreshSeekBar(sizeSeekBar);
    }
}
