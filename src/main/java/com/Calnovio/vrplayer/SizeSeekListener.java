/*
 * Maps user moves of the size bar onto the renderer's volatile scale field, which the GL thread
 * reads when it draws the next frame.
 */
package com.Calnovio.vrplayer;

import android.widget.SeekBar;

/**
 * The size bar: 0-100 sets the renderer's scale from 0.5 to 1.0, the reverse of refreshSeekBar.
 */
class SizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    final VrPlayerActivity activity;

    SizeSeekListener(VrPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * Example: progress 0 gives 0.5, 50 gives 0.75 (the renderer's starting value) and 100 gives
     * 1.0, in steps of 0.005 per unit.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // refreshSeekBar's own setProgress is not applied back, so its rounding cannot drift the scale
        if (fromUser)
            activity.glView.renderer.scale = 0.5f + progress * 0.005f;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
