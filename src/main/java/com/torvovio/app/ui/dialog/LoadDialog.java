package com.torvovio.app.ui.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.torvovio.app.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Loading indicator: at most one per activity. show() while showing and dismiss() without a
 * dialog do nothing; a finishing or destroyed activity gets no dialog, and a destroyed one loses
 * its dialog.
 */
public class LoadDialog extends Dialog {
    private static final Map<Activity, LoadDialog> DIALOGS = new HashMap<>();
    private static boolean callbacksRegistered;

    private LoadDialog(@NonNull Context context) {
        super(context, R.style.TerribleDialogStyle);
        setContentView(R.layout.dialog_load);
        setCanceledOnTouchOutside(false);
    }

    public static void show(Context context) {
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        registerCallbacks(activity);
        LoadDialog dialog = DIALOGS.get(activity);
        if (dialog == null) {
            dialog = new LoadDialog(activity);
            final LoadDialog created = dialog;
            dialog.setOnDismissListener(d -> {
                if (DIALOGS.get(activity) == created) {
                    DIALOGS.remove(activity);
                }
            });
            DIALOGS.put(activity, dialog);
        }
        if (!dialog.isShowing()) {
            try {
                dialog.show();
            } catch (RuntimeException e) {
                // The window is going away (e.g. BadTokenException): no dialog then.
                DIALOGS.remove(activity);
            }
        }
    }

    public static void dismiss(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        LoadDialog dialog = DIALOGS.remove(activity);
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                // The window is already gone.
            }
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Drops the dialog of a destroyed activity so nothing keeps it. */
    private static void registerCallbacks(Activity activity) {
        if (callbacksRegistered) {
            return;
        }
        callbacksRegistered = true;
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(@NonNull Activity a) {
                LoadDialog dialog = DIALOGS.remove(a);
                if (dialog != null && dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (RuntimeException e) {
                        // The window is already gone.
                    }
                }
            }

            @Override
            public void onActivityCreated(@NonNull Activity a, Bundle b) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity a) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity a) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity a) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle b) {
            }
        });
    }
}
