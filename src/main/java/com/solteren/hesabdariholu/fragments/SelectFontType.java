/*
 * Builds the font list from two parallel resource arrays and shows it in a dialog; the adapter's
 * tap callback forwards the chosen font and then closes the dialog.
 */
package com.solteren.hesabdariholu.fragments;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solteren.hesabdariholu.R;
import com.solteren.hesabdariholu.adapters.FontsAdapter;
import com.solteren.hesabdariholu.entities.Font;
import com.solteren.hesabdariholu.interfaces.OnClickFontSettings;

import java.util.ArrayList;

/**
 * Lists the fonts of R.array.font_names and font_files; a tap hands the font to the listener and
 * closes the dialog.
 */
public class SelectFontType extends Dialog {

    public SelectFontType(Context context, OnClickFontSettings listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_select_font_type);
        String[] names = context.getResources().getStringArray(R.array.font_names);
        String[] files = context.getResources().getStringArray(R.array.font_files);
        ArrayList<Font> fonts = new ArrayList<>();
        // Pairs by index and counts by names: extra file entries are ignored, and fewer files than
        // names throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < names.length; i++) {
            fonts.add(new Font(names[i], files[i]));
        }
        RecyclerView fonts_recycler = findViewById(R.id.fonts_recycler);
        fonts_recycler.setLayoutManager(new LinearLayoutManager(context));
        fonts_recycler.setAdapter(new FontsAdapter(fonts, context, font -> {
            // The listener runs before dismiss, so it sees the dialog still open.
            listener.onClickFontType(font);
            dismiss();
        }));
    }
}
