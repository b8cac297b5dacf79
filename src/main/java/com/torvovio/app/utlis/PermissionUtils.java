/*
 * Helpers for runtime permissions: one checks a permission and asks for it if missing; the other
 * opens the system settings screen from the application context.
 */
package com.torvovio.app.utlis;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torvovio.app.App;

public class PermissionUtils {

    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";

    /**
     * 拍照
     */
    public static final int REQUEST_CODE_INVOKE_CAMERA = 1000;

    /**
     * 打电话权限
     */
    public static final int CALL_PHONE = 1001;

    /**
     * 检查权限并且请求权限
     */
    public static boolean checkAndRequestPermission(Activity activity, String permission, int requestCode) {
        // Before API 23 permissions are granted at install, so true is returned without asking.
        // Otherwise a missing permission triggers the system prompt and returns false, and the
        // answer arrives in the activity's onRequestPermissionsResult with requestCode.
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
            return false;
        }
        return true;
    }

    /**
     * 打开系统设置页面
     */
    public static void requestPermission(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            // The application context is not an Activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getInstance().startActivity(intent);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            App.getInstance().startActivity(intent);
            return;
        }
    }
}
