// Replacement for com.willy.ratingbar.BaseRatingBar (SimpleRatingBar library), which is not served here.
// A row of five stars drawn as paths; a touch sets a whole-star rating, setRating sets any value.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Always draws five stars in fixed amber and light grey; the layout attributes go only to View, so
 * none of the library's star-count, step, rating or drawable settings are read.
 */
public class BaseRatingBar extends View {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int NUM_STARS = 5;

    private final Paint filled = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint empty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        filled.setColor(Color.rgb(255, 193, 7));
        empty.setColor(Color.LTGRAY);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        this.rating = Math.max(0, Math.min(NUM_STARS, rating));
        invalidate();
        if (listener != null) {
            listener.onRatingChange(this, this.rating, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(star * NUM_STARS, widthMeasureSpec), resolveSize(star, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() / (float) NUM_STARS, getHeight());
        for (int i = 0; i < NUM_STARS; i++) {
            starPath(i * size + size / 2, getHeight() / 2f, size * 0.45f);
            // Only whole stars fill, so a rating of 3.5 shows three amber and two grey stars,
            // where the library draws the fourth star half filled.
            canvas.drawPath(star, i + 1 <= rating ? filled : empty);
        }
    }

    private void starPath(float cx, float cy, float r) {
        star.reset();
        for (int k = 0; k < 10; k++) {
            double a = Math.PI / 5 * k - Math.PI / 2;
            float rr = k % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (rr * Math.cos(a));
            float y = cy + (float) (rr * Math.sin(a));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float size = getWidth() / (float) NUM_STARS;
            setRating((float) Math.ceil(event.getX() / size), true);
        }
        return true;
    }
}
