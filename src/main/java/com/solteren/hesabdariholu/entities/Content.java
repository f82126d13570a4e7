/*
 * Plain holder of one content row with getters and setters and no checks; ContentActivtiy and
 * FavoritesActivity treat favorite 0 as not marked and any other value as marked.
 */
package com.solteren.hesabdariholu.entities;

/**
 * A row of the Contents table; sub_id is the id of its category. favorite is 1 for a favourite.
 */
public class Content {
    private int id;
    private String title;
    private String content;
    private int favorite;
    /**
     * Passed to getRelatedSubCat to find the related items.
     */
    private int sub_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getSub_id() {
        return sub_id;
    }

    public void setSub_id(int sub_id) {
        this.sub_id = sub_id;
    }
}
