/*
 * Keeps app-wide settings in one private SharedPreferences file: database version, font file and
 * display name, font size, line spacing and an interstitial-ad counter. Every setter writes
 * through the single editor made in the constructor and calls apply(), so the write does not block
 * the caller. Every getter returns a fixed default while its key has never been written.
 */
package com.solteren.hesabdariholu.Others;

import android.content.Context;
import android.content.SharedPreferences;

public class Shared {
    private static final String shared_name = "shared_public_info";
    private static final String key_db_version = "dbVersion";
    private static final String key_type_font = "typeFont";
    private static final String key_type_font_name = "typeFontName";
    private static final String key_type_size_font = "sizeFont";
    private static final String key_space_lines = "spaceLines";
    private static final String key_counter_show_interstial = "counterShowInterstial";

    private SharedPreferences pref;
    /**
     * One editor is reused by every setter; each setter applies its single put straight away.
     */
    private SharedPreferences.Editor editor;
    private Context context;

    public Shared(Context context) {
        pref = context.getSharedPreferences(shared_name, Context.MODE_PRIVATE);
        editor = pref.edit();
        this.context = context;
    }

    public void setDbVersion(int version) {
        editor.putInt(key_db_version, version);
        editor.apply();
    }

    public int getDbVersion() {
        // Stays 0 until a version has been stored.
        return pref.getInt(key_db_version, 0);
    }

    public void setTypeFont(String type) {
        editor.putString(key_type_font, type);
        editor.apply();
    }

    public String getTypeFont() {
        // Default is the font file name used before the user picks a font.
        return pref.getString(key_type_font, "iran_yekan_medium.ttf");
    }

    public void setTypeFontName(String name) {
        editor.putString(key_type_font_name, name);
        editor.apply();
    }

    public String getTypeFontName() {
        return pref.getString(key_type_font_name, "ایران یکان");
    }

    public void setSizeFont(int size) {
        editor.putInt(key_type_size_font, size);
        editor.apply();
    }

    public int getSizeFont() {
        // Falls back to 16 when no size has been saved.
        return pref.getInt(key_type_size_font, 16);
    }

    public void setSpacelines(int space) {
        editor.putInt(key_space_lines, space);
        editor.apply();
    }

    public int getSpacelines() {
        return pref.getInt(key_space_lines, 0);
    }

    public void setCounterShowInterstial(int count) {
        editor.putInt(key_counter_show_interstial, count);
        editor.apply();
    }

    public int getCounterShowInterstial() {
        // BaseActivity reads this counter and increments it to space out ads, and resets it to 0
        // after an ad turn. It starts at 0.
        return pref.getInt(key_counter_show_interstial, 0);
    }


}
