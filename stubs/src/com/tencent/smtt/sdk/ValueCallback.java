// Stand-in for the Tencent X5 web view (not served): a value callback, usable wherever the platform's is.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
