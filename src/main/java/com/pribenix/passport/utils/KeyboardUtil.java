/*
 * Keeps a target view above the soft keyboard by scrolling a root layout from a global layout
 * listener that re-measures on every layout pass. Each pass compares the target's bottom edge, in
 * unscrolled window coordinates, with the bottom of the window's visible frame, then scrolls root
 * up by the overlap or back to zero. An optional third view is watched, so a pass that follows a
 * change in its text or right drawable is skipped instead of causing a scroll.
 */
package com.pribenix.passport.utils;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.jess.arms.utils.LogUtils;
import com.pribenix.passport.widget.IconEditText;

public class KeyboardUtil {

    /**
     * @param root             最外层布局，需要调整的布局
     * @param scrollToView     被键盘遮挡的scrollToView
     */

    public static void controlKeyboardLayout(final View root, final View scrollToView) {
        controlKeyboardLayout(root, scrollToView, null);
    }
    public static void controlKeyboardLayout(final View root, final View scrollToView,
                                             final View notChangeView) {
        try{
            root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                // With these starting values, a TextView that already shows non-empty text makes
                // the first pass return early. The finally block then records that text, so later
                // passes go ahead.
                private String lastString = "";
                private Drawable lastDrawable;
                @Override
                public void onGlobalLayout() {
                    try{

                        if(notChangeView!=null){
                            if(notChangeView instanceof IconEditText){
                                // Drawables are compared by reference. A pass is skipped whenever
                                // the right drawable object differs from the one seen on the
                                // previous pass, as when IconEditText shows or hides its right
                                // icon.
                                if(lastDrawable != (((IconEditText)notChangeView).getCompoundDrawables())[2]){
                                    // 如果相对布局里面的内容有所改变，则让它不进行键盘弹出处理
                                    return;
                                }
                            }else if(notChangeView instanceof TextView){
                                if(!lastString.equals(((TextView)notChangeView).getText().toString())){
                                    // 如果相对布局里面的内容有所改变，则让它不进行键盘弹出处理
                                    return;
                                }
                            }
                        }
                        Rect rect = new Rect();
                        //获取窗体的可视区域
                        scrollToView.getWindowVisibleDisplayFrame(rect);
                        //获取scrollToView在窗体中被遮挡的高度
                        int[] vP=new int[2];
                        scrollToView.getLocationInWindow(vP);
                        // Adding root's scroll offset back undoes a scroll applied on an earlier
                        // pass when scrollToView sits inside root. For example, top 1500, scrollY
                        // 0, height 100 and visible bottom 1200 give 400, so root scrolls up by
                        // 400.
                        int rootInvisibleHeight = (vP[1] + root.getScrollY() + scrollToView.getHeight()) - rect.bottom;
                        //若不可视区域高度大于0，则键盘显示
                        if (rootInvisibleHeight > 0) {
                            //滚动root，使scrollToView在可见区域
                            root.scrollTo(0, rootInvisibleHeight);
                        } else {
                            //键盘隐藏
                            root.scrollTo(0, 0);
                        }
                    }catch (Exception e){
                        LogUtils.e("",e);
                    } finally {
                        // Runs even after the early returns above, so the watched value is always
                        // refreshed and only the pass right after a change is skipped.
                        try{

                            if(notChangeView!=null){
                                if(notChangeView instanceof IconEditText){
                                    lastDrawable =(((IconEditText)notChangeView).getCompoundDrawables())[2];
                                }else if(notChangeView instanceof TextView){
                                    lastString = ((TextView)notChangeView).getText().toString();
                                }
                            }
                        }catch (Exception e){
                            LogUtils.e("",e);
                        }
                    }
                }
            });

        }catch (Exception e){
            LogUtils.e("",e);
        }
    }
}
