/*
 * Declares the Room operations on UserData. save and insert both replace a row with the same id,
 * while insertAll uses Room's default abort strategy, so a list holding an existing id fails.
 * delete and update match rows by primary key.
 */
package com.talteto.cloudfactory.entity;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Access to table UserData; UserDao_Impl is its hand-kept implementation (no annotation processor
 * runs here).
 */
@Dao
public interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(UserData user);

    @Insert
    void insertAll(List<UserData> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserData user);

    @Delete
    void delete(UserData user);

    @Update
    void update(UserData... users);

    @Query("DELETE  FROM UserData")
    void deleteAll();

    @Query("SELECT * FROM UserData")
    LiveData<List<UserData>> getAll();
}
