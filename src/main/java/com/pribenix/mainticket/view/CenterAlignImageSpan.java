/*
 * Image span that draws its drawable centred vertically on the text line rather than sitting on
 * the baseline, by moving the canvas before drawing.
 */
package com.pribenix.mainticket.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterAlignImageSpan extends ImageSpan{

    public CenterAlignImageSpan(Context context, int resourseId){
        super(context, resourseId);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint){
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Averages baseline+ascent and baseline+descent to get the text centre, then subtracts
        // half the drawable's height; e.g. y=100, ascent=-40, descent=10, height 30 gives
        // 85-15=70.
        int transY = ((y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - drawable.getBounds().bottom / 2 ) ;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

}
