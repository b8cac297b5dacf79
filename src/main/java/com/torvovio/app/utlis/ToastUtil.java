package com.torvovio.app.utlis;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.torvovio.app.App;

/**
 * Short toasts on the application context, from any thread.
 */
public class ToastUtil {

    public static void show(String msg) {
        // A toast without text throws on recent Android; nothing to show then.
        if (msg == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(
                    () -> Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show());
        }
    }
}
