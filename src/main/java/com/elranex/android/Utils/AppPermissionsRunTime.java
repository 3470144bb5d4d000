package com.elranex.android.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/** Asks at run time for the permissions a screen needs that it does not hold yet. */
public class AppPermissionsRunTime {

    public enum PermissionNames {
        PERMISSION_READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE),
        PERMISSION_WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        PERMISSION_CAMERA(Manifest.permission.CAMERA);

        final String permission;

        PermissionNames(String permission) {
            this.permission = permission;
        }
    }

    /** True when all are held; otherwise asks for the missing ones with requestCode and returns false. */
    public static boolean checkAndRequestPermissions(Activity activity, List<PermissionNames> permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (PermissionNames name : permissions) {
            if (activity.checkSelfPermission(name.permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name.permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        activity.requestPermissions(missing.toArray(new String[0]), requestCode);
        return false;
    }
}
