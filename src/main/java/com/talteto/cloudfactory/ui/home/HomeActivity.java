/*
 * Builds the home screen once. initView wires the four fragments to the pager, the bottom bar to
 * page changes, and the stored user to the login-gated items; initData asks the presenter about an
 * app update. Each change of the stored user rebinds the gated items and asks the presenter for
 * the unread count, whose reply comes back through postShow. onResume and the message event ask
 * for that count again.
 */
package com.talteto.cloudfactory.ui.home;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.talteto.cloudfactory.adapter.AdapterFragment;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.bean.MessageNumBean;
import com.talteto.cloudfactory.databinding.ActivityHomeBinding;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.ui.home.presenter.HomePresenter;
import com.talteto.cloudfactory.ui.order.AddOrderActivity;
import com.talteto.cloudfactory.utils.ClickUtils;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.tamsiree.rxkit.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the four tabs (home, orders, messages, mine) over a pager that doesn't swipe, and the
 * bottom bar. The bar's middle item (发布) is no tab: it opens the order wizard, so bar items 3
 * and 4 show pages 2 and 3. Guests may browse; publishing and the message tab need a signed-in
 * company and send a guest to the login screen instead.
 */
public class HomeActivity extends BaseActivity<HomePresenter, ActivityHomeBinding> {

    /**
     * Bar positions, not pager pages: ITEM_ORDER shows page 1 and ITEM_MESSAGE shows page 2.
     */
    private static final int ITEM_ORDER = 1;
    private static final int ITEM_PUBLISH = 2;
    private static final int ITEM_MESSAGE = 3;

    /** The first stored user, null for a guest; the gated items are rebound when it changes. */
    private UserData userData;

    @Override
    protected HomePresenter getPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new OrderFragment());
        fragments.add(new MessageFragment());
        fragments.add(new MineFragment());
        mBinding.viewPager.setAdapter(new AdapterFragment(getSupportFragmentManager(), fragments));
        // Keeps all four pages alive, so switching tabs never rebuilds a fragment.
        mBinding.viewPager.setOffscreenPageLimit(fragments.size());
        // Positions above the publish item shift down by one (3 shows page 2, 4 shows page 3),
        // while positions 0 and 1 stay as they are; false switches without the scroll animation.
        mBinding.navigationBar.setOnItemSelectedListener((item, previousPosition, currentPosition) ->
                mBinding.viewPager.setCurrentItem(currentPosition > ITEM_PUBLISH ? currentPosition - 1 : currentPosition, false));

        userRepository.getAllData().observe(this, data -> {
            // Only the first stored row is used as the signed-in company; an empty table means a
            // guest.
            userData = data.size() > 0 ? data.get(0) : null;
            if (userData != null) {
                // The unread count asked for here comes back through postShow.
                mPresenter.getData(userData.getId());
            }
            // checkLogin keeps the userData it is given, so both items are bound again here.
            ClickUtils.checkLogin(mBinding.cricle, this, userData, () -> {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isEdit", false);
                RxActivityTool.skipActivity(this, AddOrderActivity.class, bundle);
            });
            // A signed-in company is taken to the messages by selecting bar item 3, which the
            // listener above turns into page 2.
            ClickUtils.checkLogin(mBinding.message, this, userData,
                    () -> mBinding.navigationBar.setCurrentItem(ITEM_MESSAGE));
        });
        // Posted when the message tab has read a message or cleared its unread ones: ask the count again.
        LiveBus.getInstance().with("event_message", Integer.class).observe(this,
                count -> mPresenter.getData(userData.getId()));
    }

    @Override
    protected void initData() {
        try {
            // Sends the installed versionName. The lookup of the app's own package should not
            // fail, so the exception is only logged.
            mPresenter.getUpdate(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Messages read meanwhile lower the count on the badge.
        if (userData != null) {
            mPresenter.getData(userData.getId());
        }
    }

    /** Shows the order tab (HomeFragment's order counts lead there). */
    public void showOrder() {
        mBinding.navigationBar.setCurrentItem(ITEM_ORDER);
    }

    /** The unread count on the message item's badge, hidden at zero. */
    public void postShow(MessageNumBean messageNumBean) {
        mBinding.navigationBar.setUnread(ITEM_MESSAGE, messageNumBean.getUnReadNum());
    }
}
