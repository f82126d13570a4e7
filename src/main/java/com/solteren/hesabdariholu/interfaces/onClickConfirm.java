/*
 * Callback for the yes button of ConfirmDialog.
 */
package com.solteren.hesabdariholu.interfaces;

public interface onClickConfirm {
    /**
     * The user said yes; pos is the position the dialog was given.
     */
    void OnClickSubmit(int pos);
}
