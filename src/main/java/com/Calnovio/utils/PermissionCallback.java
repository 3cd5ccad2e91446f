/*
 * A one-method hook for the code to run after PermissionHelper obtains a permission.
 */
package com.Calnovio.utils;

/**
 * Called once the permission that PermissionHelper asked for is granted.
 */
public interface PermissionCallback {
    void onGranted();
}
