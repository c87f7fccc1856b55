/*
 * Shows a worker's profile with a collapsible info panel, a collect button, and three tabs of that
 * worker's images, videos and order records. initView reads the worker id from the intent and
 * waits for the stored user list to supply a companyId. It then asks the presenter for the
 * profile, and showData fills the header from the result. initTitle builds the pager and a title
 * bar and keeps them in step: tapping a title moves the pager, and pager movement is forwarded to
 * the indicator. The id must be read before initTitle runs, because each tab fragment is created
 * with it.
 */
package com.talteto.cloudfactory.ui.worker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.adapter.AdapterFragment;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.bean.WorkBean;
import com.talteto.cloudfactory.databinding.ActivityWorkerDetailsBinding;
import com.talteto.cloudfactory.ui.worker.presenter.WorkerDetailsPresenter;
import com.talteto.cloudfactory.utils.ImageUtil;
import com.tamsiree.rxkit.RxTextTool;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class WorkerDetailsActivity extends BaseActivity<WorkerDetailsPresenter, ActivityWorkerDetailsBinding> {
    /**
     * The tab order must match the fragment order in initTitle; getCount is its length.
     */
    private String[] tabNames = {"图片", "视频", "订单"};
    /**
     * Taken from the first stored user. It stays 0 until the repository reports a non-empty list,
     * and it is sent with both the info and the collect requests.
     */
    private long companyId;
    /**
     * Worker id from the launching intent, shared by the profile request, collect, and every tab
     * fragment.
     */
    private int id;

    @Override
    protected WorkerDetailsPresenter getPresenter() {
        return new WorkerDetailsPresenter();
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        // Stops at once if the activity is started without extras. If extras exist but lack "id",
        // getInt yields 0.
        Objects.requireNonNull(extras);
        id = extras.getInt("id");
        // The observer runs on every change to the stored users, so the profile is requested again
        // whenever that data changes. An empty list sends no request.
        userRepository.getAllData().observe(this, users -> {
            if (users.size() > 0) {
                companyId = users.get(0).getId();
                //获取师傅信息
                mPresenter.getInfo(id, companyId);
            }
        });
        //默认收起信息
        ViewGroup.LayoutParams layoutParams = mBinding.llInfo.getLayoutParams();
        // Starts collapsed at 50dp, the same height tvClose restores in initData.
        layoutParams.height = this.dp2px(50);
        mBinding.llInfo.setLayoutParams(layoutParams);
        // Called after id is assigned, because the fragments capture it in their arguments.
        initTitle();
    }

    private void initTitle() {
        // The order here fixes each tab's page index: 0 images, 1 videos, 2 records.
        List<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(WorkImageFragment.newInstance(id));
        mFragmentList.add(WorkVideoFragment.newInstance(id));
        mFragmentList.add(WorkRecordFragment.newInstance(id));
        AdapterFragment mAdapter = new AdapterFragment(getSupportFragmentManager(), mFragmentList);
        mBinding.viewpagerHome.setAdapter(mAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count of tab names, which must equal the fragment list size.
                return tabNames.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is a custom view from item_order_indicator, and its text and
                // underline view are restyled on selection.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.item_order_indicator);
                final TextView textView = commonPagerTitleView.findViewById(R.id.indicator_title);
                final View line = commonPagerTitleView.findViewById(R.id.indicator_line);
                textView.setText(tabNames[index]);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean left) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean left) {

                    }

                    // Selected state: underline fully visible and bold dark text.
                    @Override
                    public void onSelected(int index, int totalCount) {
                        line.setAlpha(1);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        textView.setTextColor(Color.parseColor("#0F1010"));
                    }

                    // Deselected state reverses it: regular grey text and a hidden underline.
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        textView.setTypeface(Typeface.DEFAULT);
                        textView.setTextColor(Color.parseColor("#898B8D"));
                        line.setAlpha(0);
                    }

                });
                // index is the tab position, which equals the fragment position because both lists
                // share the same order.
                commonPagerTitleView.setOnClickListener(v -> {
                    mBinding.viewpagerHome.setCurrentItem(index);
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn; the underline inside each title view takes its place.
                return null;
            }
        });
        mBinding.indicator.setNavigator(commonNavigator);
        // Forwards every pager event to the indicator, so the selected title follows swipes as
        // well as taps.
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
        // Collapse: shows the expand button and shrinks the panel back to 50dp.
        mBinding.tvClose.setOnClickListener(v -> {
            mBinding.tvOpen.setVisibility(View.VISIBLE);
            mBinding.tvClose.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = mBinding.llInfo.getLayoutParams();
            layoutParams.height = this.dp2px(50);
            mBinding.llInfo.setLayoutParams(layoutParams);
        });
        // Expand: lets the panel grow to fit its content.
        mBinding.tvOpen.setOnClickListener(v -> {
            mBinding.tvOpen.setVisibility(View.GONE);
            mBinding.tvClose.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mBinding.llInfo.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            mBinding.llInfo.setLayoutParams(layoutParams);
        });
        // companyId is still 0 if this is tapped before the user data arrives.
        mBinding.spCollect.setOnClickListener(v -> {
            //收藏师傅
            mPresenter.collect(id, companyId);
        });
    }

    /**
     * Converts dp to pixels using the system display density, rounding to the nearest pixel by
     * adding 0.5 before truncating. For example, 50dp at density 2.75 gives 137.5 + 0.5 = 138, and
     * at density 3 gives 150.5, which truncates to 150.
     */
    private int dp2px(final float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Fills the header, the counters and both tag lists from one WorkBean.
     */
    public void showData(WorkBean workBean) {
        ImageUtil.setCircleImage(workBean.getUserPhoto(), mBinding.head);
        mBinding.name.setText(workBean.getNickName());
        //客户评价
        mBinding.tvStart.setText(workBean.getUserScore());
        // A collectFlag of 1 means the worker is already collected, so the button reads as
        // collected and is disabled; any other value leaves it enabled.
        mBinding.spCollect.setText(workBean.getCollectFlag() == 1 ? "已收藏" : "+  收藏");
        mBinding.spCollect.setEnabled(workBean.getCollectFlag() == 1 ? false : true);
        // Counts are appended to an empty string so setText receives text; an int would be taken
        // as a resource id.
        mBinding.tvFeedNum.setText(workBean.getComplaintNum() + "");
        mBinding.tvOrderNum.setText(workBean.getCompleteNum() + "");
        mBinding.tvHzNum.setText(workBean.getCooperateNum() + "");
        // Builds a span where only the 简介： label is bold, followed by the plain introduction text.
        RxTextTool.getBuilder("").append("简介：").setBold().append(workBean.getUserIntroduce()).into(mBinding.tvIntro);
        mBinding.tvPromise.setText("服务承诺：" + workBean.getServicePromise());
        mBinding.tvTeamNum.setText("团队人数：" + workBean.getTeamNum() + "人");
        // Comma-separated service types become one tag each. String.split drops trailing empty
        // pieces, so "a,b," gives two tags.
        mBinding.tagType.setAdapter(new TagAdapter<String>(workBean.getServiceType().split(",")) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(WorkerDetailsActivity.this).inflate(R.layout.item_tag, null);
                textView.setText(s);
                return textView;
            }
        });
        // Category names are split on commas the same way as the service types above.
        mBinding.tagGood.setAdapter(new TagAdapter<String>(workBean.getCategoryNames().split(",")) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(WorkerDetailsActivity.this).inflate(R.layout.item_tag, null);
                textView.setText(s);
                return textView;
            }
        });
    }

    @Override
    public boolean getImmersion() {
        return false;
    }
}
