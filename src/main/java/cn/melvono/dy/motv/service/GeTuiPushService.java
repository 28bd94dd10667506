/*
 * Subclasses the push SDK's PushService without changes, giving the app its own service class.
 */
package cn.melvono.dy.motv.service;

import com.igexin.sdk.PushService;

public class GeTuiPushService extends PushService {
}
