/*
 * Shows the home order list, with a top switch between two order types (tab index 0 maps to type
 * 1, index 1 to type 2). Once a stored user exists, it asks the presenter for order counts of the
 * chosen type. showData then rebuilds the status pager and the status tab strip with a count badge
 * on each tab. _groupSelector holds the status page to reopen after each rebuild. It is reset to 0
 * on a type switch, set when a status tab is selected, and set from the "event_order" bus. Counts
 * are fetched again on resume, through childRefresh, and on the "event_home_add_order" event.
 */
package com.talteto.cloudfactory.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.adapter.AdapterFragment;
import com.talteto.cloudfactory.base.BaseFragment;
import com.talteto.cloudfactory.bean.CountBean;
import com.talteto.cloudfactory.bean.OrderTypeBean;
import com.talteto.cloudfactory.databinding.FragmentOrderBinding;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.ui.home.presenter.OrderItemPresenter;
import com.talteto.cloudfactory.ui.order.HuiSActivity;
import com.talteto.cloudfactory.ui.order.OrderDetailsFragment;
import com.talteto.cloudfactory.ui.order.OrderSearchActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxTextTool;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 描述：首页订单列表
 */
public class OrderFragment extends BaseFragment<OrderItemPresenter, FragmentOrderBinding> {
    /**
     * First stored user row. It stays null until rows arrive, and every count request is skipped
     * while it is null.
     */
    private UserData info;
    String[] tabNames = {"线下匹配", "线上订单"};
    /**
     * The top tab index plus one: 1 or 2. It starts at 1, but becomes 2 once user rows arrive,
     * matching the tab selected at the end of initTopTitle.
     */
    int orderType = 1;
    /**
     * Status page index that is reapplied to the tab strip and pager at the end of every showData.
     */
    private int _groupSelector = 0;//当前选中的订单状态页

    @Override
    protected OrderItemPresenter getPresenter() {
        return new OrderItemPresenter();
    }

    @Override
    protected void initView() {
        initTopTitle();
        // When the rows are empty, info and orderType keep their previous values and no request is
        // made.
        userRepository.getAllData().observe(this,data -> {
            if (data.size() > 0) {
                info = data.get(0);
                // Each row change forces the second type, in step with initTopTitle, which selects
                // index 1.
                orderType = 2;
                mPresenter.getData(orderType, info.getId());
            }
        });
        // Only stores the index. It takes effect at the next showData, which reopens that status
        // page.
        LiveBus.getInstance().with("event_order", Integer.class).observe(this, selector -> {
            _groupSelector = selector;
        });
        mBinding.imgHsz.setOnClickListener(v -> RxActivityTool.skipActivity(requireContext(), HuiSActivity.class));
    }

