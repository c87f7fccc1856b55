/*
 * Shows an order's acceptance photos in two swipeable tabs. The order id from the extras goes to
 * two FinishOrderFragment pages, kind 1 and kind 2, held by a ViewPager. A CommonNavigator builds
 * the tab titles. A tap on a title moves the pager, and a page listener forwards every scroll and
 * selection back to the indicator, which keeps both in step. All loading happens in the fragments,
 * so the default presenter and an empty initData are enough here.
 */
package com.talteto.cloudfactory.ui.order;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.adapter.AdapterFragment;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.base.BaseDefaultPresenter;
import com.talteto.cloudfactory.databinding.ActivityFinishOrderInfoBinding;
import com.talteto.cloudfactory.ui.order.presenter.FinishOrderFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class FinishOrderInfoActivity extends BaseActivity<BaseDefaultPresenter, ActivityFinishOrderInfoBinding> {

    private int id;

    @Override
    protected BaseDefaultPresenter getPresenter() {
        return new BaseDefaultPresenter();
    }

    @Override
    protected void initView() {
        id = getIntent().getExtras().getInt("id");
        mBinding.title.iconTitle.setText("验收照片");

        initTitle();
    }

    private void initTitle() {
        // The titles are matched to pages by index, so this array and the fragment list must keep
        // the same order and length.
        String[] tabNames = {"现场物料", "完成照片"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FinishOrderFragment.newInstance(1, id));
        fragments.add(FinishOrderFragment.newInstance(2, id));
        AdapterFragment fragmentAdapter = new AdapterFragment(getSupportFragmentManager(), fragments);
        mBinding.viewpagerHome.setAdapter(fragmentAdapter);
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the indicator's width instead of sizing
        // them to their text.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabNames.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title inflates item_order_indicator, a text plus an underline view, and
                // styles them itself instead of using a separate indicator.
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                titleView.setContentView(R.layout.item_order_indicator);
                final TextView tv_content = titleView.findViewById(R.id.indicator_title);
                final View line = titleView.findViewById(R.id.indicator_line);
                tv_content.setText(tabNames[index]);
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selected: the underline is shown (alpha 1) and the text is bold and
                        // dark. Deselected reverses this with regular grey text and alpha 0.
                        line.setAlpha(1);
                        tv_content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tv_content.setTextColor(Color.parseColor("#0F1010"));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tv_content.setTypeface(Typeface.DEFAULT);
                        tv_content.setTextColor(Color.parseColor("#898B8D"));
                        line.setAlpha(0);
                    }

                    // onEnter and onLeave are empty, so styles switch at once on selection instead
                    // of blending during a swipe.
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }
                });
                // index is the tab position, so tapping the second title selects page 1.
                titleView.setOnClickListener(v -> {
                    mBinding.viewpagerHome.setCurrentItem(index);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no separate indicator is drawn; the underline inside each
                // title view takes its place.
                return null;
            }
        });
        mBinding.indicator.setNavigator(navigator);
        //绑定
        mBinding.viewpagerHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mBinding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mBinding.indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mBinding.indicator.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    protected void initData() {
    }
}
