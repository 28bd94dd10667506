// Stand-in for the Douyin open SDK (not served): the media of a Douyin share.
package com.bytedance.sdk.open.aweme.base;

public interface IMediaObject {
}
