/*
 * Holds one child's x and y scale and translation in final package-private fields, set once in the
 * constructor and never changed.
 */
package cn.melvono.dy.motv.mvp.ui.adapter.carousel;

/**
 * 动画处理 实体类
 */
public class ItemTransformation {
    final float mScaleX;
    final float mScaleY;
    final float mTranslationX;
    final float mTranslationY;

    public ItemTransformation(float scaleX, float scaleY, float translationX, float translationY) {
        mScaleX = scaleX;
        mScaleY = scaleY;
        mTranslationX = translationX;
        mTranslationY = translationY;
    }
}
