/*
 * Small dialog helpers for activities: two builders that show an alert at once, and a check that
 * an activity and its dialog can still be touched before they are updated.
 */
package com.Calnovio.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class AppUtils {

    public static void showDialog(Activity activity, int titleRes, int messageRes, int buttonRes,
                                  DialogInterface.OnClickListener listener, boolean cancelable) {
        // The built dialog is shown and not returned, so the caller can only reach it later
        // through the DialogInterface its listener receives.
        new AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(buttonRes, listener)
                .setCancelable(cancelable)
                .show();
    }

    public static void showMessage(Activity activity, int messageRes, int buttonRes) {
        // A null listener still closes the dialog on a press, because a dialog button dismisses
        // its dialog after the listener runs.
        new AlertDialog.Builder(activity)
                .setMessage(messageRes)
                .setPositiveButton(buttonRes, null)
                .show();
    }

    /**
     * True when the context is an activity that is neither finishing nor destroyed, and the
     * dialog, when one is given, is showing.
     */
    public static boolean isAlive(Context context, Dialog dialog) {
        // A plain Context, such as an application context, never counts as alive, because it has
        // no window that a dialog could attach to.
        if (!(context instanceof Activity))
            return false;

        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed())
            return false;

        // With no dialog given, only the activity is checked; with one, a dialog that is not
        // showing makes the result false.
        return dialog == null || dialog.isShowing();
    }
}
