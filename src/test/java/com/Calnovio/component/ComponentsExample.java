/*
 * Walks three components through the steps a host app takes, printing what each produces instead
 * of asserting it: a permission check answered through the activity's forwarding override, a
 * ProgressTask run to its end, and RemoteConfig read once Firebase is initialised. All three share
 * one activity and run in sequence.
 */
package com.Calnovio.component;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;

import app.common.res.StringRes;

import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The example (run on demand, see README): the host's part for the components.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentsExample {

    /** The host's activity forwards its permission results. */
    public static class HostActivity extends Activity {
        /**
         * The system answers the activity, not the helper, so without this forwarding the helper
         * never learns the outcome.
         */
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Test
    public void run() throws Exception {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();

        PermissionHelper.checkPermission(activity, () -> System.out.println("permission: granted, callback called"));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        System.out.println("permission: asked for " + request.requestedPermissions[0] + ", code " + request.requestCode);
        // The user allows it: the system grants it and answers the activity
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // Going through the override rather than calling PermissionHelper directly exercises the
        // forwarding; the granted result carrying the request's own code is what triggers the
        // printed callback.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        // Maximum 5; the worker reports 1, 2 and 3 and returns 3, and a result below the maximum
        // makes a message dialog follow the progress dialog.
        ProgressTask task = new ProgressTask(activity, StringRes.attention, 5, t -> {
            for (int step = 1; step <= 3; step++)
                t.reportProgress(step);
            return 3;
        }, 0, StringRes.srp_dialog_message);
        task.execute();
        // get waits for the worker; idle then runs the progress updates and the completion it
        // posted to the main looper.
        task.get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("progress task: bar at " + task.progressDialog.getProgress() + " of "
                + task.progressDialog.getMax() + ", dialog showing: " + task.progressDialog.isShowing());
        System.out.println("progress task: 3 of 5 shows '" + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage() + "'");

        // With one init and no idle after it, the printed fields hold what that first init set,
        // which the config tests show are the defaults.
        FirebaseApp.initializeApp(activity);
        RemoteConfig.init(activity);
        System.out.println("remote config: adRetryDelay=" + RemoteConfig.adRetryDelay + " idRefreshDelay="
                + RemoteConfig.idRefreshDelay + " bannerAdUnitId=" + RemoteConfig.bannerAdUnitId);
    }
}
