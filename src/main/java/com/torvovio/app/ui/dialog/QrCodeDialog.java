/*
 * Shows msg as a QR code, with the app launcher icon passed as the code's logo. onCreate inflates
 * the layout and draws a 400 by 400 bitmap from CodeCreator into iv_qrcode. A tap on the ll_cols
 * area calls the optional listener and then closes the dialog. The two showDialog overloads differ
 * only in whether a listener is given, and both return the dialog they have already shown.
 */
package com.torvovio.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvovio.app.R;
import com.yzq.zxinglibrary.encode.CodeCreator;

/**
 *  二维码
 */
public class QrCodeDialog extends Dialog {
    private String msg;
    private View.OnClickListener listener;

    /**
     * Set only by the two constructors that take msg. onCreate reads it to load the logo resource,
     * so it must be set before show.
     */
    private Context context;
    private LinearLayout llCols;
    private ImageView ivQrcode;

    public QrCodeDialog(@NonNull Context context) {
        super(context);
    }

    public QrCodeDialog(@NonNull Context context, String msg) {
        super(context, R.style.TerribleDialogStyle);
        this.msg = msg;
        this.context = context;
    }
    public QrCodeDialog(@NonNull Context context, String msg, View.OnClickListener listener) {
        super(context, R.style.TerribleDialogStyle);
        this.msg = msg;
        this.context = context;
        this.listener=listener;
    }

    public QrCodeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qr_code);
        findViewById(R.id.ll_cols).setOnClickListener(view -> {
            // The listener can be null (the one-argument showDialog passes none). The dialog
            // closes either way, after the listener runs.
            if (listener != null) listener.onClick(view);
            dismiss();
        });
        ivQrcode = findViewById(R.id.iv_qrcode);
        // The logo is decoded from resources on every onCreate and passed to CodeCreator as the
        // logo argument.
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        // Concatenating with "" always gives CodeCreator a non-null String. A null msg is encoded
        // as the four characters "null".
        Bitmap qrCode = CodeCreator.createQRCode("" + msg, 400, 400, logo);
        ivQrcode.setImageBitmap(qrCode);

    }

    public static QrCodeDialog showDialog(Context context, String msg) {
        QrCodeDialog dialog = new QrCodeDialog(context, msg);
        dialog.show();
        return dialog;
    }

    public static QrCodeDialog showDialog(Context context, String msg, View.OnClickListener listener) {
        QrCodeDialog dialog = new QrCodeDialog(context, msg,listener);
        dialog.show();
        return dialog;
    }
}
