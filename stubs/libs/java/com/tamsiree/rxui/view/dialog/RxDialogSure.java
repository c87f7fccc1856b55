/*
 * Stand-in for RxUI's RxDialogSure (com.tamsiree.rxui.view.dialog), a library the registry
 * doesn't serve: a Dialog with a title, a content text and one confirm button, whose listener the
 * caller sets. Its views are built in code.
 */
package com.tamsiree.rxui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RxDialogSure extends Dialog {
    private final TextView titleView;
    private final TextView contentView;
    private final TextView sureView;

    public RxDialogSure(Context context) {
        super(context);
        LinearLayout root = createPanel(context);
        titleView = addText(root, 18, Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setText("提示");
        contentView = addText(root, 15, Color.DKGRAY);
        LinearLayout buttons = addButtonRow(root);
        sureView = addButton(buttons, "确定", Color.parseColor("#217CF6"));
        sureView.setOnClickListener(v -> dismiss());
        setPanel(this, root);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getContentView() {
        return contentView;
    }

    public void setSureListener(View.OnClickListener listener) {
        sureView.setOnClickListener(listener);
    }

    /** A white rounded panel holding the dialog's texts and buttons, top to bottom. */
    static LinearLayout createPanel(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 8));
        root.setBackground(background);
        return root;
    }

    static TextView addText(LinearLayout root, int sizeSp, int color) {
        TextView text = new TextView(root.getContext());
        text.setTextSize(sizeSp);
        text.setTextColor(color);
        text.setGravity(Gravity.CENTER);
        int padding = dp(root.getContext(), 16);
        text.setPadding(padding, padding, padding, 0);
        root.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return text;
    }

    /** A row under a divider, in which each button takes an equal share of the width. */
    static LinearLayout addButtonRow(LinearLayout root) {
        Context context = root.getContext();
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#E5E5E6"));
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        dividerParams.topMargin = dp(context, 16);
        root.addView(divider, dividerParams);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48)));
        return row;
    }

    static TextView addButton(LinearLayout row, String label, int color) {
        TextView button = new TextView(row.getContext());
        button.setText(label);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return button;
    }

    /** Shows the panel without the window's own title, four fifths of the screen wide. */
    static void setPanel(Dialog dialog, View panel) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(panel);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        window.setLayout(dialog.getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    static int dp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
