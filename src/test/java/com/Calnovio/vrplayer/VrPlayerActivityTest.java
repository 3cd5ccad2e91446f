/*
 * Drives VrPlayerActivity through an ACTION_VIEW intent and checks its playback and gesture
 * handling. start registers the video's duration with the media player shadow, builds the activity
 * through resume and idles the main looper. touch feeds synthetic gestures into onTouchEvent. The
 * tests then read the activity's player, views and renderer fields directly.
 */
package com.Calnovio.vrplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VrPlayerActivityTest {
    static final String PATH = "/sdcard/Movies/tour.mp4";

    /** Stands in for the media store: any query answers PATH in the "_data" column. */
    public static class MediaProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * The row holds one value, so it fits a one-column projection; selection and arguments are
         * ignored, and every query answers the same path.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{PATH});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Starts the activity as the host does, with the stand-in decoder knowing the video at path. */
    static ActivityController<VrPlayerActivity> start(String path, Uri uri, int duration) {
        // Registering the media info before building lets the player created during setup report
        // this duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new MediaInfo(duration, 0));
        ActivityController<VrPlayerActivity> controller = Robolectric.buildActivity(VrPlayerActivity.class,
                new Intent(Intent.ACTION_VIEW, uri)).setup();
        // Idling runs whatever setup posted to the main looper before the caller inspects the
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static void touch(VrPlayerActivity activity, float[][] points) {
        // All events share one down time and are spaced 10 ms apart; the first point is
        // ACTION_DOWN, the last is ACTION_UP and any points between are ACTION_MOVE. Two equal
        // points therefore make a tap, and longer lists make a drag that ends at the final point.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            activity.onTouchEvent(MotionEvent.obtain(down, down + i * 10, action, points[i][0], points[i][1], 0));
        }
    }

    @Test
    public void opensAFileUriHiddenKeptOnAndLooping() {
        VrPlayerActivity activity = start(PATH, Uri.parse("file://" + PATH), 125000).get();

        assertEquals(DataSource.toDataSource(PATH), shadowOf(activity.mediaPlayer).getDataSource());
        assertTrue(activity.mediaPlayer.isLooping());
        assertEquals(View.GONE, activity.controlsCard.getVisibility());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void opensAContentUriThroughItsDataColumn() {
        // Registers the provider under the authority the content URI uses, so the activity's query
        // reaches it and reads PATH.
        Robolectric.buildContentProvider(MediaProvider.class).create("media.test");
        VrPlayerActivity activity = start(PATH, Uri.parse("content://media.test/video/7"), 125000).get();

        assertEquals(DataSource.toDataSource(PATH), shadowOf(activity.mediaPlayer).getDataSource());
    }

    @Test
    public void startsWithoutAUri() {
        // A missing URI leaves videoPath null instead of failing the start.
        assertNull(start(null, null, 125000).get().videoPath);
    }

    @Test
    public void preparedPlayerShowsItsDurationAndTheBarSeeks() {
        VrPlayerActivity activity = start(PATH, Uri.parse("file://" + PATH), 3725000).get();

        assertTrue(activity.mediaPlayer.isPlaying());
        // 3725000 ms is 3725 s, or one hour, two minutes and five seconds, hence "01:02:05"; the
        // bar's maximum is the duration in milliseconds.
        assertEquals("01:02:05", activity.durationView.getText().toString());
        assertEquals(3725000, activity.seekBar.getMax());

        // fromUser true marks a user drag, which seeks the player; the position is compared within
        // one second, and 125000 ms shows as "02:05".
        shadowOf(activity.seekBar).getOnSeekBarChangeListener().onProgressChanged(activity.seekBar, 125000, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(125000, activity.mediaPlayer.getCurrentPosition(), 1000);
        assertEquals("02:05", activity.currentTimeView.getText().toString());

        // One hour and more shows hours
        assertEquals("59:59", activity.formatTime(3599999));
        // 3599999 ms is 59 minutes and 59.999 s, and its fraction is dropped to give "59:59";
        // 3600000 is exactly one hour and switches to the hours format.
        assertEquals("01:00:00", activity.formatTime(3600000));
    }

    @Test
    public void sizeBarSetsTheScaleAndRefreshMapsItBack() {
        VrPlayerActivity activity = start(PATH, Uri.parse("file://" + PATH), 125000).get();
        SeekBar sizeSeekBar = activity.findViewById(VrIds.vss);
        assertEquals(50, sizeSeekBar.getProgress());

        // Progress 100 gives scale 1.0; refreshSeekBar then maps scale 0.6 back to progress 20,
        // within 1 for rounding, and leaves the scale unchanged.
        shadowOf(sizeSeekBar).getOnSeekBarChangeListener().onProgressChanged(sizeSeekBar, 100, true);
        assertEquals(1.0f, activity.glView.renderer.scale, 0.0001f);

        activity.glView.renderer.scale = 0.6f;
        activity.refreshSeekBar(sizeSeekBar);
        assertEquals(0.6f, activity.glView.renderer.scale, 0.0001f);
        assertEquals(20, sizeSeekBar.getProgress(), 1);
    }

    @Test
    public void tapTogglesTheControlsAndDragTurnsTheView() {
        VrPlayerActivity activity = start(PATH, Uri.parse("file://" + PATH), 125000).get();

        // Each tap toggles the controls card: the first shows it and the second hides it again.
        touch(activity, new float[][]{{100, 100}, {100, 100}});
        assertEquals(View.VISIBLE, activity.controlsCard.getVisibility());
        touch(activity, new float[][]{{100, 100}, {100, 100}});
        assertEquals(View.GONE, activity.controlsCard.getVisibility());

        // The drag moves 100 px in x and 40 in y. It turns both view angles and is not taken as a
        // tap, so the controls stay hidden.
        touch(activity, new float[][]{{200, 200}, {150, 180}, {100, 160}, {100, 160}});
        assertTrue(activity.glView.renderer.angleX != 0 && activity.glView.renderer.angleY != 0);
        assertEquals(View.GONE, activity.controlsCard.getVisibility());
    }

    @Test
    public void pauseReleasesThePlayerAndResumeMakesANewOne() {
        ActivityController<VrPlayerActivity> controller = start(PATH, Uri.parse("file://" + PATH), 125000);
        MediaPlayer first = controller.get().mediaPlayer;

        // Pausing releases the player and clears the field; resuming builds a new player on the
        // same data source.
        controller.pause();
        assertNull(controller.get().mediaPlayer);

        controller.resume();
        assertNotSame(first, controller.get().mediaPlayer);
        assertEquals(DataSource.toDataSource(PATH), shadowOf(controller.get().mediaPlayer).getDataSource());
    }
}
