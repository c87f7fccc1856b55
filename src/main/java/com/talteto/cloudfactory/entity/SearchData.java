/*
 * Room entity with two columns, id and name. name alone is the primary key; SearchDao_Impl binds
 * and reads both columns.
 */
package com.talteto.cloudfactory.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A word searched for in the order search, a row of table SearchData: the word itself is the key,
 * so searching for it again keeps one row.
 */
@Entity
public class SearchData {
    private int id;
    @PrimaryKey
    @NonNull
    private String name = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }
}
