/*
 * Row callbacks shared by content lists: open a row, or report a changed favourite.
 */
package com.solteren.hesabdariholu.interfaces;

import com.solteren.hesabdariholu.entities.Content;

public interface OnClickSubCat {
    /**
     * A row was tapped; the argument is the content's id.
     */
    void onClickSubCa(int sub_cat_id);

    /**
     * The row's favourite flag was changed and saved.
     */
    void onClickFave(Content content);
}
