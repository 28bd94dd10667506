// Stand-in for the enviews library (not served): a play/pause button that draws a triangle when paused and two bars when playing (no animation).
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a white play triangle or two pause bars in the view's centre, redrawn once on each state
 * change.
 */
public class ENPlayView extends View {
    private static final int STATE_PLAY = 0;
    private static final int STATE_PAUSE = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int currentState = STATE_PAUSE;
    private int duration = 1200;

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Only stores the value, which onDraw never reads, while the enviews button animates between
     * shapes over this duration.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void play() {
        if (currentState != STATE_PLAY) {
            currentState = STATE_PLAY;
            invalidate();
        }
    }

    public void pause() {
        if (currentState != STATE_PAUSE) {
            currentState = STATE_PAUSE;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float size = Math.min(w, h) / 2f;
        float cx = w / 2f;
        float cy = h / 2f;
        if (currentState == STATE_PLAY) {
            float bar = size / 3f;
            canvas.drawRect(cx - size / 2f, cy - size / 2f, cx - size / 2f + bar, cy + size / 2f, paint);
            canvas.drawRect(cx + size / 2f - bar, cy - size / 2f, cx + size / 2f, cy + size / 2f, paint);
        } else {
            path.reset();
            path.moveTo(cx - size / 2f, cy - size / 2f);
            path.lineTo(cx + size / 2f, cy);
            path.lineTo(cx - size / 2f, cy + size / 2f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
