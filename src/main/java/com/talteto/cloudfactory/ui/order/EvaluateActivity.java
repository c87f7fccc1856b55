/*
 * Lets a signed-in user rate a finished order. The order id comes from the extras and the user
 * from the first stored record. Submitting sends four star ratings and the written text to the
 * presenter's evaluateOrder. A keyboard listener on the root view keeps isOpenInput matching
 * whether the soft keyboard is shown.
 */
package com.talteto.cloudfactory.ui.order;

import android.util.Log;

import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.databinding.ActivityEvaluateBinding;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.ui.order.presenter.EvaluatePresenter;
import com.talteto.cloudfactory.utils.SoftKeyboardStateHelper;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

public class EvaluateActivity extends BaseActivity<EvaluatePresenter, ActivityEvaluateBinding> {

    private int id;
    private UserData info;

    @Override
    protected EvaluatePresenter getPresenter() {
        return new EvaluatePresenter();
    }

    @Override
    protected void initView() {
        // The extras must exist and carry the order id under "id"; a missing int key reads as 0.
        id = getIntent().getExtras().getInt("id");
        // info comes from the first stored user once the observer fires. Submitting reads its id,
        // and asks to log in while there is none.
        userRepository.getAllData().observe(this, userData -> {
            if (userData.size() > 0) {
                info = userData.get(0);
            }
        });

        mBinding.titles.iconTitle.setText("评价");
    }

    @Override
    protected void initData() {
        // The text is checked before login. An empty text shows the field's own hint as the toast
        // message.
        mBinding.spEnsure.setOnClickListener(v -> {
            if (RxDataTool.isEmpty(mBinding.editReason.getText().toString())) {
                RxToast.info(mBinding.editReason.getHint().toString());
                return;
            }
            if (info == null) {
                RxToast.info("请先登录");
                return;
            }
            // Star ratings are floats truncated to int, so a half-star 3.5 is sent as 3.
            mPresenter.evaluateOrder(id, info.getId(), (int) mBinding.rating1.getRating(), (int) mBinding.rating2.getRating(),
                    (int) mBinding.rating3.getRating(), (int) mBinding.rating4.getRating(), mBinding.editReason.getText().toString());
        });
        //键盘监听事件
        SoftKeyboardStateHelper keyboardStateHelper = new SoftKeyboardStateHelper(mBinding.rootView);
        // The listener does nothing beyond toggling isOpenInput and logging each change of
        // keyboard state.
        keyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyBordStateListener() {
            @Override
            public void onSoftKeyboardOpen(int keyboardHeightInPx) {
                isOpenInput = true;
                Log.d("dev", "输入法open--->");
            }

            @Override
            public void onSoftKeyboardClosed() {
                isOpenInput = false;
                Log.d("dev", "输入法关闭--->");
            }
        });
    }

    //输入法打开
    boolean isOpenInput = false;

}
