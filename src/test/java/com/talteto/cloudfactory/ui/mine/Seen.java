/*
 * Helpers that read and drive a screen as a user would. text and withText walk a view tree
 * depth-first, skipping every subtree whose root is not VISIBLE; tap finds a text with withText
 * and clicks the nearest clickable view from there up; dialog returns the latest showing dialog's
 * content; pullAndScroll reproduces a pull-to-refresh that scrolls the list before the reply.
 * Tests match whole texts in text's "|"-joined output by wrapping them in "|".
 */
package com.talteto.cloudfactory.ui.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;


import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** What the user sees: the shown texts of a view tree, and the view showing a text; a pull on a list. */
final class Seen {

    /**
     * Only static helpers; no instances.
     */
    private Seen() {
    }

    /** The texts of the shown TextViews under root, in order, joined by "|". */
    static String text(View root) {
        StringBuilder all = new StringBuilder();
        collect(root, all);
        return all.toString();
    }

    /** The shown TextView under root whose text is this, or null. */
    static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must be equal; a partial match does not count.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        // The first match in depth-first order wins, so a text shown twice resolves to the earlier
        // one.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text: the click goes to the first clickable view from its TextView up. */
    static void tap(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            // The message lists the shown texts, so a failed lookup shows what was on screen.
            throw new AssertionError("no \"" + text + "\" in " + text(root));
        }
        // Rows often put the click listener on a container, so the climb reaches e.g. the row
        // layout around a title.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The content of the dialog shown last, while it is showing, else null. */
    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that has been dismissed counts as none.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    /** Pulls the list to refresh and scrolls it a screen down as the refresh starts, before its reply. */
    static void pullAndScroll(SmartRefreshLayout refresh, RecyclerView list) {
        // Replaces the layout's multi listener; the scroll runs from onRefresh, so it happens
        // while the refresh request is still outstanding.
        refresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                list.scrollBy(0, list.getHeight());
            }
        });
        refresh.autoRefresh();
        // Two seconds of main-looper time let the refresh animation run and start the refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void collect(View view, StringBuilder all) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are skipped, so a blank label never adds "||" to the output.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            all.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), all);
        }
    }
}