    private void initTopTitle() {
        CommonNavigator navigator = new CommonNavigator(getActivity());
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Two type tabs, one for each entry of tabNames.
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.item_order_indicator);
                TextView textView = commonPagerTitleView.findViewById(R.id.indicator_title);
                View line = commonPagerTitleView.findViewById(R.id.indicator_line);
                textView.setText(tabNames[index]);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        line.setAlpha(1);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        textView.setTextColor(Color.parseColor("#0F1010"));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        textView.setTypeface(Typeface.DEFAULT);
                        textView.setTextColor(Color.parseColor("#898B8D"));
                        line.setAlpha(0);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(v -> {
                    // The indicator is not tied to a ViewPager, so the selection is moved by hand
                    // here.
                    mBinding.indicator.onPageSelected(index);
                    // Without a user, a tap only moves the highlight and the order lists stay as
                    // they are.
                    if (info != null) {
                        // Switching type reopens the first status page. For example, tapping index
                        // 0 sets orderType to 1 and requests type-1 counts.
                        _groupSelector = 0;
                        orderType = index + 1;
                        mPresenter.getData(orderType, info.getId());
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No sliding indicator is drawn. The underline is the line view whose alpha is
                // toggled in onSelected and onDeselected.
                return null;
            }
        });
        mBinding.indicator.setNavigator(navigator);
        // Highlights the second type at start, matching the orderType of 2 set when user rows
        // arrive.
        mBinding.indicator.onPageSelected(1);
    }

    /**
     * Rebuilds the pager and status strip for one order type. Type 1 gets six pages whose second
     * argument runs from 0 to 5. Any other type gets seven pages with second arguments 1, 2, 6, 3,
     * 4, 5 and 7. In both cases the third argument equals the page's index in the list.
     */
    public void showData(CountBean data, int orderType) {
        List<Fragment> fragments = new ArrayList<>();
        if (orderType == 1) {
            fragments.add(OrderDetailsFragment.newInstance(1, 0, 0));
            fragments.add(OrderDetailsFragment.newInstance(1, 1, 1));
            fragments.add(OrderDetailsFragment.newInstance(1, 2, 2));
            fragments.add(OrderDetailsFragment.newInstance(1, 3, 3));
            fragments.add(OrderDetailsFragment.newInstance(1, 4, 4));
            fragments.add(OrderDetailsFragment.newInstance(1, 5, 5));
            // A fresh adapter replaces the previous one on every rebuild.
            mBinding.viewpagerHome.setAdapter(new AdapterFragment(getChildFragmentManager(), fragments));
        } else {
            fragments.add(OrderDetailsFragment.newInstance(2, 1, 0));
            fragments.add(OrderDetailsFragment.newInstance(2, 2, 1));
            fragments.add(OrderDetailsFragment.newInstance(2, 6, 2));
            fragments.add(OrderDetailsFragment.newInstance(2, 3, 3));
            fragments.add(OrderDetailsFragment.newInstance(2, 4, 4));
            fragments.add(OrderDetailsFragment.newInstance(2, 5, 5));
            fragments.add(OrderDetailsFragment.newInstance(2, 7, 6));
            mBinding.viewpagerHome.setAdapter(new AdapterFragment(getChildFragmentManager(), fragments));
        }
        // Tab names and badge numbers come from OrderTypeBean.getData for this type and these
        // counts.
        List<OrderTypeBean> list = OrderTypeBean.getData(orderType, data);
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(context);
                pagerTitleView.setContentView(R.layout.item_order_title);
                TextView badge = pagerTitleView.findViewById(R.id.badge);
                TextView title = pagerTitleView.findViewById(R.id.title);
                title.setText(list.get(index).name);
                // The badge shows only for counts above 0. For example, a number of 3 shows "3",
                // while 0 hides the badge.
                badge.setVisibility(list.get(index).number > 0 ? View.VISIBLE : View.GONE);
                badge.setText("" + list.get(index).number);
                // Tapping a status tab moves the pager, and the page listener below then moves the
                // strip.
                pagerTitleView.setOnClickListener(v -> mBinding.viewpagerHome.setCurrentItem(index));
                pagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        RxTextTool.getBuilder(list.get(index).name)
                                .setBold()
                                .setForegroundColor(Color.parseColor("#4B4747"))
                                .into(title);
                        // Remembers the selected status so a later rebuild reopens it.
                        _groupSelector = index;
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        RxTextTool.getBuilder(list.get(index).name)
                                .setForegroundColor(Color.parseColor("#979797"))
                                .into(title);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        mBinding.groupOrder.setNavigator(navigator);
        // Forwards pager swipes so the status tabs follow them; the last rebuild's listener is
        // dropped first, so each swipe is forwarded once.
        mBinding.viewpagerHome.clearOnPageChangeListeners();
        mBinding.viewpagerHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mBinding.groupOrder.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mBinding.groupOrder.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mBinding.groupOrder.onPageScrollStateChanged(state);
            }
        });
        // Reopens the remembered page. For example, if status page 2 was selected, a count refresh
        // rebuilds the pages and lands on page 2 again. After a type switch the index is 0, so the
        // first page opens.
        mBinding.groupOrder.onPageSelected(_groupSelector);
        mBinding.viewpagerHome.setCurrentItem(_groupSelector);
    }

    @Override
    protected void initData() {
        mBinding.editSearch.setOnClickListener(v -> {
            RxActivityTool.skipActivity(getActivity(), OrderSearchActivity.class);
        });
        // 新增订单后切换顶部订单类型，并重新拉取订单数量
        LiveBus.getInstance().with("event_home_add_order", Integer.class).observe(this, selector -> {
            // The event value is an order type, so subtracting 1 gives the top tab index. For
            // example, 2 selects index 1.
            mBinding.indicator.onPageSelected(selector-1);
            if (info != null) {
                this.orderType = selector;
                mPresenter.getData(selector, info.getId());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (info != null) {
            mPresenter.getData(orderType, info.getId());
        }
    }

    // 刷新各个类型下面的数字
    public void childRefresh(int from) {
        // Requests counts for the current type, so showData rebuilds the pages and badges.
        if (info != null) {
            mPresenter.getData(orderType, info.getId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the add-order channel from the shared LiveBus when this fragment is destroyed.
        LiveBus.getInstance().remove("event_home_add_order");
    }
}
