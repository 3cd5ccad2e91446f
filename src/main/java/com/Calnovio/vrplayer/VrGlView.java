/*
 * A GLSurfaceView that creates and owns the video renderer; setup must run before setMediaPlayer,
 * because the renderer field is null until then.
 */
package com.Calnovio.vrplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * The view that the renderer draws the video into.
 */
public class VrGlView extends GLSurfaceView {

    VrRenderer renderer;

    public VrGlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Activity activity, int width, int height, boolean glEs2Supported, RendererCallback callback) {
        // The renderer's shaders need ES 2; without it the view stays blank
        if (glEs2Supported)
            setEGLContextClientVersion(2);

        // width and height are only starting values; the renderer replaces them in
        // onSurfaceChanged.
        renderer = new VrRenderer(activity, width, height, callback);
        // setRenderer starts the view's GL thread and may be called only once per view, so setup
        // must not be run twice.
        setRenderer(renderer);
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        renderer.setMediaPlayer(mediaPlayer);
    }
}
