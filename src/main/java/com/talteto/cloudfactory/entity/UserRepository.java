/*
 * Gives callers the stored user rows as LiveData and runs insert, update and delete-all on a
 * background AsyncTask. Both constructors take the shared database from UserDataBase.getInstance,
 * get its UserDao and fetch the LiveData once. getAllData then returns that same object.
 */
package com.talteto.cloudfactory.entity;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.tamsiree.rxkit.RxTool;

import java.util.List;

/**
 * 用户信息操作 仓库类
 */
public class UserRepository {
    private UserDao userDao;
    private LiveData<List<UserData>> mAllUserData;

    public UserRepository(Application application) {
        UserDataBase userDataBase = UserDataBase.getInstance(application.getApplicationContext());
        userDao = userDataBase.getUserDao();
        mAllUserData = userDao.getAll();
    }

    /**
     * Same setup, but the context comes from RxTool instead of an Application.
     */
    public UserRepository() {
        UserDataBase userDataBase = UserDataBase.getInstance(RxTool.getContext());
        userDao = userDataBase.getUserDao();
        mAllUserData = userDao.getAll();
    }

    public LiveData<List<UserData>> getAllData() {
        return mAllUserData;
    }

    /**
     * The int selects the operation in doInBackground: 0 inserts, 1 updates, 2 deletes all rows.
     */
    public void insert(UserData userData) {
        new UserAsyncTask(userDao, 0).execute(userData);
    }

    public void update(UserData userData) {
        new UserAsyncTask(userDao, 1).execute(userData);
    }

    public void delete() {
        // No argument is passed, and type 2 never reads the empty array.
        new UserAsyncTask(userDao, 2).execute();
    }

    private static class UserAsyncTask extends AsyncTask<UserData, Void, Void> {
        private int type;
        private UserDao mUserDao;

        UserAsyncTask(UserDao userDao, int type) {
            this.type = type;
            mUserDao = userDao;
        }

        @Override
        protected Void doInBackground(UserData... userDataList) {
            // Only the first element is used; any other type value does nothing.
            if (type == 0) {
                mUserDao.insert(userDataList[0]);
            } else if (type == 1) {
                mUserDao.update(userDataList[0]);
            } else if (type == 2) {
                mUserDao.deleteAll();
            }

            return null;
        }
    }
}
