/*
 * Ring progress view. SetCurrent stores the value and invalidates the view. onDraw then paints a
 * gray full ring, and over it a purple arc from twelve o'clock, clockwise, sweeping current
 * percent of 360 degrees.
 */
package pelvovio.mylike.jin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 录像时的圆形进度, 0 到 100
 */
public class MyCircleProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int current;

    public MyCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
    }

    public void SetCurrent(int current) {
        this.current = current;
        invalidate();
    }

    public int getCurrent() {
        return current;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // On a 100x100 view with the 8-pixel stroke, size is 92, so the oval runs from 4 to 92 on
        // both axes.
        float size = Math.min(getWidth(), getHeight()) - paint.getStrokeWidth();
        oval.set(paint.getStrokeWidth() / 2, paint.getStrokeWidth() / 2, size, size);
        paint.setColor(0xFFDDDDDD);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFF7B4DE0);
        // current 25 sweeps 90 degrees, a quarter ring.
        canvas.drawArc(oval, -90, 360f * current / 100, false, paint);
    }
}
