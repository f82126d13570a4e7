/*
 * Callback for a tapped category, receiving the whole Category row.
 */
package com.solteren.hesabdariholu.interfaces;

import com.solteren.hesabdariholu.entities.Category;

public interface OnClickCategory {
    void onClickCat(Category category);
}
