/*
 * Collects a fee, a remark and a payment type in a dimmed bottom popup. The pay button checks that
 * both text fields are filled and maps the checked radio button to a type number. It then closes
 * the popup and passes the three values to the listener from setOnPayInterface. The close image
 * only dismisses.
 */
package com.talteto.cloudfactory.widget.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.allen.library.SuperButton;
import com.talteto.cloudfactory.R;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

public class PayPopWindow extends BasePopupWindow {
    private onPayInterface onPayInterface;
    private ImageView img;
    private SuperButton superButton;
    private EditText editText, editRemark;
    private RadioGroup radioGroup;

    public PayPopWindow(Context context) {
        super(context);
    }
    @Override
    protected void initView(View view) {
        editText = view.findViewById(R.id.edit_price);
        editRemark = view.findViewById(R.id.edit_remark);
        radioGroup = view.findViewById(R.id.rg);
        superButton = view.findViewById(R.id.sp_pay);
        img = view.findViewById(R.id.img_close);
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {
        img.setOnClickListener(v -> {
            dismiss();
        });
        superButton.setOnClickListener(v -> {
            // The fee is checked before the remark, so when both are empty only the fee prompt
            // appears.
            if (RxDataTool.isEmpty(editText.getText().toString())) {
                RxToast.info("请填写费用");
                return;
            }
            if (RxDataTool.isEmpty(editRemark.getText().toString())) {
                RxToast.info("请填写备注信息");
                return;
            }
            // Type stays 1 for the first option, when no button is checked, or for any id other
            // than r2 and r3.
            int type = 1;
            switch (radioGroup.getCheckedRadioButtonId()) {

                case R.id.r2:
                    type = 2;
                    break;
                case R.id.r3:
                    type = 3;
                    break;
            }
            // Without a listener the popup stays open and nothing is sent.
            if (onPayInterface != null) {
                dismiss();
                onPayInterface.pay(editText.getText().toString(), editRemark.getText().toString(), type);
            }

        });
    }


    public void setOnPayInterface(PayPopWindow.onPayInterface onPayInterface) {
        this.onPayInterface = onPayInterface;
    }

    public interface onPayInterface {
        void pay(String price, String remark, int type);
    }

    @Override
    protected int bindLayout() {
        return R.layout.item_pay_window;
    }

    @Override
    public boolean isNeedBackgroundHalfTransition() {
        return true;
    }
}
