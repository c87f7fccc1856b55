/*
 * First step of publishing or editing an order, which builds an AddOrderBean that the next screen
 * completes. In edit mode the bean comes from the extras and its service, worker and order types
 * are restored into the radio groups, with the order type locked. In add mode a new bean gets
 * either a preset category or a worker id from a TypeBean. A two-level category popup, fed by the
 * presenter through refreshTypeData, fills in the category fields. Next copies the radio choices
 * into the bean, requires a category, adds the company id and passes the bean to
 * AddOrderInfoActivity.
 */
package com.talteto.cloudfactory.ui.order;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.bean.AddOrderBean;
import com.talteto.cloudfactory.bean.TypeBean;
import com.talteto.cloudfactory.databinding.ActivityAddOrderBinding;
import com.talteto.cloudfactory.databinding.DialogQuestionBinding;
import com.talteto.cloudfactory.ui.order.presenter.AddOrderPresenter;
import com.talteto.cloudfactory.widget.popwindow.TypeListPopWindow;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxTextTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

/**
 * 功能描述：创建订单
 */
public class AddOrderActivity extends BaseActivity<AddOrderPresenter, ActivityAddOrderBinding> {

    /**
     * Id of the first stored user, set by the observer in initView. It stays 0 until that observer
     * delivers a non-empty list.
     */
    private long userID;
    private TypeListPopWindow typeListPopWindow;
    /**
     * The order being built. It is set in initView, filled by the popup listeners and completed by
     * the Next handler.
     */
    private AddOrderBean param;

    @Override
    protected AddOrderPresenter getPresenter() {
        return new AddOrderPresenter();
    }

