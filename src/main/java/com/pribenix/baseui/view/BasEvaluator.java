package com.pribenix.baseui.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * Moves a point along the cubic Bézier curve from the start value to the end value with the two
 * given control points.
 */
public class BasEvaluator implements TypeEvaluator<PointF> {

    private final PointF mControl1;
    private final PointF mControl2;

    public BasEvaluator(PointF control1, PointF control2) {
        mControl1 = control1;
        mControl2 = control2;
    }

    @Override
    public PointF evaluate(float t, PointF start, PointF end) {
        float u = 1 - t;
        float a = u * u * u;
        float b = 3 * u * u * t;
        float c = 3 * u * t * t;
        float d = t * t * t;
        return new PointF(
                a * start.x + b * mControl1.x + c * mControl2.x + d * end.x,
                a * start.y + b * mControl1.y + c * mControl2.y + d * end.y);
    }
}
