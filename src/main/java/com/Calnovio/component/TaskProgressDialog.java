/*
 * A progress dialog tied to one ProgressTask, which it consults before closing: dismiss only goes
 * through once the task's finished flag is set.
 */
package com.Calnovio.component;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The progress dialog of a ProgressTask.
 */
class TaskProgressDialog extends ProgressDialog {

    final ProgressTask task;

    TaskProgressDialog(ProgressTask task, Context context) {
        super(context);
        this.task = task;
    }

    /**
     * A dialog button dismisses its dialog after its listener runs. This dialog stays up after
     * Cancel until onPostExecute sets finished.
     */
    @Override
    public void dismiss() {
        // Every dismiss before finished is dropped silently, whether it comes from a button or
        // from code.
        if (task.finished)
            super.dismiss();
    }
}
