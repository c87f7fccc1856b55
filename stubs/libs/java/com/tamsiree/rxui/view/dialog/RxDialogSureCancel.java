/*
 * Stand-in for RxUI's RxDialogSureCancel (com.tamsiree.rxui.view.dialog), a library the registry
 * doesn't serve: a Dialog with a title, a content text and two buttons, the sure one on the left
 * and the cancel one on the right. Each button dismisses the dialog until the caller sets its
 * listener. Its views are built in code.
 */
package com.tamsiree.rxui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RxDialogSureCancel extends Dialog {
    private final TextView titleView;
    private final TextView contentView;
    private final TextView sureView;
    private final TextView cancelView;

    public RxDialogSureCancel(Context context) {
        super(context);
        LinearLayout root = RxDialogSure.createPanel(context);
        titleView = RxDialogSure.addText(root, 18, Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setText("提示");
        contentView = RxDialogSure.addText(root, 15, Color.DKGRAY);
        LinearLayout buttons = RxDialogSure.addButtonRow(root);
        sureView = RxDialogSure.addButton(buttons, "确定", Color.parseColor("#217CF6"));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#E5E5E6"));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        cancelView = RxDialogSure.addButton(buttons, "取消", Color.GRAY);
        sureView.setOnClickListener(v -> dismiss());
        cancelView.setOnClickListener(v -> dismiss());
        RxDialogSure.setPanel(this, root);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setSure(String text) {
        sureView.setText(text);
    }

    public void setCancel(String text) {
        cancelView.setText(text);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getContentView() {
        return contentView;
    }

    public TextView getSureView() {
        return sureView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public void setSureListener(View.OnClickListener listener) {
        sureView.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelView.setOnClickListener(listener);
    }
}
