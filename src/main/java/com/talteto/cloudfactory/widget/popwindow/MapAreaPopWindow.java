/*
 * Shows location search suggestions as a dimmed bottom list and reports the one the user picks.
 * The caller passes results to showData. Tapping an item's radio hands that Tip to the listener
 * set with setOnMapClickInterface and closes the popup.
 */
package com.talteto.cloudfactory.widget.popwindow;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.help.Tip;
import com.talteto.cloudfactory.R;
import com.tamsiree.rxkit.RxDataTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class MapAreaPopWindow extends BasePopupWindow {
    private SlimAdapter slimAdapter;
    private List<Tip> list;
    private onMapClickInterface onMapClickInterface;

    public MapAreaPopWindow(Context context) {
        super(context);
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycle_map);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // There are two row types: Tip rows, and an Integer row that shows the empty-state layout
        // with nothing bound to it.
        slimAdapter = SlimAdapter.create().register(R.layout.item_map_views, new SlimInjector<Tip>() {
            @Override
            public void onInject(Tip data, IViewInjector injector) {
                // A missing district shows as an empty string instead of being passed through.
                injector.text(R.id.tv_name, data.getName())
                        .text(R.id.tv_area, RxDataTool.isEmpty(data.getDistrict()) ? "" : data.getDistrict())
                        .clicked(R.id.radio, v -> {
                            if (onMapClickInterface != null) {
                                onMapClickInterface.click(data);
                                dismiss();
                            }
                        });
            }
        }).register(R.layout.load_data_empty, new SlimInjector<Integer>() {
            @Override
            public void onInject(Integer data, IViewInjector injector) {

            }
        }).attachTo(recyclerView)
                .updateData(new ArrayList());
    }

    public void showData(List<Tip> data) {
        Log.d("yds", data.toString());
        // An empty result is swapped for one Integer, which matches the Integer injector, so the
        // user sees the empty-state row instead of a blank list. data must not be null.
        slimAdapter.updateData(data.size()==0? Collections.singletonList(1):data);
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {


    }


    public void setOnMapClickInterface(MapAreaPopWindow.onMapClickInterface onMapClickInterface) {
        this.onMapClickInterface = onMapClickInterface;
    }

    public interface onMapClickInterface {
        void click(Tip tip);
    }

    @Override
    protected int bindLayout() {
        return R.layout.item_map_area_pop;
    }

    @Override
    public boolean isNeedBackgroundHalfTransition() {
        return true;
    }
}
