// Stand-in for the Douyin open SDK (not served): wraps the media of a Douyin share.
package com.bytedance.sdk.open.aweme.base;

public class MediaContent {
    public IMediaObject mMediaObject;
}
