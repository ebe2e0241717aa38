/*
 * Contract for edge-light drawers: callers supply a bitmap, a position and a color array, then
 * draw onto a Canvas.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Edgelight_Dvine_Tech;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public interface EdgeLight_Interface_Dvine_Technologies {
    void onDraw(Canvas canvas);

    void setBitmap(Bitmap bitmap);

    void onLayout(int left, int top);

    void changeColor(int[] colors);
}
