/*
 * Plain holder of a category's id, name and count, with no checks.
 */
package com.solteren.hesabdariholu.entities;

import java.io.Serializable;

/**
 * A row of the Categories table. Serializable, since it travels in the "Category" extra.
 */
public class Category implements Serializable {
    private int id;
    private String name;
    /**
     * The count is kept as text, not as a number.
     */
    private String count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
