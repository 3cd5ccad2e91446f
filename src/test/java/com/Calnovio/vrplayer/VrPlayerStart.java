/*
 * Launches VrPlayerActivity on a video path and duration taken from system properties, falling
 * back to defaults. It then prints its playback state, time labels and controls, before and after
 * one tap. It reuses VrPlayerActivityTest's start and touch helpers, so the setup is the same as
 * in the tests.
 */
package com.Calnovio.vrplayer;

import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (run on demand, see README): the host's part, launching VrPlayerActivity on the
 * video path -Dvideo, whose duration -Dduration (ms) the stand-in decoder reports.
 */
@RunWith(RobolectricTestRunner.class)
public class VrPlayerStart {

    @Test
    public void start() {
        String path = System.getProperty("video", "/sdcard/Movies/tour.mp4");
        // Integer.parseInt throws NumberFormatException when the property is not a whole number.
        int duration = Integer.parseInt(System.getProperty("duration", "125000"));
        VrPlayerActivity activity = VrPlayerActivityTest.start(path, Uri.parse("file://" + path), duration).get();

        System.out.println("video: " + activity.videoPath + ", playing: " + activity.mediaPlayer.isPlaying());
        System.out.println("time label: '" + activity.currentTimeView.getText() + "'");
        System.out.println("duration label: '" + activity.durationView.getText() + "'");
        System.out.println("playback bar max: " + activity.seekBar.getMax());
        System.out.println("controls: " + visibility(activity.controlsCard));
        VrPlayerActivityTest.touch(activity, new float[][]{{100, 100}, {100, 100}});
        System.out.println("controls after a tap: " + visibility(activity.controlsCard));
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both print as hidden.
     */
    static String visibility(View view) {
        return view.getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }
}
