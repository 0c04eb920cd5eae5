package com.hzy.clproject.map.permission;

/**
 * Result of a runtime permission request. onNeverAsk/onDenied return true when the handler has
 * dealt with the refusal itself; false lets the activity show its own dialog.
 */
public abstract class PermissionHandler {

    private String mPermissionName;

    public abstract void onGranted();

    public boolean onNeverAsk() {
        return false;
    }

    public boolean onDenied() {
        return false;
    }

    // Name shown in the permission dialogs
    public void setPermissionName(String permissionName) {
        this.mPermissionName = permissionName;
    }

    public String getPermissionName() {
        return mPermissionName;
    }

    // True when the screen can't work without the permission: refusing closes it
    public boolean isForce() {
        return false;
    }
}
