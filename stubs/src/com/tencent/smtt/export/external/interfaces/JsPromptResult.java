// Stand-in for the Tencent X5 web view (not served): the answer to a page's prompt dialog.
package com.tencent.smtt.export.external.interfaces;

public interface JsPromptResult extends JsResult {
    void confirm(String result);
}
