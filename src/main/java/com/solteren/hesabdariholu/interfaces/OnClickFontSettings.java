/*
 * Callback receiving the font picked in SelectFontType.
 */
package com.solteren.hesabdariholu.interfaces;

import com.solteren.hesabdariholu.entities.Font;

public interface OnClickFontSettings {
    void onClickFontType(Font font);
}
