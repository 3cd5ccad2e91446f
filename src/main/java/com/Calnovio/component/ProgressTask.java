/*
 * Runs a Worker on a background thread while a horizontal progress dialog tracks it. onPreExecute
 * builds the dialog or marks the task aborted. doInBackground hands the task itself to the worker,
 * so the worker can call reportProgress and poll wasCancelled. onPostExecute dismisses the dialog
 * and may show a follow-up message. The Cancel button only raises a flag; stopping early is left
 * to the worker.
 */
package com.Calnovio.component;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.Calnovio.utils.AppUtils;

import app.common.res.StringRes;

import java.lang.ref.WeakReference;

/**
 * A helper class for doing background tasks with a single progress bar from a single activity.
 */
public class ProgressTask extends AsyncTask<Void, Integer, Integer> {
    /**
     * Held weakly so a running task does not keep a finished activity in memory.
     */
    private final WeakReference<Activity> activityRef;

    int titleRes;
    int maxProgress;
    int messageRes;
    Worker worker;
    int flags;

    ProgressDialog progressDialog;
    /**
     * Set when the activity was gone before start; every later stage then returns early, and
     * progressDialog stays null.
     */
    boolean aborted;
    boolean cancelled;
    boolean finished;

    public ProgressTask(Activity activity, int titleRes, int maxProgress, Worker worker, int flags, int messageRes) {
        activityRef = new WeakReference<>(activity);

        this.titleRes = titleRes;
        this.maxProgress = maxProgress;
        this.worker = worker;
        this.flags = flags;
        this.messageRes = messageRes;
    }

    @Override
    protected void onPreExecute() {
        if (!AppUtils.isAlive(activityRef.get(), null)) {
            aborted = true;
            return;
        }
        progressDialog = new TaskProgressDialog(this, activityRef.get());

        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(titleRes);
        progressDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            activityRef.get().getString(StringRes.cancel),
            new CancelListener(this)
        );
        // Back presses and outside touches cannot close the dialog, so the Cancel button is the
        // only way out.
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(maxProgress);
        progressDialog.setProgress(0);
        progressDialog.show();
    }

    @Override
    protected Integer doInBackground(Void... notUsed) {
        if (aborted)
            return null;

        return worker.run(this);
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        if (aborted)
            return;

        progressDialog.setProgress(progress[0]);
    }

    @Override
    protected void onPostExecute(Integer resultCode) {
        if (aborted)
            return;

        finished = true;

        // An activity that is gone took the dialog's window with it
        if (!AppUtils.isAlive(activityRef.get(), null))
            return;

        progressDialog.dismiss();

        // The message appears only for a result short of maxProgress, e.g. max 10 and a worker
        // returning 7, and never after the user cancelled or when messageRes is 0.
        if (!wasCancelled() && messageRes != 0 && resultCode != maxProgress)
            AppUtils.showMessage(activityRef.get(), messageRes, StringRes.dialog_ok);
    }

    public void reportProgress(int progress) {
        publishProgress(progress);
    }

    public boolean wasCancelled() {
        return cancelled;
    }

    /**
     * Leaves the worker running; the button is disabled so a second press cannot repeat this.
     */
    public void onCancelClicked(DialogInterface dialog, int which) {
        cancelled = true;

        progressDialog.setTitle(StringRes.cancelling);
        progressDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(false);
    }
}
