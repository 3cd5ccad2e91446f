/*
 * Full-screen activity that plays one video through MediaPlayer and draws it in VrGlView. onCreate
 * turns the intent data into a file path and builds the views and seek bars. It hands glView the
 * screen size, GLES 2 support and a RendererCallback. The player follows the resume cycle:
 * onResume creates a new one and gives it to glView, and onPause releases it, so mediaPlayer is
 * null while paused. The size seek bar runs from 0 to 100 and follows the renderer's scale through
 * scheduleSeekUpdate and refreshSeekBar.
 */
package com.Calnovio.vrplayer;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public class VrPlayerActivity extends Activity {
    // OpenGL view where all of the graphics are drawn
    VrGlView glView = null;

    private GestureDetector gestureDetector;

    MediaPlayer mediaPlayer = null;

    private int screenWidth = 0;
    private int screenHeight = 0;

    CardView controlsCard;
    TextView currentTimeView;
    TextView durationView;
    SeekBar seekBar;

    String videoPath;
    Handler handler;

    protected Resources resources;

    /**
     * Upper end of the size seek bar; refreshSeekBar maps renderer scale 0.5 to 1.0 onto 0 to 100.
     */
    private final int seekMax = 100;

    @Override
    protected void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        handler = new Handler(Looper.getMainLooper());

        Uri uri = getIntent().getData();
        // Content URIs are resolved by querying one data column for a path, and any other scheme
        // uses the URI path directly. With no intent data, videoPath stays null.
        if (uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {getString(VrStrings.data_column)};
            Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
            try {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(projection[0]);
                videoPath = cursor.getString(columnIndex);
            } finally {
                cursor.close();
            }
        } else if (uri != null) {
            videoPath = uri.getPath();
        }

        screenWidth = ScreenUtils.getScreenWidth(this);
        screenHeight = ScreenUtils.getScreenHeight(this);

        gestureDetector = new GestureDetector(this, new GestureListener(this));

        resources = getResources();

        setContentView(VrLayouts.activity_vr);

        glView = findViewById(VrIds.hv);

        controlsCard = findViewById(VrIds.hcv);

        currentTimeView = findViewById(VrIds.vpl);
        durationView = findViewById(VrIds.vpl2);

        seekBar = findViewById(VrIds.vps);
        seekBar.setOnSeekBarChangeListener(new PlaybackSeekListener(this));

        SeekBar sizeSeekBar = findViewById(VrIds.vss);
        sizeSeekBar.setMax(seekMax);
        sizeSeekBar.setOnSeekBarChangeListener(new SizeSeekListener(this));

        glView.setup(this, screenWidth, screenHeight, isGlEs2Supported(), new RendererCallback(this, sizeSeekBar));
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Releases the player on every pause; onResume builds a new one, so no player outlives the
        // visible period.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        glView.onPause();
    }

    @Override
    protected void onResume() {
        // Immersive mode and the hidden controls card are reapplied each time the activity comes
        // back.
        hideSystemUi();
        controlsCard.setVisibility(View.GONE);

        super.onResume();

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setScreenOnWhilePlaying(true);
        mediaPlayer.setLooping(true);

        try {
            // A failed setDataSource is swallowed; the player still goes to glView, just without a
            // source.
            mediaPlayer.setDataSource(videoPath);
        } catch (Throwable t) {
        }

        glView.setMediaPlayer(mediaPlayer);

        glView.onResume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // The gesture detector gets first claim on the touch; any exception counts as not
            // handled.
            return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
        } catch (Throwable t) {
            return false;
        }
    }

    void hideSystemUi() {
        // Before Jelly Bean only the window fullscreen flag is used. Later versions hide both bars
        // in sticky immersive mode, where a swipe shows them only briefly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    void showSystemUi() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        } else {
            View decor = getWindow().getDecorView();
            // Keeps the layout flags but drops the hide flags, so the bars appear over content
            // that stays laid out full-screen.
            decor.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public void scheduleSeekUpdate(SeekBar sizeSeekBar, float x, float y) {
        try {
            // Posting to the main-looper handler makes the refresh run on the UI thread, whatever
            // thread calls this.
            handler.post(new SeekBarRefresher(this, sizeSeekBar));
        } catch (Throwable t) {
        }
    }

    public void refreshSeekBar(SeekBar sizeSeekBar) {
        try {
            // Inverts scale = 0.5 + 0.005 × progress, e.g. scale 1.0 gives 100 and 0.5 gives 0;
            // the int cast truncates.
            sizeSeekBar.setProgress((int) ((glView.renderer.scale - 0.5f) / 0.005f));

            // Throws while paused because mediaPlayer is null then; the catch leaves the duration
            // views unchanged.
            durationView.setText(formatTime(mediaPlayer.getDuration()));
            // The playback bar is measured in milliseconds, matching getDuration.
            seekBar.setMax(mediaPlayer.getDuration());
        } catch (Throwable t) {
        }
    }

    /**
     * Turns milliseconds into "mm:ss", or "hh:mm:ss" from one hour on. For example, 125000 gives
     * "02:05", 3725000 gives "01:02:05" and exactly 3600 s gives "01:00:00".
     */
    String formatTime(int duration) {
        // Integer division drops the leftover milliseconds, so 125999 still shows 02:05.
        duration = duration / 1000;

        StringBuilder time = new StringBuilder();

        if (duration >= 3600) {
            int hours = duration / 3600;
            int minutes = (duration - hours * 3600) / 60;
            int seconds = (duration - hours * 3600) % 60;

            time.append(String.format("%02d", hours));
            time.append(":");
            time.append(String.format("%02d", minutes));
            time.append(":");
            time.append(String.format("%02d", seconds));
        } else {
            int minutes = duration / 60;
            int seconds = duration % 60;

            time.append(String.format("%02d", minutes));
            time.append(":");
            time.append(String.format("%02d", seconds));
        }

        return time.toString();
    }

    private boolean isGlEs2Supported() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();

        // reqGlEsVersion keeps the major version in the upper 16 bits, so 0x20000 is OpenGL ES
        // 2.0.
        return configurationInfo.reqGlEsVersion >= 0x20000;
    }

}
