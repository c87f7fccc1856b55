/*
 * Stand-in for Android-PickerView's CustomListener (com.bigkoo.pickerview.listener), a library the
 * registry doesn't serve: given the custom layout that the picker inflated, to set up its views.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
