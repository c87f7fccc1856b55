/*
 * Startup screen that picks the first destination. If a stored user exists, it asks the presenter
 * to refresh that user's company info, and the presenter then routes to home or login; otherwise
 * it removes the push alias and goes straight to home.
 */
package com.talteto.cloudfactory.ui.launch;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.databinding.ActivityMainBinding;
import com.talteto.cloudfactory.ui.home.HomeActivity;
import com.tamsiree.rxkit.RxActivityTool;

import java.util.Random;

public class LaunchActivity extends BaseActivity<LaunchPresenter, ActivityMainBinding> {

    @Override
    protected LaunchPresenter getPresenter() {
        return new LaunchPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // When this instance is not the task root but was started as a launcher MAIN intent, it is
        // a duplicate on top of an existing task, so it closes and the existing stack shows
        // instead.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        userRepository.getAllData().observe(this, userData -> {
            // Observers are removed on the first delivery so that this routing runs only once.
            userRepository.getAllData().removeObservers(this);
            if (userData.size() != 0) {
                // Only the first stored record is used, and its id is sent as the companyId
                // parameter.
                mPresenter.getCompanyInfo(userData.get(0).getId());
            } else {
                // The random number is only the sequence number passed with the alias removal.
                JPushInterface.deleteAlias(this, new Random().nextInt(100000));
                RxActivityTool.skipActivityAndFinish(this, HomeActivity.class);
            }
        });
    }

    @Override
    public boolean getImmersion() {
        return false;
    }
}
