/*
 * Shows each XsBean's course name on a banner page and opens BannerDetailsctivity for it on tap.
 * It handles layouts the way HomeMessageAdapter does and starts the details screen the way
 * HomeBannerAdapter does, but sends type 2 instead of 1.
 */
package com.talteto.cloudfactory.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talteto.cloudfactory.bean.XsBean;
import com.talteto.cloudfactory.databinding.ItemHomeXsBinding;
import com.talteto.cloudfactory.ui.example.BannerDetailsctivity;
import com.tamsiree.rxkit.RxActivityTool;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * The home page's scrolling line of courses, one course name per page.
 */
public class HomeXsAdapter extends BannerAdapter<XsBean, HomeXsAdapter.Holder> {

    private final Context context;

    public HomeXsAdapter(Context context, List<XsBean> data) {
        super(data);
        this.context = context;
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the banner's RecyclerView adds the row; the parent is
        // passed only for its layout params.
        return new Holder(ItemHomeXsBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindView(Holder holder, XsBean data, int position, int size) {
        // The id tvItemHomeMessage belongs to ItemHomeXsBinding's own layout, not
        // HomeMessageAdapter's.
        holder.binding.tvItemHomeMessage.setText(data.getCourseName());
        // The listener goes on the page root, so a tap anywhere on the row opens details; it is
        // replaced on each bind, so a recycled page carries its current course.
        holder.binding.rootPage.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", data);
            // type 2 marks the "bean" extra as an XsBean, setting it apart from the HomeBannerBean
            // the carousel sends with type 1.
            bundle.putInt("type", 2);
            RxActivityTool.skipActivity(context, BannerDetailsctivity.class, bundle);
        });
    }

    /**
     * Static and holding only the binding, which is set once per inflated row.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ItemHomeXsBinding binding;

        Holder(@NonNull ItemHomeXsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
