/*
 * Draws an image view clipped to a rounded rectangle covering its full bounds, so whatever the
 * superclass paints gets rounded corners with a fixed radius of 18 pixels.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Ultis_Dvine_Tech;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class Rounded_Image_View_Dvine_Technologies extends AppCompatImageView {

  public Rounded_Image_View_Dvine_Technologies(Context context) {
    super(context);
  }

  public Rounded_Image_View_Dvine_Technologies(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public Rounded_Image_View_Dvine_Technologies(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void onDraw(Canvas canvas) {
    // The clip is applied before super.onDraw so the image is painted only inside the rounded
    // shape; clipping after the call would leave the corners square.
    Path clipPath = new Path();
    RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
    clipPath.addRoundRect(rect, 18, 18, Path.Direction.CW);
    canvas.clipPath(clipPath);
    super.onDraw(canvas);
  }
}
