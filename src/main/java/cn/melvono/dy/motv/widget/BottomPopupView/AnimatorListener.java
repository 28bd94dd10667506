/*
 * Callback contract that receives one integer value at a start point and another at an end point.
 */
package cn.melvono.dy.motv.widget.BottomPopupView;

public interface AnimatorListener {

    void startValue(int value);

    void endValue(int value);

}
