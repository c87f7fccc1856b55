package com.talteto.cloudfactory.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells when the soft keyboard opens or closes over a window, from the window's visible frame:
 * the keyboard is taken as open while more than a quarter of the root view is covered.
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyBordStateListener {
        void onSoftKeyboardOpen(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyBordStateListener> listeners = new ArrayList<>();
    private final View activityRootView;
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateHelper(View activityRootView) {
        this.activityRootView = activityRootView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = activityRootView.getRootView().getHeight();
        int covered = rootHeight - visible.height();
        if (!isSoftKeyboardOpened && covered > rootHeight / 4) {
            isSoftKeyboardOpened = true;
            for (SoftKeyBordStateListener listener : listeners) {
                listener.onSoftKeyboardOpen(covered);
            }
        } else if (isSoftKeyboardOpened && covered <= rootHeight / 4) {
            isSoftKeyboardOpened = false;
            for (SoftKeyBordStateListener listener : listeners) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyBordStateListener listener) {
        listeners.add(listener);
    }
}
