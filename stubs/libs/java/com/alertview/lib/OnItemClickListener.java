/*
 * Stand-in for AlertView's OnItemClickListener (com.alertview.lib), a library the registry
 * doesn't serve: told which button of an AlertView was clicked, -1 for the cancel button.
 */
package com.alertview.lib;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
