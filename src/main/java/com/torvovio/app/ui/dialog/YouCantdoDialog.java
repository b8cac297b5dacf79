/*
 * A plain dialog with a text field and two buttons, built from dialog_you_cant_do in onCreate.
 * Both buttons go through one onClick: only tv_confirm reads the field and calls the listener, and
 * every click closes the dialog.
 */
package com.torvovio.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torvovio.app.R;

/**
 * Text-input dialog: confirm hands the trimmed text to the listener and closes, cancel only
 * closes.
 */
public class YouCantdoDialog extends Dialog implements View.OnClickListener {
    /**
     * May be null; confirm then just closes the dialog.
     */
    private OnInputClickListener listener;
    private EditText etInput;

    public YouCantdoDialog(@NonNull Context context, OnInputClickListener listener) {
        // The style comes from the app's resources; the listener is stored until confirm.
        super(context, R.style.TerribleDialogStyle);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_you_cant_do);
        etInput = findViewById(R.id.et_input);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        TextView clearText = findViewById(R.id.clear_text);
        tvConfirm.setOnClickListener(this);
        clearText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // The text is read before dismiss and handed over after it, so the listener runs
                // once the dialog is already closing. Surrounding spaces are dropped, so "  ok "
                // arrives as "ok".
                String text = etInput.getText().toString().trim();
                dismiss();
                if (listener != null) {
                    listener.onInputClick(text);
                }
                break;
            // Any other click, clear_text here, closes the dialog without telling the listener.
            default:
                dismiss();
                break;
        }
    }

    public interface OnInputClickListener {
        void onInputClick(String text);
    }
}
