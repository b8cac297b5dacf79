/*
 * Builds and shows a two-button confirm dialog; the shorter overloads fill in default confirm and
 * cancel labels (and, in the first, no title) and then delegate to the full overload.
 */
package com.torvovio.app.utlis;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtil {

    public static AlertDialog showCancelConfirmDialog(Context context, String msg, DialogInterface.OnClickListener listener) {
        return showCancelConfirmDialog(context, null, msg, "确认", "取消", listener);
    }


    public static AlertDialog showCancelConfirmDialog(Context context, String title, String msg, DialogInterface.OnClickListener listener) {
        return showCancelConfirmDialog(context, title, msg, "确认", "取消", listener);
    }

    /**
     * One listener serves both buttons, so it must tell them apart by its which argument: positive
     * means confirm and negative means cancel. Cancelable means the back key can close the dialog
     * without any click.
     */
    public static AlertDialog showCancelConfirmDialog(Context context, String title, String msg, String confirmText, String cancelText, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setCancelable(true)
                .setNegativeButton(cancelText, listener)
                .setPositiveButton(confirmText, listener)
                .setMessage(msg);
        // A null title leaves the title area out.
        if (title != null) builder.setTitle(title);
        return builder.show();
    }
}
