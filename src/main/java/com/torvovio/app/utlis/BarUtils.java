/*
 * Window helpers for the status bar. One paints its background a given colour; the other turns the
 * light-status flag on or off, choosing dark or light icons.
 */
package com.torvovio.app.utlis;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon colour.
 */
public class BarUtils {

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // Translucent status must be off and the window must draw the system bar backgrounds, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * true gives dark icons on a light status bar.
     */
    public static void setStatusBarLightMode(Window window, boolean isLightMode) {
        View decorView = window.getDecorView();
        // Starts from the current flags and changes only the light-status bit, so any other system
        // UI flags already set are kept.
        int flags = decorView.getSystemUiVisibility();
        if (isLightMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
