/*
 * Shows a modal message dialog with two controls: a confirm button and a close text. The static
 * showDialog builds it with a message and a click callback, shows it, and returns it. The
 * constructor only stores the message and callback, and onCreate reads them on the first show,
 * after the layout is inflated. Confirm passes the tapped view to the callback and then dismisses
 * the dialog. The other control only dismisses it.
 */
package com.torvovio.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvovio.app.R;

public class CommonDialog extends Dialog implements  View.OnClickListener {
    private TextView tvMsg;
    private String msg;
    private View.OnClickListener listener;
    private TextView tvConfirm;
    private TextView clearText;

    public CommonDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * This constructor applies the TerribleDialogStyle theme and is the only one that sets msg and
     * listener. The other two leave both null.
     */
    public CommonDialog(@NonNull Context context, String msg, View.OnClickListener listener) {
        super(context, R.style.TerribleDialogStyle);
        this.msg = msg;
        this.listener = listener;
    }

    public CommonDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
     setContentView(R.layout.dialog_commont);
        tvMsg = findViewById(R.id.tv_msg);
        // The text is set here and not in the constructor because the views exist only after
        // setContentView.
        tvMsg.setText(msg);
        clearText = findViewById(R.id.clear_text);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        clearText.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Any id other than tv_confirm, which here means clear_text, falls to default and
        // dismisses without calling the listener.
        switch (v.getId()) {
            case R.id.tv_confirm:
                // The callback runs before dismiss, so it gets the confirm view while the dialog
                // is still showing.
                listener.onClick(v);
                dismiss();
                break;
            default:
                dismiss();
                break;

        }

    }

    public static CommonDialog showDialog(Context context, String msg, View.OnClickListener clickListener) {
        CommonDialog commonDialog = new CommonDialog(context, msg, clickListener);
        commonDialog.show();
        return commonDialog;
    }
}
