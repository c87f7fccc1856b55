/*
 * Gives callers the search history without touching the database on their own thread. Reads come
 * from one LiveData fetched at construction, and writes are queued on AsyncTask. Each write
 * creates a new task, and its type code selects the DAO call.
 */
package com.talteto.cloudfactory.entity;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * 搜索记录 仓库类: the order search history, kept as UserRepository keeps the user.
 */
public class SearchRepository {
    private SearchDao searchDao;
    private LiveData<List<SearchData>> mAllSearchData;

    public SearchRepository(Application application) {
        UserDataBase userDataBase = UserDataBase.getInstance(application.getApplicationContext());
        searchDao = userDataBase.getSearchDao();
        // Fetched once, so every getAllData call returns the same observable instance.
        mAllSearchData = searchDao.getAll();
    }

    public LiveData<List<SearchData>> getAllData() {
        return mAllSearchData;
    }

    public void insert(SearchData searchData) {
        // searchData becomes the single vararg that doInBackground reads at index 0.
        new SearchAsyncTask(searchDao, 0).execute(searchData);
    }

    /** Deletes the whole history. */
    public void delete() {
        new SearchAsyncTask(searchDao, 2).execute();
    }

    private static class SearchAsyncTask extends AsyncTask<SearchData, Void, Void> {
        private int type;
        private SearchDao mSearchDao;

        SearchAsyncTask(SearchDao searchDao, int type) {
            this.type = type;
            mSearchDao = searchDao;
        }

        @Override
        protected Void doInBackground(SearchData... searchDataList) {
            // Type codes as in UserRepository: 0 inserts, 2 deletes all.
            if (type == 0) {
                mSearchDao.insert(searchDataList[0]);
            } else if (type == 2) {
                mSearchDao.deleteAll();
            }
            // Any other type code falls through with no DAO call.
            return null;
        }
    }
}
