/*
 * Hosts the order search. initView creates the history repository and puts the history fragment in
 * the frame; initData wires the keyboard's search action and the cancel text. search rejects a
 * blank word with the field's hint as a toast. Otherwise it stores the word, hides the keyboard
 * and replaces whatever the frame holds with the results fragment for that word.
 */
package com.talteto.cloudfactory.ui.order;

import android.view.inputmethod.EditorInfo;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.databinding.ActivityOrderSearchBinding;
import com.talteto.cloudfactory.entity.SearchData;
import com.talteto.cloudfactory.entity.SearchRepository;
import com.talteto.cloudfactory.ui.order.presenter.OrderSearchPresenter;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxKeyboardTool;
import com.tamsiree.rxkit.view.RxToast;

/**
 * 订单搜索: shows the search history (SearchInfoFragment) in context_frame_activity. A word searched
 * from the field is stored in the history and its results (SearchResultFragment) take the frame; a
 * history tag swaps in its results from SearchInfoFragment itself.
 */
public class OrderSearchActivity extends BaseActivity<OrderSearchPresenter, ActivityOrderSearchBinding> {
    /**
     * Created in initView, before any search can run.
     */
    private SearchRepository searchRepository;

    @Override
    protected OrderSearchPresenter getPresenter() {
        return new OrderSearchPresenter();
    }

    @Override
    protected void initView() {
        searchRepository = new SearchRepository(getApplication());
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.context_frame_activity, SearchInfoFragment.newInstance())
                .commit();
    }

    @Override
    protected void initData() {
        // The keyboard's search action runs the search; other actions are left to the field.
        mBinding.editSearchActivity.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(mBinding.editSearchActivity.getText().toString().trim());
                // Returning true consumes the action, so the keyboard does nothing further with
                // it.
                return true;
            }
            return false;
        });
        mBinding.textCancelActivity.setOnClickListener(v -> finish());
    }

    /**
     * Stores the word (a word already stored keeps its one row) and shows its results. Nothing is
     * added to the back stack, as with a history tag.
     */
    private void search(String word) {
        // Input of only spaces was trimmed to empty by the caller, so it is rejected here as well.
        if (RxDataTool.isEmpty(word)) {
            RxToast.info(mBinding.editSearchActivity.getHint().toString());
            return;
        }
        SearchData searchData = new SearchData();
        searchData.setName(word);
        // Stored before the fragment swap, so a word is kept in the history even if its results
        // show nothing.
        searchRepository.insert(searchData);
        RxKeyboardTool.hideSoftInput(this);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.context_frame_activity, SearchResultFragment.newInstance(word))
                .commit();
    }
}
