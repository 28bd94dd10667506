// Stand-in for the Douyin open SDK (not served): the Douyin API handle.
package com.bytedance.sdk.open.douyin.api;

import com.bytedance.sdk.open.aweme.share.Share;

public interface DouYinOpenApi {
    boolean share(Share.Request request);
}
