/*
 * Stand-in for the Pandora ad SDK's banner view, which is not served by any registry here. It is a
 * plain view: the layout that places it gives its size and colour.
 */
package com.pandora.Banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ad extends View {
    public ad(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
