/*
 * Stand-in for AgentWeb's AgentWebView (com.just.agentweb), which the registry doesn't serve:
 * the app uses it only as a plain android.webkit.WebView placed in its layouts.
 */
package com.just.agentweb;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AgentWebView extends WebView {
    public AgentWebView(Context context) {
        super(context);
    }

    public AgentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
