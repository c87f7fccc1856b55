/*
 * Stand-in for SlimAdapter's IViewInjector (net.idik.lib.slimadapter.viewinjector), a library the
 * registry doesn't serve: sets up the views of one row by id. Every setter returns the injector,
 * so the calls chain.
 */
package net.idik.lib.slimadapter.viewinjector;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface IViewInjector {
    <T extends View> T findViewById(int id);

    IViewInjector text(int id, CharSequence text);

    IViewInjector visibility(int id, int visibility);

    IViewInjector clicked(int id, View.OnClickListener listener);

    IViewInjector longClicked(int id, View.OnLongClickListener listener);

    /** Shows the drawable resource in the ImageView with this id. */
    IViewInjector image(int id, int imageRes);

    /** Sets the view's background; null removes it. */
    IViewInjector background(int id, Drawable drawable);

    /** Checks or unchecks the Checkable view with this id. */
    IViewInjector checked(int id, boolean checked);
}
