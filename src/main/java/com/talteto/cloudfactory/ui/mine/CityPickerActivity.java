/*
 * Shows a flat list of every city in the bundled region tree and, on a tap, has
 * CityPickerPresenter save that city on the first stored user. initView sets the title and starts
 * observing the local user repository, which fills userInfo whenever the stored rows change.
 * initData parses the asset once, flattens the provinces into their cities and binds them to the
 * RecyclerView. A tap that comes before userInfo arrives does nothing, because the presenter call
 * needs the user's id.
 */
package com.talteto.cloudfactory.ui.mine;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.bean.AreasBean;
import com.talteto.cloudfactory.bean.CityPickerBean;
import com.talteto.cloudfactory.databinding.ActivityPdfListBinding;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.ui.mine.presenter.CityPickerPresenter;
import com.talteto.cloudfactory.utils.GsonUtil;
import com.talteto.cloudfactory.utils.ReadAssetsFileUtil;

import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * 选择城市: the company's city, from UserDetailsActivity. Lists the cities of assets/city.json (the
 * region tree the order address picker reads); a tap saves the city on the company and closes.
 * The plain list layout of the PDF list serves it: a title and one RecyclerView.
 */
public class CityPickerActivity extends BaseActivity<CityPickerPresenter, ActivityPdfListBinding> {

    /**
     * First row of the local user table, set asynchronously by the observer in initView; it stays
     * null while the table is empty.
     */
    private UserData userInfo;

    @Override
    protected CityPickerPresenter getPresenter() {
        return new CityPickerPresenter();
    }

    @Override
    protected void initView() {
        mBinding.title.iconTitle.setText("选择城市");

        userRepository.getAllData().observe(this, userData -> {
            if (userData.size() > 0) {
                userInfo = userData.get(0);
            }
        });
    }

    @Override
    protected void initData() {
        // Gson maps the whole JSON tree, but only bean.data.areas and each province's children are
        // read below.
        CityPickerBean bean = GsonUtil.getBean(ReadAssetsFileUtil.getJson(this, "city.json"), CityPickerBean.class);
        // The second level of the tree, province by province.
        List<AreasBean.ChildrenBeanX> cities = new ArrayList<>();
        for (AreasBean province : bean.data.areas) {
            // A province without children adds nothing; without this check, addAll(null) would
            // throw.
            if (province.children != null) {
                cities.addAll(province.children);
            }
        }

        mBinding.rvPdf.setLayoutManager(new LinearLayoutManager(this));
        SlimAdapter.create()
                .register(android.R.layout.simple_list_item_1, new SlimInjector<AreasBean.ChildrenBeanX>() {
                    @Override
                    public void onInject(AreasBean.ChildrenBeanX data, IViewInjector injector) {
                        injector.text(android.R.id.text1, data.name)
                                .clicked(android.R.id.text1, v -> {
                                    // Taps made before the repository observer has delivered a
                                    // user are dropped without any message.
                                    if (userInfo != null) {
                                        mPresenter.updateCity(userInfo, data.name);
                                    }
                                });
                    }
                })
                .attachTo(mBinding.rvPdf)
                .updateData(cities);
    }
}
