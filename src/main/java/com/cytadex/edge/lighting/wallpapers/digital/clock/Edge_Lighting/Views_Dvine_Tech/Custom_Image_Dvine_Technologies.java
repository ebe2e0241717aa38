/*
 * Shows one of three backgrounds in an image view, chosen by an integer type: the current system
 * wallpaper, an image file decoded by Glide, or a solid color. Screen width and height are read
 * once at construction and used as the size of both the generated color bitmap and the Glide
 * request, so changeBitmap relies on init having run, which every constructor does.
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

public class Custom_Image_Dvine_Technologies extends AppCompatImageView {
    /**
     * Display width in pixels captured in init, not the view's own laid-out width.
     */
    private int width;
    private int height;
    public Custom_Image_Dvine_Technologies(Context context) {
        super(context);
        init();
    }

    public Custom_Image_Dvine_Technologies(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Custom_Image_Dvine_Technologies(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        width = getContext().getResources().getDisplayMetrics().widthPixels;
        height = getContext().getResources().getDisplayMetrics().heightPixels;

    }

    /**
     * Type 1 uses the system wallpaper, type 2 loads the file at path, and any other value fills a
     * screen-sized bitmap with color; a null color falls back to black, while a string
     * Color.parseColor cannot read throws IllegalArgumentException.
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
                // With type 2 and a null path nothing is set, so the view keeps its previous
                // image.
                if (path!=null){
                    File file = new File(path);
                    if (file.exists()){
                        // Glide decodes off the main thread and delivers the bitmap later in
                        // onResourceReady, so the image appears only after changeBitmap has
                        // returned.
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
                        // A missing file falls back to the same solid-color bitmap as the default
                        // branch, e.g. color "#FF0000" gives a red screen-sized image.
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
