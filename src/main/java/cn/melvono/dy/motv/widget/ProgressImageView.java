/*
 * Reveals the image's drawable in proportion to a progress fraction by setting the level of a
 * ClipDrawable. The cast in init needs the drawable set at inflation to be a ClipDrawable.
 */
package cn.melvono.dy.motv.widget;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class ProgressImageView extends AppCompatImageView {
    private ClipDrawable clipDrawable;

    public ProgressImageView(Context context) {
        super(context);
        init();
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        clipDrawable = (ClipDrawable) getDrawable();
    }

    /**
     * 传入值必须是0到1之间（比如0.25）
     */
    public void setProgress(float progress) {
        // Scales the fraction to the 0–10000 level range, so 0.25 gives 2500; any value above 1
        // resets the level to 0 instead of capping it.
        int value = (int) (progress * 10000);
        if (value <= 10000)
            clipDrawable.setLevel(value);
        else
            clipDrawable.setLevel(0);
    }

}
