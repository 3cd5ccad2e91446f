/*
 * Forwards the Cancel button's click, with its dialog and button index, to the owning
 * ProgressTask's onCancelClicked, and keeps no state of its own.
 */
package com.Calnovio.component;

import android.content.DialogInterface;

/**
 * The Cancel button of a ProgressTask's dialog.
 */
class CancelListener implements DialogInterface.OnClickListener {

    final ProgressTask task;

    CancelListener(ProgressTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.onCancelClicked(dialog, which);
    }
}
