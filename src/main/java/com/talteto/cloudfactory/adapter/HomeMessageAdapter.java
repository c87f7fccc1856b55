/*
 * Inflates one ItemHomeMessageBinding per page and writes the string at that position into
 * tvItemHomeMessage; each holder keeps its binding, so binding a recycled page is only a setText.
 */
package com.talteto.cloudfactory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talteto.cloudfactory.databinding.ItemHomeMessageBinding;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * The home page's scrolling line of recent orders, one text per page.
 */
public class HomeMessageAdapter extends BannerAdapter<String, HomeMessageAdapter.Holder> {

    private final Context context;

    public HomeMessageAdapter(Context context, List<String> data) {
        super(data);
        this.context = context;
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the view itself; passing the
        // parent still applies its layout params.
        return new Holder(ItemHomeMessageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindView(Holder holder, String data, int position, int size) {
        // Only the text is touched; a null entry shows as empty text.
        holder.binding.tvItemHomeMessage.setText(data);
    }

    /**
     * Static, so it holds no reference to the adapter; the binding is set once per inflated row.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ItemHomeMessageBinding binding;

        Holder(@NonNull ItemHomeMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
