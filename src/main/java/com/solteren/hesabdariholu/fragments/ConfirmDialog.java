/*
 * A titleless dialog whose two buttons are wired in the constructor; the yes path passes the
 * stored position on, so one dialog instance answers for one row.
 */
package com.solteren.hesabdariholu.fragments;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.solteren.hesabdariholu.R;
import com.solteren.hesabdariholu.interfaces.onClickConfirm;

/**
 * Asks a yes/no question. Yes closes the dialog and hands pos back to the listener; no cancels it.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {
    private onClickConfirm listener;
    private int pos;

    public ConfirmDialog(Context context, onClickConfirm listener, int pos) {
        super(context);
        this.listener = listener;
        this.pos = pos;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_confirm_dialog);
        findViewById(R.id.btn_yes_confirm).setOnClickListener(this);
        findViewById(R.id.btn_no_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_yes_confirm) {
            // Dismissed before the listener runs, so a listener that opens another dialog or
            // changes the list does so with this one already closed.
            dismiss();
            listener.OnClickSubmit(pos);
        } else {
            cancel();
        }
    }
}
