/*
 * Checks write access to external storage and, on API 23 and above when it's missing, asks the
 * system for it under the given request code. Returns true when access is already granted or the
 * platform is below 23, where runtime permission requests start. Returns false right after a
 * request is started; the user's answer arrives later through the activity's permission result
 * callback for that code.
 */
package com.solrodor.libs.manualdraw;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtils
{

    private static String WRITE_PERMISSIONS[]={
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static String READ_PERMISSIONS[]={
                Manifest.permission.READ_EXTERNAL_STORAGE};

    public static boolean checkStoragePermission(Activity act,int requestCode)
    {
        boolean permissionResult=true;

        if (Build.VERSION.SDK_INT >= 23)
        {
            if (ContextCompat.checkSelfPermission(act,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) 
            {
                ActivityCompat.requestPermissions(act, WRITE_PERMISSIONS, requestCode);
                permissionResult = false;
            }
        }

        return permissionResult;
    }
}
