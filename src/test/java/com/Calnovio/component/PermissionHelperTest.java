/*
 * Checks PermissionHelper's decision paths: an already granted permission calls back at once, and
 * a missing one is requested with code 0. A result only counts when its code matches. The
 * rationale dialog appears before asking, or after a denial, when the system says a rationale
 * should be shown.
 */
package com.Calnovio.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {
    static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    static final String[] PERMISSIONS = {STORAGE};

    Activity activity;
    /**
     * Counts callback runs; JUnit builds a new instance for each test, so each test starts at
     * zero.
     */
    int granted;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    void check() {
        // onRequestPermissionsResult receives no callback, so the helper has to keep this one
        // until a result with the matching code arrives.
        PermissionHelper.checkPermission(activity, () -> granted++);
    }

    @Test
    public void grantedPermissionCallsBackAtOnce() {
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        check();
        assertEquals(1, granted);
        // A granted permission is never requested, so no request is recorded.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void missingPermissionIsRequestedAndItsGrantForwarded() {
        check();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        assertEquals(STORAGE, request.requestedPermissions[0]);
        assertEquals(0, granted);

        // Code 1 is not the helper's request code, so this result is ignored: there is no callback
        // and no rationale dialog.
        PermissionHelper.onRequestPermissionsResult(1, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(0, granted);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        PermissionHelper.onRequestPermissionsResult(0, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, granted);
    }

    @Test
    public void rationaleDialogAsksAgainOnOk() {
        // With a rationale due, the helper shows its dialog first and holds back the request until
        // the user presses OK.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        check();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Attention", shadowOf(dialog).getTitle().toString());
        assertNull(shadowOf(activity).getLastRequestedPermission());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets anything the click posted to the main looper run before the request and the
        // dismissal are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void denialShowsTheRationaleUnlessNeverAskAgain() {
        check();
        // A denial with no rationale due is the never-ask-again case: there is no dialog and no
        // callback.
        PermissionHelper.onRequestPermissionsResult(0, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        // The same denial with a rationale due shows the dialog, but the callback still does not
        // run.
        PermissionHelper.onRequestPermissionsResult(0, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(0, granted);
    }
}
