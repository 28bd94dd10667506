package com.pribenix.baseui.view.widget.webview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * Web view of the pop-up dialogs (ads, pop layers): a module web view with a see-through
 * background, so the page draws only its own content over the screen.
 */
public class X5DialogWebView extends X5ModuleWebView {

    public X5DialogWebView(Context context) {
        this(context, null);
    }

    public X5DialogWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.TRANSPARENT);
    }
}
