/*
 * Shows one case fetched by id. initView sends the "caseId" extra to CaseDetailsPresenter, which
 * calls showDetails back with the bean once the server replies.
 */
package com.talteto.cloudfactory.ui.example;

import android.os.Bundle;
import android.util.Base64;

import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.bean.HomeCaseBean;
import com.talteto.cloudfactory.databinding.ActivityCaseDetailsBinding;
import com.talteto.cloudfactory.ui.example.presenter.CaseDetailsPresenter;
import com.talteto.cloudfactory.utils.ImageUtil;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

public class CaseDetailsActivity extends BaseActivity<CaseDetailsPresenter, ActivityCaseDetailsBinding> {

    @Override
    protected CaseDetailsPresenter getPresenter() {
        return new CaseDetailsPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        // requireNonNull fails at once if the intent carries no extras. A missing "caseId" is sent
        // as 0.
        mPresenter.getCaseDetails(Objects.requireNonNull(getIntent().getExtras()).getInt("caseId"));

    }

    /**
     * Called only when the reply code is 0. A null case body loads an empty page rather than
     * failing.
     */
    public void showDetails(HomeCaseBean caseBean) {
        ImageUtil.setRoundImage(caseBean.getImgUrl(), mBinding.img);
        mBinding.title.setText(caseBean.getCaseTitle());
        mBinding.time.setText(caseBean.getCreateTime());
        mBinding.tvProtocolContent.loadData(Base64.encodeToString(Objects.toString(caseBean.getCaseContent(), "").getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html; charset=UTF-8", "base64");
    }

}
