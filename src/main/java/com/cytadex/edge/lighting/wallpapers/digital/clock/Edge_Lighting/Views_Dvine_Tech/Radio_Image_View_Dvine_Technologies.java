/*
 * Image view that picks its background from an integer type: the system wallpaper for 1, a file
 * loaded through Glide for 2, or a solid color otherwise. Screen dimensions captured in init size
 * both the color bitmap and the Glide override. Its measure pass replaces the superclass result
 * with a width and a height derived from the width measure spec value.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Views_Dvine_Tech;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Listener_Dvine_Tech.Listener_Change_Wallpaper_Dvine_Technologies;

import java.io.File;

public class Radio_Image_View_Dvine_Technologies extends AppCompatImageView {
    private int width;
    private int height;
    public Radio_Image_View_Dvine_Technologies(Context context) {
        super(context);
        init();
    }

    public Radio_Image_View_Dvine_Technologies(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Radio_Image_View_Dvine_Technologies(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Reads display width and height once; every constructor calls it, so changeBitmap can always
     * size bitmaps from these fields.
     */
    private void init() {
        width = getContext().getResources().getDisplayMetrics().widthPixels;
        height = getContext().getResources().getDisplayMetrics().heightPixels;

    }
    // Keeps a 9:16 portrait shape based on the width
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first, and the following setMeasuredDimension then overrides the
        // size it stored, multiplying by 16 before dividing by 9 in int arithmetic.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec*16/9);
    }
    /**
     * A null color gives black, a color string Color.parseColor rejects throws, and type 2 with a
     * null path leaves the current image untouched.
     */
    public void changeBitmap(int type, String color, String path) {
        if (type==1){
            setImageBitmap(Listener_Change_Wallpaper_Dvine_Technologies.drawableToBitmap(WallpaperManager.getInstance(getContext()).getDrawable()));
        }else {
            if (type!=2){
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas=new Canvas(bitmap);
                if (color==null){
                    canvas.drawColor(Color.parseColor("#000000"));
                }else {
                    canvas.drawColor(Color.parseColor(color));
                }
                setImageBitmap(bitmap);
            }else {
                if (path!=null){
                    File file = new File(path);
                    if (file.exists()){
                        // The Glide result arrives asynchronously and is set in onResourceReady;
                        // onLoadCleared does nothing, so the view keeps the bitmap it was given.
                        Glide.with(getContext())
                                .asBitmap()
                                .load(path)
                                .override(width,height)
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        setImageBitmap(resource);
                                    }

                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {

                                    }
                                });
                    }else {
                        // When the file does not exist, the view shows the solid color instead,
                        // black if color is null.
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas=new Canvas(bitmap);
                        if (color==null){
                            canvas.drawColor(Color.parseColor("#000000"));
                        }else {
                            canvas.drawColor(Color.parseColor(color));
                        }
                        setImageBitmap(bitmap);
                    }

                }
            }
        }
    }

}
