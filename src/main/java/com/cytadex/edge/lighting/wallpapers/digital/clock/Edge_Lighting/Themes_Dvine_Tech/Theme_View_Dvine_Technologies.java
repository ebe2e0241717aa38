/*
 * Draws the swatch straight onto the canvas from the held theme, so setTheme must come before
 * anything shows; each setTheme call updates the accessibility label and requests a redraw.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Themes_Dvine_Tech;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Swatch of one app theme: the primary colour with a primary-dark band at the bottom and an
 * accent dot in the middle. An activated view (the selected theme) gets a white frame.
 */
public class Theme_View_Dvine_Technologies extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Theme_Dvine_Technologies theme;

    public Theme_View_Dvine_Technologies(Context context) {
        super(context);
    }

    public Theme_View_Dvine_Technologies(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Theme_View_Dvine_Technologies(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Expects a non-null theme, since its name is read at once; passing null throws here rather
     * than clearing the swatch.
     */
    public void setTheme(Theme_Dvine_Technologies theme) {
        this.theme = theme;
        setContentDescription(theme.getName());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until setTheme runs, the view draws only what View itself draws.
        if (theme == null) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(theme.getPrimaryColor());
        canvas.drawRect(0, 0, w, h, paint);
        paint.setColor(theme.getPrimaryDarkColor());
        // The band covers the lowest third: for h = 90 it spans y = 60 to 90.
        canvas.drawRect(0, h * 2 / 3f, w, h, paint);
        paint.setColor(theme.getAccentColor());
        // The radius is a sixth of the shorter side, so a 120 x 90 swatch gets a 15 px dot.
        canvas.drawCircle(w / 2f, h / 2f, Math.min(w, h) / 6f, paint);
        if (isActivated()) {
            // The frame is 4 dp wide, so at density 2 it is 8 px.
            float stroke = 4 * getResources().getDisplayMetrics().density;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(Color.WHITE);
            // A stroke is centred on its path, so insetting the rectangle by half the width keeps
            // the whole frame inside the view instead of half of it being clipped.
            canvas.drawRect(stroke / 2, stroke / 2, w - stroke / 2, h - stroke / 2, paint);
        }
    }
}
