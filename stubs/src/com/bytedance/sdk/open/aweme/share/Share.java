// Stand-in for the Douyin open SDK (not served): the share request.
package com.bytedance.sdk.open.aweme.share;

import com.bytedance.sdk.open.aweme.base.MediaContent;

public class Share {
    public static class Request {
        public MediaContent mMediaContent;
        public String mState;
        public String callerLocalEntry;
    }
}
