package com.talteto.cloudfactory.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import com.talteto.cloudfactory.databinding.MyLoadingViewBinding;

/**
 * The loading dialog of a BaseActivity (my_loading_view): shown while a request bound with
 * CallBackOption.loadBind runs. It can't be cancelled by the user; the request's end closes it.
 */
public class MyLoadingDialog extends Dialog {

  public MyLoadingDialog(Context context) {
    super(context);
    setContentView(MyLoadingViewBinding.inflate(LayoutInflater.from(context)).getRoot());
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    setCancelable(false);
    setCanceledOnTouchOutside(false);
  }

  public void showDialog() {
    if (!isShowing()) {
      show();
    }
  }

  /** Safe when the dialog is not showing. */
  public void closeDialog() {
    if (isShowing()) {
      dismiss();
    }
  }
}
