/*
 * A single static helper that adds a show/hide password toggle to a field and its eye icon. Each
 * call resets the field to hidden and replaces the icon's click listener.
 */
package com.talteto.cloudfactory.utils;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.talteto.cloudfactory.R;

/**
 * Helpers for input fields.
 */
public class EditUtil {

    /**
     * Makes a tap on the eye icon show or hide the password typed in the field, with the icon
     * following (icon_pwd_show while it shows). The field starts hidden; the cursor stays at the
     * end.
     */
    public static void togglePs(EditText editText, ImageView eye) {
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        eye.setImageResource(R.mipmap.icon_pwd_hide);
        eye.setOnClickListener(v -> {
            // The field's current transformation decides the next state, so there is no separate
            // flag that could fall out of step with it.
            boolean show = editText.getTransformationMethod() instanceof PasswordTransformationMethod;
            editText.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            eye.setImageResource(show ? R.mipmap.icon_pwd_show : R.mipmap.icon_pwd_hide);
            // Puts the cursor back at the end after the transformation switch.
            editText.setSelection(editText.getText().length());
        });
    }
}
