/*
 * Reuses the yes/no dialog with the exit question; the position 0 is ignored, and the text is set
 * after the parent constructor has set the layout.
 */
package com.solteren.hesabdariholu.fragments;

import android.content.Context;
import android.widget.TextView;

import com.solteren.hesabdariholu.R;

/**
 * Asks whether to leave the app; yes runs onExit, no cancels the dialog.
 */
public class ExitDialog extends ConfirmDialog {

    public ExitDialog(Context context, Runnable onExit) {
        super(context, pos -> onExit.run(), 0);
        ((TextView) findViewById(R.id.txt_message_confirm)).setText(R.string.exit_question);
    }
}
