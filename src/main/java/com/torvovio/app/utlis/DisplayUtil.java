/*
 * Converts dp to whole pixels using the screen density.
 */
package com.torvovio.app.utlis;

import android.content.Context;

/**
 * dp to pixel conversion by the screen density.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dps2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }
}
