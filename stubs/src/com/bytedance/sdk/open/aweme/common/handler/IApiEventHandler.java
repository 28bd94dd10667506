// Stand-in for the Douyin open SDK (not served): implemented by an activity that receives Douyin results.
package com.bytedance.sdk.open.aweme.common.handler;

public interface IApiEventHandler {
}