    @Override
    protected void initView() {
        userRepository.getAllData().observe(this, userData -> {
            if (userData.size() > 0) {
                userID = userData.get(0).getId();
            }
        });
        initQuestionDialog();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "isEdit" flag chooses between editing a passed AddOrderBean and creating a new
            // one. Both cases read the "typeBean" key, but with different types.
            if (bundle.getBoolean("isEdit")) {
                //编辑
                mBinding.title.iconTitle.setText("修改订单");
                param = (AddOrderBean) bundle.getSerializable("typeBean");
                if (param != null) {
                    // Marks the bean so the following screens treat it as an update of an existing
                    // order.
                    param.setEdit(true);
                    mBinding.spType.setLeftString(param.getParentCategoryName() + "-" + param.getCategoryName());
                    switch (param.getServiceType()) {
                        case 1:
                            mBinding.r1.setChecked(true);
                            break;
                        case 2:
                            mBinding.r2.setChecked(true);
                            break;
                        case 3:
                            mBinding.r3.setChecked(true);
                            break;
                    }
                    switch (param.getWorkerType()) {
                        case 1:
                            mBinding.r4.setChecked(true);
                            break;
                        case 2:
                            mBinding.r5.setChecked(true);
                            break;
                    }
                    switch (param.getOrderType()) {
                        case 1:
                            mBinding.r6.setChecked(true);
                            break;
                        case 2:
                            mBinding.r7.setChecked(true);
                            break;
                    }
                    // In edit mode neither order-type button can be changed, so the restored
                    // choice is kept.
                    mBinding.r7.setEnabled(false);
                    mBinding.r6.setEnabled(false);
                }
            } else {
                //增加
                param = new AddOrderBean();
                mBinding.title.iconTitle.setText("发布订单");
                TypeBean typeBean = (TypeBean) bundle.getSerializable("typeBean");
                if (typeBean != null) {
                    // When workId is 0 the category is preset from the TypeBean and shown.
                    // Otherwise only the worker id is copied, and the category must still be
                    // picked in the popup.
                    if (typeBean.getWorkId() == 0) {
                        mBinding.spType.setLeftString(typeBean.getParentName() + "-" + typeBean.getCategoryName());
                        param.setParentCategoryId(typeBean.getParentId());
                        param.setParentCategoryName(typeBean.getParentName());
                        param.setCategoryId(typeBean.getId());
                        param.setCategoryName(typeBean.getCategoryName());
                    } else {
                        param.setWorkerId(typeBean.getWorkId());
                    }
                }
            }
        }
    }

    @Override
    protected void initData() {
        mBinding.spType.setOnSuperTextViewClickListener(superTextView -> {
            initTypeWindow();
        });
        mBinding.tvQuestion.setOnClickListener(v -> {
            questionDialog.show();
        });
        mBinding.tvNext.setOnClickListener(v -> {
            // Each group must have a checked button, because the checked button's text is what
            // gets mapped to the bean values below.
            RadioButton rb1 = findViewById(mBinding.group1.getCheckedRadioButtonId());
            RadioButton rb2 = findViewById(mBinding.group2.getCheckedRadioButtonId());
            RadioButton rb3 = findViewById(mBinding.group3.getCheckedRadioButtonId());
            String select = rb1.getText().toString();
            // The mapping uses button text, not ids. Any text that is not listed falls to the
            // default and becomes service type 1, the same as "安装".
            switch (select) {
                case "安装":
                default:
                    param.setServiceType(1);
                    break;
                case "维护":
                    param.setServiceType(2);
                    break;
                case "生产":
                    param.setServiceType(3);
                    break;
            }
            // Only the exact texts "个体师傅" and "线下匹配" give 1. Any other text gives 2, for example
            // "线上订单" sets orderType 2.
            param.setWorkerType(rb2.getText().toString().equals("个体师傅") ? 1 : 2);
            param.setOrderType(rb3.getText().toString().equals("线下匹配") ? 1 : 2);
            // The radio values are written before this check, so they stay in the bean even when
            // the missing category stops navigation.
            if (RxDataTool.isEmpty(param.getCategoryName())) {
                RxToast.info("请选择服务类目");
                return;
            }
            // userID is narrowed to int, and it is still 0 if no stored user has arrived yet.
            param.setCompanyId((int) userID);
            Bundle bundle = new Bundle();
            bundle.putSerializable("param", param);
            RxActivityTool.skipActivity(this, AddOrderInfoActivity.class, bundle);
        });
    }

    /**
     * A fresh popup is built on every tap. It loads the top-level list (id 0). Picking a parent
     * reloads the list with that parent's id and records the parent in the bean. Confirming a
     * child records the category and shows "parent-child".
     */
    private void initTypeWindow() {
        typeListPopWindow = new TypeListPopWindow(this);
        typeListPopWindow.setOnEnsureListener((typeBean, name) -> {
            param.setCategoryId(typeBean.getId());
            param.setCategoryName(typeBean.getCategoryName());
            mBinding.spType.setLeftString(name + "-" + typeBean.getCategoryName());
        });
        typeListPopWindow.setOnTypeListener((id, parentName) -> {
            mPresenter.getTypeList(id);
            param.setParentCategoryId(id);
            param.setParentCategoryName(parentName);
        });
        mPresenter.getTypeList(0);
        typeListPopWindow.showAtLocation(R.layout.activity_add_order);
    }

    /**
     * Pushes a list loaded by the presenter into the popup, so initTypeWindow must already have
     * created typeListPopWindow.
     */
    public void refreshTypeData(List<TypeBean> typeBeans) {
        typeListPopWindow.setTypeList(typeBeans);
    }

    private Dialog questionDialog;

    /**
     * Built once from initView and reused on every tap of tvQuestion. A touch outside the dialog
     * does not close it; only the close icon dismisses it.
     */
    private void initQuestionDialog() {
        questionDialog = new Dialog(this, R.style.Dialog_FS);
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_question, null);
        questionDialog.setCanceledOnTouchOutside(false);
        DialogQuestionBinding binding = DialogQuestionBinding.bind(layout);
        questionDialog.setContentView(layout);
        // Explains the two order types, with the key phrase of each shown bold in a darker colour.
        RxTextTool.getBuilder("线下匹配：适合")
                .append("大额工程").setBold().setForegroundColor(Color.parseColor("#595B5E"))
                .append("项目信息匹配，平台只收取发布方固定信息服务费，线下合作。")
                .append("\n").append("\n")
                .append("线上订单：适合")
                .append("紧急订单").setBold().setForegroundColor(Color.parseColor("#595B5E"))
                .append("信息匹配，不收取发布方信息服务费，线上全托管合作。")
                .into(binding.tvContent);
        binding.imgClose.setOnClickListener(v -> questionDialog.dismiss());
    }
}
