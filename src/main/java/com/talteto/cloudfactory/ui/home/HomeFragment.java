/*
 * Runs the home screen: it gets one location fix, fills banners, a horizontal case list and three
 * service-category slots, and shows the user's order counts. initData gets the stored user and
 * asks the presenter for banner, case, order, type and xs data. The public methods (setOrderData,
 * getBannerData, getCaseList, setTypeData, refreshTypeData, refreshOrderNumber, showXsDatas) take
 * such data and bind it to views. userInfo, orderInfo, isSee and parentName are fields shared
 * between the repository observer, click handlers and the category popup.
 */
package com.talteto.cloudfactory.ui.home;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.adapter.HomeBannerAdapter;
import com.talteto.cloudfactory.adapter.HomeMessageAdapter;
import com.talteto.cloudfactory.adapter.HomeXsAdapter;
import com.talteto.cloudfactory.base.BaseFragment;
import com.talteto.cloudfactory.bean.HomeBannerBean;
import com.talteto.cloudfactory.bean.HomeCaseBean;
import com.talteto.cloudfactory.bean.HomeOrderInfo;
import com.talteto.cloudfactory.bean.TypeBean;
import com.talteto.cloudfactory.bean.XsBean;
import com.talteto.cloudfactory.databinding.FragmentHomeBinding;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.ui.example.CaseDetailsActivity;
import com.talteto.cloudfactory.ui.example.CaseListActivity;
import com.talteto.cloudfactory.ui.home.presenter.HomeItemPresenter;
import com.talteto.cloudfactory.ui.login.LoginDirectActivity;
import com.talteto.cloudfactory.ui.order.AddOrderActivity;
import com.talteto.cloudfactory.ui.order.NewestOrderActivity;
import com.talteto.cloudfactory.utils.ImageUtil;
import com.talteto.cloudfactory.widget.popwindow.TypeListPopWindow;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class HomeFragment extends BaseFragment<HomeItemPresenter, FragmentHomeBinding> implements AMapLocationListener {

    /**
     * Backs the horizontal case list; initRecycle attaches it with an empty list, and getCaseList
     * swaps in the data.
     */
    private SlimAdapter slimAdapter;

    /**
     * Built in initPermission and released in onDestroy; it stays null if construction threw.
     */
    private AMapLocationClient aMapLocationClient;
    private AMapLocationClientOption aMapLocationClientOption;
    /**
     * Set only when the user repository emits a non-empty list; while null, confirming a category
     * sends the user to login instead of order entry.
     */
    private UserData userInfo;

    private TypeListPopWindow typeListPopWindow;
    /**
     * Last counts passed to refreshOrderNumber, kept so the eye toggle can restore them after
     * masking.
     */
    private HomeOrderInfo orderInfo;

    /**
     * True while the three order counts are shown in clear; each tap on orderSee flips it.
     */
    private boolean isSee = true;

    /**
     * Name of the top-level category last tapped in setTypeData, copied into the chosen bean when
     * the popup is confirmed.
     */
    private String parentName = "";

    @Override
    protected HomeItemPresenter getPresenter() {
        return new HomeItemPresenter();
    }

    @Override
    protected void initView() {
        initPermission();
        initBanner();
        initRecycle();
        // The popup is created once here; its confirm callback reads userInfo and parentName at
        // click time, not at setup time.
        typeListPopWindow=new TypeListPopWindow(getContext());
        typeListPopWindow.setTypeEnable();
        typeListPopWindow.setOnEnsureListener((bean, s) -> {
            if (userInfo!=null){
                // Puts the parent category name on the bean before it is serialized, so
                // AddOrderActivity gets both levels.
                bean.setParentName(parentName);
                Bundle bundle=new Bundle();
                bundle.putSerializable("typeBean",bean);
                bundle.putBoolean("isEdit",false);
                RxActivityTool.skipActivity(getActivity(), AddOrderActivity.class, bundle);
            }else {
                RxActivityTool.skipActivity(getActivity(), LoginDirectActivity.class);
            }
        });
    }

    private void initPermission() {
        // The privacy consent flags are set before the client is constructed, and the constructor
        // is declared to throw, so the setup sits in a try block.
        AMapLocationClient.updatePrivacyAgree(requireContext(), true);
        AMapLocationClient.updatePrivacyShow(requireContext(), true, true);
        try {
            aMapLocationClient = new AMapLocationClient(getContext());
            aMapLocationClientOption = new AMapLocationClientOption();
            // With once-location the client reports a single fix after each startLocation and then
            // stops.
            aMapLocationClientOption.setOnceLocation(true);
//设置定位模式
            aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
//给定位客户端对象设置定位参数
            aMapLocationClient.setLocationOption(aMapLocationClientOption);
            aMapLocationClient.setLocationListener(this::onLocationChanged);
            // The rationale callback resumes the request at once without asking the user. Location
            // starts only in onGranted, so on denial tvAreaHome keeps whatever initData set.
            AndPermission.with(this).permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR").rationale((context, permissions, executor) -> {
                executor.execute();
            }).onGranted(permissions -> {
                aMapLocationClient.startLocation();
            }).onDenied(permissions -> {

            }).start();
        } catch (Exception e) {
            // A failure here leaves aMapLocationClient null or unstarted; onDestroy checks for
            // null.
            e.printStackTrace();
        }
    }

    private void initRecycle() {
        // Cases scroll sideways; the list starts empty until getCaseList supplies data.
        mBinding.recycleHome.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        slimAdapter = SlimAdapter.create()
                .register(R.layout.item_list_home, new SlimInjector<HomeCaseBean>() {
                    @Override
                    public void onInject(HomeCaseBean data, IViewInjector injector) {
                        // Each case shows its title, and a tap on its image opens
                        // CaseDetailsActivity with the case id under "caseId".
                        injector.text(R.id.tv_type_item_home, data.getCaseTitle())
                                .clicked(R.id.img_item_home, view -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("caseId", data.getId());
                                    RxActivityTool.skipActivity(HomeFragment.this.getContext(), CaseDetailsActivity.class, bundle);
                                });
                        ImageUtil.setRoundImage(data.getImgUrl(), injector.findViewById(R.id.img_item_home));
                    }
                })
                .attachTo(mBinding.recycleHome)
                .updateData(new ArrayList<>());
    }

    private void initBanner() {
        // The top banner uses a gallery look with 20-pixel side margins and rounded corners. The
        // message and xs banners scroll vertically and get their adapters later, in setOrderData
        // and showXsDatas.
        mBinding.bannerTopHome.addBannerLifecycleObserver(this)
                .setBannerGalleryEffect(20, 20)
                .setBannerRound(30)
                .setIndicator(new CircleIndicator(getActivity()))
                .start();
        mBinding.bannerMessageHome.addBannerLifecycleObserver(this)
                .setOrientation(Banner.VERTICAL)
                .start();
        mBinding.bannerXsbk.addBannerLifecycleObserver(this)
                .setOrientation(Banner.VERTICAL)
                .start();
    }

    public void setOrderData(List<String> data) {
        // Each call builds a new adapter, so the latest list fully replaces the earlier messages.
        mBinding.bannerMessageHome.setAdapter(new HomeMessageAdapter(getActivity(), data));
    }

    public void getBannerData(List<HomeBannerBean> data) {
        new BannerImageAdapter<HomeBannerBean>(data) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeBannerBean data, int position, int size) {
                ImageUtil.setRoundImage(data.getImgUrl(), holder.imageView);
                holder.imageView.setOnClickListener(v -> {

                });
            }
        };
        // Only HomeBannerAdapter is attached to the top banner.
        mBinding.bannerTopHome.setAdapter(new HomeBannerAdapter(getActivity(), data));
    }

    public void getCaseList(List<HomeCaseBean> data) {
        slimAdapter.updateData(data);
    }

    /**
     * Needs at least three categories and uses only the first three; with fewer it shows a toast
     * and leaves the slots and their click handlers unchanged.
     */
    public void setTypeData(List<TypeBean> list) {
        if (list.size() < 3) {
            RxToast.info("暂无分类数据");
            return;
        }
        ImageUtil.setRoundImage(list.get(0).getImgUrl(), mBinding.imgServerType1);
        ImageUtil.setRoundImage(list.get(1).getImgUrl(), mBinding.imgServerType2);
        ImageUtil.setRoundImage(list.get(2).getImgUrl(), mBinding.imgServerType3);
        mBinding.tvServerType1.setText(list.get(0).getCategoryName());
        mBinding.tvServerType2.setText(list.get(1).getCategoryName());
        mBinding.tvServerType3.setText(list.get(2).getCategoryName());
        // A tap asks the presenter for that category's children by id and shows the popup titled
        // with its name. It also records the name, so a later confirm tags the bean; for example,
        // tapping slot 2 requests children of list.get(1).getId().
        mBinding.imgServerType1.setOnClickListener(v -> {
            mPresenter.getTypeList(list.get(0).getId());
            typeListPopWindow.showAtLocation(R.layout.fragment_home);
            typeListPopWindow.setTypeData(list.get(0).getCategoryName());
            parentName = list.get(0).getCategoryName();
        });
        mBinding.imgServerType2.setOnClickListener(v -> {
            mPresenter.getTypeList(list.get(1).getId());
            typeListPopWindow.showAtLocation(R.layout.fragment_home);
            typeListPopWindow.setTypeData(list.get(1).getCategoryName());
            parentName = list.get(1).getCategoryName();
        });
        mBinding.imgServerType3.setOnClickListener(v -> {
            mPresenter.getTypeList(list.get(2).getId());
            typeListPopWindow.showAtLocation(R.layout.fragment_home);
            // Here the name is stored before the popup title is set, unlike the other two slots;
            // both happen in the same click.
            parentName = list.get(2).getCategoryName();
            typeListPopWindow.setTypeData(list.get(2).getCategoryName());
        });
    }

    public void refreshTypeData(List<TypeBean> list) {
        // Fills the popup with the child types, the result of a getTypeList request.
        typeListPopWindow.setTypeList(list);
    }

    @Override
    protected void initData() {
        // The first stored user row is treated as the current user; the city shown comes from that
        // row until a location fix arrives.
        userRepository.getAllData().observe(this, userData -> {
            if (userData.size() > 0) {
                userInfo=userData.get(0);
                mBinding.tvAreaHome.setText(userInfo.getCurrentCity());
                mPresenter.getOrderNum(userInfo.getId());
            } else {
                // With no stored user the counts read zero, and orderInfo stays null.
                mBinding.tvNumber1.setText("0");
                mBinding.tvNumber2.setText("0");
                mBinding.tvNumber3.setText("0");
            }
        });
        mPresenter.getBannerInfo();
        mPresenter.getCaseData();
        mPresenter.getOrderList();
        // Requests types with 0 instead of a category id as the slot taps pass; a list of three or
        // more is what setTypeData needs to fill the slots.
        mPresenter.getTypeList(0);
        mPresenter.getXsList();
        mBinding.tvMoreHome.setOnClickListener(v ->
                RxActivityTool.skipActivity(getActivity(), CaseListActivity.class)
        );
        mBinding.tvXsbk.setOnClickListener(v -> RxActivityTool.skipActivity(getActivity(), XsListActivity.class));
        mBinding.imgOrderMore.setOnClickListener(v -> RxActivityTool.skipActivity(getActivity(), NewestOrderActivity.class));
        mBinding.orderSee.setOnClickListener(v -> {
            // Shown again, each count falls back to orderInfo or to zero; masked, each reads
            // "***".
            isSee = !isSee;
            mBinding.orderSee.setImageResource(isSee ? R.mipmap.icon_pwd_show : R.mipmap.icon_pwd_hide);
            // no order numbers loaded yet (e.g. not logged in): show zero
            mBinding.tvNumber1.setText(isSee ? (orderInfo != null ? orderInfo.getCompleteNum() + "" : "0") : "***");
            mBinding.tvNumber2.setText(isSee ? (orderInfo != null ? orderInfo.getAssignNum() + "" : "0") : "***");
            mBinding.tvNumber3.setText(isSee ? (orderInfo != null ? orderInfo.getConfirmNum() + "" : "0") : "***");
        });
        // Assumes the host activity is HomeActivity; any other host makes this cast throw.
        mBinding.viewUserInfo.setOnClickListener(v-> ((HomeActivity) getActivity()).showOrder());
    }

    public void refreshOrderNumber(HomeOrderInfo data) {
        // Kept so a later tap on the eye toggle can restore these exact counts.
        this.orderInfo = data;
        // Writes the counts in clear whatever isSee currently is.
        mBinding.tvNumber1.setText(data.getCompleteNum() + "");
        mBinding.tvNumber2.setText(data.getAssignNum() + "");
        mBinding.tvNumber3.setText(data.getConfirmNum() + "");
    }

    public void showXsDatas(List<XsBean> data) {
        mBinding.bannerXsbk.setAdapter(new HomeXsAdapter(getActivity(), data));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if initPermission failed before the client was built.
        if (aMapLocationClient != null) {
            aMapLocationClient.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // An error code of 0 marks a valid fix; any other code is only logged, and nothing is
            // stored.
            if (aMapLocation.getErrorCode() == 0) {
                if (userInfo != null && userInfo.getCurrentCity()!=null) {
                    mBinding.tvAreaHome.setText(userInfo.getCurrentCity());
                }else{
                    mBinding.tvAreaHome.setText(aMapLocation.getCity());
                }
                RxSPTool.putFloat(getActivity(), "log", (float) aMapLocation.getLongitude());
                RxSPTool.putFloat(getActivity(), "lat", (float) aMapLocation.getLatitude());
            } else {
//定位失败时，可以在这里查看错误信息。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }
}
