/*
 * Creates a dialog fragment that stores the given type under "type" in its arguments and shows a
 * plain Dialog_FS-styled dialog with no content set here.
 */
package com.talteto.cloudfactory.ui.home;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.talteto.cloudfactory.R;

public class TypeListDialogFragment extends DialogFragment {

    public static TypeListDialogFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        TypeListDialogFragment fragment = new TypeListDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(),R.style.Dialog_FS);
    }
}
