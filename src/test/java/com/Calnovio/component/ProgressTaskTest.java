/*
 * Checks ProgressTask's dialogs around a worker lambda that reports progress and polls for
 * cancellation through the task. The progress dialog appears on execute, follows the reported
 * steps and is dismissed when the worker returns. A message dialog follows only when the result is
 * below the maximum, the message id is nonzero, the run was not cancelled and the activity is
 * still alive. An activity that has already finished gets no dialog and no work.
 */
package com.Calnovio.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;

import app.common.res.StringRes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ProgressTaskTest {
    Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs the task to its end, main looper included. */
    static void finish(ProgressTask task) throws Exception {
        // get waits for the worker thread; idling afterwards runs what the task posted to the main
        // looper, including the completion that dismisses the dialog.
        task.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dialogFollowsTheWorkerAndAShortResultShowsTheMessage() throws Exception {
        ProgressTask task = new ProgressTask(activity, StringRes.attention, 10, t -> {
            t.reportProgress(3);
            return 5;
        }, 0, StringRes.srp_dialog_message);

        task.execute();
        // The dialog is already showing right after execute, before the worker finishes.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Attention", shadowOf(dialog).getTitle().toString());
        assertEquals(10, dialog.getMax());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // Result 5 is below the maximum of 10, so the message dialog replaces the dismissed
        // progress dialog, and the bar stays at the reported 3.
        finish(task);
        assertEquals(3, dialog.getProgress());
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(StringRes.srp_dialog_message),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void fullResultOrNoMessageShowsNothing() throws Exception {
        // In the first task the result 10 equals the maximum; in the second the message id is 0.
        // Either way no message follows, so the progress dialog remains the latest dialog.
        for (ProgressTask task : new ProgressTask[]{
                new ProgressTask(activity, StringRes.attention, 10, t -> 10, 0, StringRes.srp_dialog_message),
                new ProgressTask(activity, StringRes.attention, 10, t -> 5, 0, 0)}) {
            task.execute();
            finish(task);
            assertSame(task.progressDialog, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void cancelKeepsTheDialogUntilTheWorkerStops() throws Exception {
        CountDownLatch sawCancel = new CountDownLatch(1);
        CountDownLatch proceed = new CountDownLatch(1);
        ProgressTask task = new ProgressTask(activity, StringRes.attention, 10, t -> {
            // The worker runs on its own thread and spins until the Cancel click shows through
            // wasCancelled. It then blocks on proceed so that it cannot return, and dismiss the
            // dialog, while the asserts run.
            while (!t.wasCancelled())
                Thread.yield();
            sawCancel.countDown();
            try {
                proceed.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            return 1;
        }, 0, StringRes.srp_dialog_message);
        task.execute();
        ProgressDialog dialog = task.progressDialog;

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Cancel does not dismiss: the dialog stays up, retitled and with its button disabled,
        // until the worker returns.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(StringRes.cancelling), shadowOf(dialog).getTitle().toString());
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isEnabled());
        assertTrue(sawCancel.await(5, TimeUnit.SECONDS));

        proceed.countDown();
        // The worker now returns 1, which is below the maximum, yet the cancelled run shows no
        // message dialog.
        finish(task);
        assertFalse(dialog.isShowing());
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void activityGoneWhileRunningGetsNoMessage() throws Exception {
        ProgressTask task = new ProgressTask(activity, StringRes.attention, 10, t -> 5, 0, StringRes.srp_dialog_message);
        task.execute();
        // Finishing the activity after execute still lets the task end, but the message dialog for
        // result 5 is suppressed.
        activity.finish();
        finish(task);
        assertSame(task.progressDialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void finishedActivityGetsNoDialogAndNoWork() throws Exception {
        activity.finish();
        // An array, because the lambda can only capture effectively final locals.
        boolean[] ran = {false};
        ProgressTask task = new ProgressTask(activity, StringRes.attention, 10, t -> {
            ran[0] = true;
            return 0;
        }, 0, StringRes.srp_dialog_message);
        // Executing against an already finished activity skips both the dialog and the worker.
        task.execute();
        finish(task);

        assertFalse(ran[0]);
        assertNull(task.progressDialog);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
