/*
 * Immutable pair built by SelectFontType from two resource arrays, taken at the same index.
 */
package com.solteren.hesabdariholu.entities;

/**
 * A font the reader can choose: its display name and its file in assets/fonts.
 */
public class Font {
    private String name;
    private String regularName;

    public Font(String name, String regularName) {
        this.name = name;
        this.regularName = regularName;
    }

    public String getName() {
        return name;
    }

    public String getRegularName() {
        return regularName;
    }
}
