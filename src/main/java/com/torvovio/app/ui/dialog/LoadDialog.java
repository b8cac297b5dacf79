package com.torvovio.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.torvovio.app.R;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loading indicator, one per screen: show() while it shows and dismiss() without one do nothing,
 * a finishing screen gets none and a destroyed one's window is left alone.
 */
public class LoadDialog extends Dialog {
    private static final Map<Context, LoadDialog> DIALOGS = new WeakHashMap<>();

    private LoadDialog(@NonNull Context context) {
        super(context, R.style.TerribleDialogStyle);
        setContentView(R.layout.dialog_load);
        setCanceledOnTouchOutside(false);
    }

    public static void show(Context context) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        LoadDialog dialog = DIALOGS.get(context);
        if (dialog == null) {
            dialog = new LoadDialog(context);
            DIALOGS.put(context, dialog);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismiss(Context context) {
        LoadDialog dialog = DIALOGS.remove(context);
        if (dialog != null && dialog.isShowing()
                && !(context instanceof Activity && ((Activity) context).isDestroyed())) {
            dialog.dismiss();
        }
    }
}
