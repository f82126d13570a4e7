/*
 * Callback from the favourites list after a confirmed removal.
 */
package com.solteren.hesabdariholu.interfaces;

public interface OnClickFavoritesRow {
    /**
     * The favourite at this position was removed and saved.
     */
    void OnClickFave(int position);
}
