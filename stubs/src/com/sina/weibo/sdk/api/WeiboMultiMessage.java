// Stand-in for the Weibo SDK (not served): a Weibo share with text and image.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
