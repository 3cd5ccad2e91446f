/*
 * Asks for a single runtime permission on behalf of an activity and calls the callback once it is
 * held. checkPermission stores the activity, callback and permission name in static fields. It
 * then grants at once, shows a rationale dialog, or requests the permission under code 0. The
 * activity must forward onRequestPermissionsResult here for the flow to finish. Because the state
 * is static, only one check can be in flight at a time.
 */
package com.Calnovio.component;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.Calnovio.utils.AppUtils;
import com.Calnovio.utils.PermissionCallback;

import app.common.res.StringRes;

public class PermissionHelper {
    private static Activity activity;
    private static PermissionCallback callback;

    private static String permission;
    private static String secondPermission;

    /**
     * Expects exactly one grant result, matching the single-permission request made under code 0;
     * other request codes are ignored.
     */
    public static void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == 0) {
            // A denial shows the rationale again, unless the user chose never to be asked again
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                onPermissionGranted();
            else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
                showRationaleDialog();
        }
    }

    private static void requestPermission() {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, 0);
    }

    private static void showRationaleDialog() {
        // On confirm, ask again unless the permission has been granted meanwhile
        DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
                requestPermission();
            else
                onPermissionGranted();
        };
        AppUtils.showDialog(activity, StringRes.attention, StringRes.srp_dialog_message, StringRes.dialog_ok, onClickListener, false);
    }

    private static void onPermissionGranted() {
        // Drops the activity reference before the callback runs, so a later flow needs a fresh
        // checkPermission call to set it again.
        activity = null;

        if (callback != null) {
            callback.onGranted();
        }
    }

    public static void checkPermission(Activity activity, PermissionCallback callback) {
        PermissionHelper.activity = activity;
        PermissionHelper.callback = callback;

        permission = PermissionHelper.activity.getString(StringRes.APWES);
        secondPermission = PermissionHelper.activity.getString(StringRes.APGA);

        // The rationale comes first when the system reports an earlier denial; otherwise the
        // system prompt is requested directly.
        if (ContextCompat.checkSelfPermission(PermissionHelper.activity, permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(PermissionHelper.activity, permission))
                showRationaleDialog();
            else
                requestPermission();
        } else {
            onPermissionGranted();
        }
    }
}
