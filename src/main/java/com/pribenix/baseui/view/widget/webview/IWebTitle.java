package com.pribenix.baseui.view.widget.webview;

/**
 * Told the title of the page a web view has loaded.
 */
public interface IWebTitle {

    void setTitle(String title);
}
