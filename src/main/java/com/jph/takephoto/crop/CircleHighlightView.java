package com.jph.takephoto.crop;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.view.View;

//自定义裁切界面 
public class CircleHighlightView extends HighlightView {

	public CircleHighlightView(View context) {
		super(context);
	}

	@Override
	protected void draw(Canvas canvas) {
		canvas.save();
		Path path = new Path();
		outlinePaint.setStrokeWidth(outlineWidth);

		if (!hasFocus()) {
			outlinePaint.setColor(Color.BLACK);
			canvas.drawRect(drawRect, outlinePaint);
		} else {
			Rect viewDrawingRect = new Rect();
			viewContext.getDrawingRect(viewDrawingRect);

			float radius = (drawRect.right - drawRect.left) / 2;
			float cx = drawRect.left + radius;
			float cy = drawRect.top + radius;
			path.addCircle(cx, cy, radius, Path.Direction.CW);

			outlinePaint.setColor(highlightColor);
			canvas.clipPath(path, Region.Op.DIFFERENCE);
			canvas.drawRect(viewDrawingRect, outsidePaint);

			canvas.restore();
			canvas.drawPath(path, outlinePaint);

			if (handleMode == HighlightView.HandleMode.Always
					|| (handleMode == HighlightView.HandleMode.Changing && modifyMode == HighlightView.ModifyMode.Grow)) {
				drawHandles(canvas);
			}
		}
	}

	@Override
	public int getHit(float x, float y) {
		return getHitOnCircle(x, y);
	}

	@Override
	void handleMotion(int edge, float dx, float dy) {
		Rect r = computeLayout();
		// 32: move
		if (edge == 32) {
			// if we're moving, (dx, dy) is the delta movement of the mouse.
			moveBy(dx * (cropRect.width() / r.width()), dy * (cropRect.height() / r.height()));
		} else {
			// 6: left or right edge
			if ((edge & 6) == 0) {
				dx = 0;
			}

			// 0x18: top or bottom edge
			if ((edge & 0x18) == 0) {
				dy = 0;
			}

			// Convert to image space before sending to growBy().
			float xDelta = dx * (cropRect.width() / r.width());
			float yDelta = dy * (cropRect.height() / r.height());
			int left = edge & 2;
			// grow horizontally only when the horizontal movement dominates
			if (Math.abs(dx) < Math.abs(dy)) {
				xDelta = 0;
			}
			growBy((left == 0 ? 1 : -1) * xDelta, ((edge & 8) == 0 ? 1 : -1) * yDelta);
		}
	}

	/**
	 * Determines which edges are hit by touching at (x, y)
	 *
	 * @param x
	 *            The x coordinate
	 * @param y
	 *            The y coordinate
	 */
	private int getHitOnCircle(float x, float y) {
		Rect r = computeLayout();

		int width = r.right - r.left;
		int cx = r.left + width / 2;
		int cy = r.top + width / 2;
		int radius = width / 2;

		double dis = Math.sqrt((x - cx) * (x - cx) + (y - cy) * (y - cy));
		final int GROW_NONE = 1;
		final int MOVE = 32;

		if (Math.abs(dis - radius) <= 20.0) {
			int hit = (x < cx ? 3 : 5) | (y < cy ? 8 : 16);
			return hit;
		} else if (dis < radius) {
			return MOVE;
		}
		return GROW_NONE;
	}
}
