/*
 * Seeks the activity's media player when the user moves the playback bar, and sets the elapsed
 * time label to the new position at once.
 */
package com.Calnovio.vrplayer;

import android.widget.SeekBar;

/**
 * The playback bar: its progress is a position in ms, where a user's move seeks the player.
 */
class PlaybackSeekListener implements SeekBar.OnSeekBarChangeListener {

    final VrPlayerActivity activity;

    PlaybackSeekListener(VrPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Calls to setProgress from code report fromUser as false, so the activity's own progress
        // updates never seek the player back to where it already is.
        if (fromUser) {
            activity.mediaPlayer.seekTo(progress);
            activity.currentTimeView.setText(activity.formatTime(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
