/*
 * Binds each carousel entry's image with rounded corners and, on tap, opens BannerDetailsctivity
 * with the entry serialised into a Bundle.
 */
package com.talteto.cloudfactory.adapter;

import android.content.Context;
import android.os.Bundle;

import com.talteto.cloudfactory.bean.HomeBannerBean;
import com.talteto.cloudfactory.ui.example.BannerDetailsctivity;
import com.talteto.cloudfactory.utils.ImageUtil;
import com.tamsiree.rxkit.RxActivityTool;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * The home page's top carousel, one image per page.
 */
public class HomeBannerAdapter extends BannerImageAdapter<HomeBannerBean> {

    /**
     * Used to start the details activity when a page is tapped.
     */
    private final Context context;

    public HomeBannerAdapter(Context context, List<HomeBannerBean> data) {
        super(data);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, HomeBannerBean data, int position, int size) {
        ImageUtil.setRoundImage(data.getImgUrl(), holder.imageView);
        // The listener is replaced on every bind, so a recycled holder opens the entry it shows
        // now, not the one it was bound to earlier.
        holder.imageView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", data);
            // type 1 marks the "bean" extra as a HomeBannerBean; HomeXsAdapter puts an XsBean
            // under the same key with type 2.
            bundle.putInt("type", 1);
            RxActivityTool.skipActivity(context, BannerDetailsctivity.class, bundle);
        });
    }
}
