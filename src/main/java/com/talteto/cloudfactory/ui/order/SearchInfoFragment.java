/*
 * Shows the stored search history as clickable tags and lets the user clear it. initView creates
 * the repository and observes its full list, so every emission rebuilds the tag adapter and
 * toggles the empty placeholder. Tapping a tag swaps the shared container to a result fragment
 * built from that tag's name. initData wires a confirm dialog whose delete button calls the
 * repository's delete.
 */
package com.talteto.cloudfactory.ui.order;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.adapter.SearchTagHistoryAdapter;
import com.talteto.cloudfactory.base.BaseFragment;
import com.talteto.cloudfactory.databinding.FragmentSearchInfoBinding;
import com.talteto.cloudfactory.entity.SearchData;
import com.talteto.cloudfactory.entity.SearchRepository;
import com.talteto.cloudfactory.ui.order.presenter.SearchInfoPresenter;
import com.tamsiree.rxui.view.dialog.RxDialogSureCancel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchInfoFragment extends BaseFragment<SearchInfoPresenter, FragmentSearchInfoBinding> {
    /**
     * Replaced on each emission of the history list, so it wraps the latest snapshot.
     */
    private SearchTagHistoryAdapter searchTagHistoryAdapter;
    /**
     * Created in initView and read by the delete listener set in initData, so initView must have
     * run before the delete button is tapped.
     */
    private SearchRepository searchRepository;

    @Override
    protected SearchInfoPresenter getPresenter() {
        return new SearchInfoPresenter();
    }

    @Override
    protected void initView() {
        searchRepository=new SearchRepository(getActivity().getApplication());
        // Observing with the fragment as lifecycle owner delivers updates only while it is active
        // and drops the observer when it is destroyed.
        searchRepository.getAllData().observe(this, searchData -> {
            // An empty list shows the placeholder, but the adapter is still bound below, so the
            // flow layout simply renders no tags.
            if (searchData.size()==0){
                mBinding.emptyHistoryActivity.setVisibility(View.VISIBLE);
            }else {
                mBinding.emptyHistoryActivity.setVisibility(View.GONE);
            }
            searchTagHistoryAdapter=new SearchTagHistoryAdapter(searchData);
            mBinding.tagHistoryContentActivity.setAdapter(searchTagHistoryAdapter);
            mBinding.tagHistoryContentActivity.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The item is read back from the adapter currently set, so the position maps
                    // into the list from the latest emission.
                    SearchData tag=(SearchData)mBinding.tagHistoryContentActivity.getAdapter().getItem(position);
                    // Replace leaves a single fragment in the container, and with no
                    // addToBackStack the back button does not return to this screen.
                    getActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.context_frame_activity,SearchResultFragment.newInstance(tag.getName()))
                            .commit();
                    // Returning false reports the click as not consumed by this listener.
                    return false;
                }
            });
        });
    }

    @Override
    protected void initData() {
        RxDialogSureCancel rxDialogSureCancel=new RxDialogSureCancel(getContext());
        rxDialogSureCancel.setContent("是否删除所有搜索记录");
        // The cancel slot carries the delete label and action while the sure slot only closes the
        // dialog, so the button roles differ from their method names.
        rxDialogSureCancel.setCancel("删除");
        rxDialogSureCancel.getCancelView().setTextColor(Color.parseColor("#217CF6"));
        rxDialogSureCancel.setSure("取消");
        rxDialogSureCancel.getSureView().setTextColor(Color.parseColor("#9EA0A2"));
        rxDialogSureCancel.getContentView().setTextSize(14);
        rxDialogSureCancel.getContentView().setTextColor(Color.parseColor("#3B3C3F"));
        // Calls the repository's delete with no arguments, then closes the dialog.
        rxDialogSureCancel.setCancelListener(view -> {
            searchRepository.delete();
            rxDialogSureCancel.dismiss();
        });
        rxDialogSureCancel.setSureListener(view ->
                rxDialogSureCancel.dismiss());

        // The dialog is built once in initData and reused for every tap of the delete text.
        mBinding.textDeleteHistorySearch.setOnClickListener(v -> rxDialogSureCancel.show());
    }
    public static SearchInfoFragment newInstance() {
        // No arguments are stored; the empty bundle only gives the fragment a non-null arguments
        // object.
        Bundle args =new Bundle();
        SearchInfoFragment searchInfoFragment=new SearchInfoFragment();
        searchInfoFragment.setArguments(args);
        return searchInfoFragment;
    }
}
