/*
 * Declares the three operations on the search-history table: an insert that replaces any row with
 * the same primary key, a delete of every row, and an observable read of all rows.
 */
package com.talteto.cloudfactory.entity;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Access to table SearchData, the search history; SearchDao_Impl is its hand-kept implementation.
 */
@Dao
public interface SearchDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SearchData searchData);

    @Query("DELETE FROM SearchData")
    void deleteAll();

    /**
     * There is no ORDER BY, so rows come in whatever order SQLite returns them.
     */
    @Query("SELECT * FROM SearchData")
    LiveData<List<SearchData>> getAll();
}
