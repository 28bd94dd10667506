/*
 * Draws a filled circle centered in the view, with its color and radius read from the CircleView
 * styleable attributes and the color replaceable at runtime.
 */
package com.pribenix.passport.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.pribenix.passport.R;

import javax.annotation.Nullable;

public class CicleView extends View{
Paint paint;
    public int color_2;
    public float radius;
    public CicleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.CircleView);
         color_2=typedArray.getColor(R.styleable.CircleView_circle_color,context.getResources().getColor(R.color.color_EFCC78));
        // The radius defaults to 0 when the attribute is absent.
        radius=typedArray.getDimension(R.styleable.CircleView_circle_radius,0);
        typedArray.recycle();
    }

    /**
     * Does not request a redraw; the new color shows on the next draw pass.
     */
    public void setColor(int color){
      color_2=color;
    }
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
         paint = new Paint();
        paint.setColor(color_2);
        paint.setStyle(Paint.Style.FILL);//设置实心
        paint.setStrokeWidth(8);
        // The center uses integer division, so a view 101 pixels wide is centered at x 50.
        canvas.drawCircle(getWidth()/2,getHeight()/2,radius,paint);
    }
}
