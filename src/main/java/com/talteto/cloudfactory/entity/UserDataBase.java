/*
 * Declares the Room database that holds the UserData and SearchData tables at schema version 4,
 * and hands out one shared instance whose DAOs give access to them.
 */
package com.talteto.cloudfactory.entity;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@Database(entities = {UserData.class, SearchData.class}, version = 4)
public abstract class UserDataBase extends RoomDatabase {
    // Null until the first getInstance call builds the database.
    private static UserDataBase INSTANCE;

    public abstract UserDao getUserDao();

    public abstract SearchDao getSearchDao();


    // Checks once outside the class lock and once inside it, so concurrent first calls build only
    // one database.
    public static UserDataBase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (UserDataBase.class) {
                if (INSTANCE == null) {
                    // Uses the application context and allows main-thread queries. An upgrade from
                    // version 1 uses MIGRATION_1_4; any other version without a migration path is
                    // dropped and recreated empty.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            UserDataBase.class, "clb_db")
                            .allowMainThreadQueries()
                            .addMigrations(MIGRATION_1_4)
                            .fallbackToDestructiveMigration()
                            .addMigrations()
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    // Upgrades straight from version 1 to 4 by adding five nullable TEXT columns; existing rows
    // get NULL in each of them.
    static final Migration MIGRATION_1_4 = new Migration(1, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE UserData " + " ADD COLUMN aliName TEXT");
            database.execSQL("ALTER TABLE UserData " + " ADD COLUMN aliPhone TEXT");
            database.execSQL("ALTER TABLE UserData " + " ADD COLUMN wechatHeadImg TEXT");
            database.execSQL("ALTER TABLE UserData " + " ADD COLUMN wechatOpenid TEXT");
            database.execSQL("ALTER TABLE UserData " + " ADD COLUMN wechatNickName TEXT");
        }
    };
}
