package cn.melvono.dy.motv.widget.BottomPopupView;

/**
 * 内容的显示状态回调
 */

public interface ContentStatusListener {
    /**
     * 显示回调
     */
    void onShow();

    /**
     * dismiss回调
     */
    void onDismiss();
}
