/*
 * Stand-in for AlertView (com.alertview.lib), a library the registry doesn't serve. show()
 * presents a Dialog with the title, the message and the buttons: the destructive ones, then the
 * others, numbered from 0 in that order, and the cancel button, numbered -1. As an Alert it sits
 * in the middle of the screen; as an ActionSheet, at the bottom. A click dismisses the Dialog and
 * tells the listener the button's number, with this AlertView as the first argument.
 */
package com.alertview.lib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertView {
    public enum Style {
        ActionSheet, Alert
    }

    private final Dialog dialog;
    private final OnItemClickListener onItemClickListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackground(rounded(context));
        if (title != null) {
            TextView titleView = addRow(panel, title, Color.BLACK, 17);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (msg != null) {
            addRow(panel, msg, Color.DKGRAY, 14);
        }
        int position = 0;
        for (String[] group : new String[][]{destructive, others}) {
            for (int i = 0; group != null && i < group.length; i++) {
                addButton(panel, group[i], group == destructive ? Color.RED : Color.parseColor("#217CF6"), position++);
            }
        }
        LinearLayout root = panel;
        if (style == Style.ActionSheet && cancel != null) {
            // The cancel button stands apart, under the sheet.
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(panel);
            LinearLayout cancelPanel = new LinearLayout(context);
            cancelPanel.setBackground(rounded(context));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = dp(context, 8);
            root.addView(cancelPanel, params);
            panel = cancelPanel;
        }
        if (cancel != null) {
            addButton(panel, cancel, Color.GRAY, -1).setTypeface(Typeface.DEFAULT_BOLD);
        }
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = context.getResources().getDisplayMetrics().widthPixels;
        window.setLayout(style == Style.ActionSheet ? width - 2 * dp(context, 8) : width * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (style == Style.ActionSheet) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void show() {
        dialog.show();
    }

    private static TextView addRow(LinearLayout panel, String text, int color, int sizeSp) {
        TextView view = new TextView(panel.getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(sizeSp);
        view.setGravity(Gravity.CENTER);
        int padding = dp(panel.getContext(), 12);
        view.setPadding(padding, padding, padding, padding);
        panel.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private TextView addButton(LinearLayout panel, String text, int color, int position) {
        if (panel.getChildCount() > 0) {
            android.view.View divider = new android.view.View(panel.getContext());
            divider.setBackgroundColor(Color.parseColor("#E5E5E6"));
            panel.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        TextView button = addRow(panel, text, color, 16);
        button.setMinHeight(dp(panel.getContext(), 48));
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, position);
            }
        });
        return button;
    }

    private static GradientDrawable rounded(Context context) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 10));
        return background;
    }

    private static int dp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
