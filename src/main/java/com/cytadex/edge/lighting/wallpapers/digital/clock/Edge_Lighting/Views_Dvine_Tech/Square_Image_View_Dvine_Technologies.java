/*
 * Image view whose measured height is set to the same value as its measured width, both taken from
 * the width measure spec passed to onMeasure.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Views_Dvine_Tech;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class Square_Image_View_Dvine_Technologies extends AppCompatImageView {

  public Square_Image_View_Dvine_Technologies(Context context) {
    super(context);
  }

  public Square_Image_View_Dvine_Technologies(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public Square_Image_View_Dvine_Technologies(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }


  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // super.onMeasure still runs so the view's own measuring happens before the size is
    // overridden.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);

  }

}
