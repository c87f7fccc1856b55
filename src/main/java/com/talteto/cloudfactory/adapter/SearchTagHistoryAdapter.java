/*
 * Turns each stored SearchData into a TextView tag, inflated from item_tag and labelled with its
 * name, for display in a FlowLayout.
 */
package com.talteto.cloudfactory.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.entity.SearchData;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * The order search history as tags, one per stored search word.
 */
public class SearchTagHistoryAdapter extends TagAdapter<SearchData> {

    public SearchTagHistoryAdapter(List<SearchData> data) {
        super(data);
    }

    @Override
    public View getView(FlowLayout parent, int position, SearchData searchData) {
        // The cast needs item_tag's root to be a TextView, or ClassCastException is thrown;
        // attachToRoot false leaves adding the view to the FlowLayout.
        TextView tag = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
        // A null name shows as an empty tag.
        tag.setText(searchData.getName());
        return tag;
    }
}
