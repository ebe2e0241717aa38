/*
 * Animated edge-lighting view that hands all drawing to an
 * EdgeLightInterfaceDvineTechnologiesAnimate instance and, while it exists, redraws itself about
 * every 10 milliseconds. Several setters taking one String pass raw values to a
 * Listener_Change_Wallpaper_Dvine_Technologies built around the same animator, while the setters
 * taking numbers call the animator directly. Shape names map to bundled drawables or, for emoji
 * shapes, to an asset path loaded asynchronously through Glide. Background bitmaps are built from
 * the system wallpaper, a file, or a solid color and handed to the animator.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Views_Dvine_Tech;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Edgelight_Dvine_Tech.EdgeLightInterfaceDvineTechnologiesAnimate;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Listener_Dvine_Tech.Listener_Change_Wallpaper_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Ultis_Dvine_Tech.Constants_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class Edge_Light_View_Dvine_Technologies extends View {
    /**
     * Created in init with the animator and the display size; the one-String setters forward to
     * it.
     */
    private Listener_Change_Wallpaper_Dvine_Technologies changeWallpaper;
    /**
     * Public animator holding the drawing state; onDraw and onLayout do nothing while it is null.
     */
    public EdgeLightInterfaceDvineTechnologiesAnimate animate;
    private ArrayList<String> listEmoji;

    public Edge_Light_View_Dvine_Technologies(Context context) {
        super(context);
        init();
    }

    public Edge_Light_View_Dvine_Technologies(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Edge_Light_View_Dvine_Technologies(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void changeRotate(boolean isChecked){
        animate.changeRotate(isChecked);
    }

    /**
     * These one-String setters hand raw values to the listener; speed, size and radius all go
     * through its lisenerChangeBorder method.
     */
    public void changeColor(String color){
        changeWallpaper.lisenerChangeColor(color);
    }
    public void changeSpeed(String speed){
        changeWallpaper.lisenerChangeBorder(speed);
    }
    public void changeSize(String size){
        changeWallpaper.lisenerChangeBorder(size);
    }
    public void changeRadius(String radius){
        changeWallpaper.lisenerChangeBorder(radius);
    }
    public void changeNotch(String notch){
        changeWallpaper.lisenerChangeNotch(notch);
    }
    public void changeHole(String hole){
        changeWallpaper.lisenerChangeHole(hole);
    }
    public void changeInfility(String inifity){
        changeWallpaper.lisenerChangeInfility(inifity);
    }
    /**
     * Asks the listener to change the background using the demo live wallpaper action constant
     * instead of passing a bitmap.
     */
    public void setBitmap(){
        changeWallpaper.lisenerChangeBackground(Constants_Dvine_Technologies.Action_DemoLiveWallpaper);
    }

    public void setShape(String shape){
        changeWallpaper.lisenerChangeType(shape);
    }
    /**
     * Applies colors, speed, corner radius and size to the animator, passing radius as both
     * arguments of changeRadius, where changeBorder passes a radius and a thickness.
     */
    public void changeCustomTemplate(int speed, int size, int radius,int[] colors){
        animate.changeColor(colors);
        animate.changeSpeed(speed);
        animate.changeRadius(radius,radius);
        animate.changeSize(size);
    }
    /**
     * animate must exist before the listener because the listener's constructor takes it; the
     * emoji list is filled here so shape changes can index it right after construction.
     */
    private void init() {
        animate = new EdgeLightInterfaceDvineTechnologiesAnimate(getContext());
        // Display size in pixels is handed to the listener because the view's own laid-out size is
        // not known yet in the constructor.
        int widthPx=getContext().getResources().getDisplayMetrics().widthPixels;
        int heightPx=getContext().getResources().getDisplayMetrics().heightPixels;
        readAllAssetImage();
        changeWallpaper=new Listener_Change_Wallpaper_Dvine_Technologies(animate,getContext(),widthPx,heightPx);
    }
    /**
     * Rebuilds the emoji list from scratch; if the asset folder cannot be listed the IOException
     * is printed and the list stays empty, so later emoji shape requests throw inside their try
     * block and change nothing.
     */
    public void readAllAssetImage() {
        listEmoji = new ArrayList<>();
        try {
            for (String path : getContext().getAssets().list("emoji")) {
                listEmoji.add("file:///android_asset/emoji" + File.separator + path);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same settings as changeCustomTemplate plus a shape: the named shapes decode a drawable
     * resource synchronously, "line" passes a null bitmap, and any other name is treated as an
     * emoji index.
     */
    public void changeCustomTheme(int speed, int size, int radius,int[] colors,String type){
        animate.changeColor(colors);
        animate.changeSpeed(speed);
        animate.changeRadius(radius,radius);
        animate.changeSize(size);

        // A null type throws NullPointerException here, after colors, speed, radius and size have
        // already been applied.
        if (type.equals("line")){
            animate.changeShape(type,null);
        }else {
            if (type.equals("heart")){
                animate.changeShape(type,BitmapFactory.decodeResource(getContext().getResources(),R.drawable.ic_love));
            }else {
                if (type.equals("dot")){
                    animate.changeShape(type,BitmapFactory.decodeResource(getContext().getResources(),R.drawable.ic_dot));
                }else {
                    if (type.equals("sun")){
                        animate.changeShape(type,BitmapFactory.decodeResource(getContext().getResources(),R.drawable.ic_sun));
                    }else {
                        if (type.equals("moon")){
                            animate.changeShape(type,BitmapFactory.decodeResource(getContext().getResources(),R.drawable.ic_moon));
                        }else {
                            if (type.equals("snow")){
                                animate.changeShape(type,BitmapFactory.decodeResource(getContext().getResources(),R.drawable.ic_snowflake));
                            }else {
                                if (type.equals("pine")){
                                    animate.changeShape(type,BitmapFactory.decodeResource(getContext().getResources(),R.drawable.ic_pine));
                                }else {
                                    // Emoji shapes are named "emoji<index>" into the asset list
                                    try {
                                        // Glide loads the emoji off the main thread, so the shape
                                        // switches only when onResourceReady fires, after this
                                        // method returns.
                                        Glide.with(getContext())
                                                .asBitmap()
                                                .load(listEmoji.get(Integer.parseInt(type.substring(5))))
                                                .into(new CustomTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                        animate.changeShape(type,resource);
                                                    }

                                                    @Override
                                                    public void onLoadCleared(Drawable placeholder) {

                                                    }
                                                });
                                    }catch (Exception e){}



                                }
                            }

                        }

                    }
                }
            }
        }
    }

    /**
     * These setters apply numeric values to the animator directly, skipping the listener.
     */
    public void changeColor(int[] color){
        animate.changeColor(color);
    }
    public void changeSize(int size){
        animate.changeSize(size);
    }
    public void changeSpeed(int speed){
        animate.changeSpeed(speed);
    }
    public void changeBorder(int radius, int thickness){
        animate.changeRadius(radius,thickness);
    }
    /**
     * Notch, hole and changeInfility settings pass every dimension through unchanged; units and
     * ranges are left to the animator.
     */
    public void changeNotch(boolean isEnable, int width , int height, int radius, int bodyRadius, int border){
        animate.changeNotch(isEnable, width, height, radius,bodyRadius,border);
    }
    public void changeHole(String type, int width , int height, int radius, int bodyRadius, int border){
        animate.changeHole(type, width, height, radius,bodyRadius,border);
    }
    public void changeInfility(String type, int width , int height, int radius, int bodyRadius){
        animate.changeInfility(type, width, height, radius,bodyRadius);
    }

    /**
     * Shape selection alone, with the same name-to-drawable mapping as changeCustomTheme.
     */
    public void changeType(String type){
        if (type.equals("line")){
            animate.changeShape(type,null);
        }else {
            if (type.equals("heart")){
                animate.changeShape(type,BitmapFactory.decodeResource(getContext().getResources(),R.drawable.ic_love));
            }else {
                if (type.equals("dot")){
                    animate.changeShape(type,BitmapFactory.decodeResource(getContext().getResources(),R.drawable.ic_dot));
                }else {
                    if (type.equals("sun")){
                        animate.changeShape(type,BitmapFactory.decodeResource(getContext().getResources(),R.drawable.ic_sun));
                    }else {
                        if (type.equals("moon")){
                            animate.changeShape(type,BitmapFactory.decodeResource(getContext().getResources(),R.drawable.ic_moon));
                        }else {
                            if (type.equals("snow")){
                                animate.changeShape(type,BitmapFactory.decodeResource(getContext().getResources(),R.drawable.ic_snowflake));
                            }else {
                                if (type.equals("pine")){
                                    animate.changeShape(type,BitmapFactory.decodeResource(getContext().getResources(),R.drawable.ic_pine));
                                }else {
                                    try {
                                        // For example "emoji3" gives substring "3", so the fourth
                                        // entry of listEmoji is loaded; parse or index errors are
                                        // caught below and printed.
                                        Glide.with(getContext())
                                                .asBitmap()
                                                .load(listEmoji.get(Integer.parseInt(type.substring(5))))
                                                .into(new CustomTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                        animate.changeShape(type,resource);
                                                    }

                                                    @Override
                                                    public void onLoadCleared(Drawable placeholder) {

                                                    }
                                                });

                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            }

                        }

                    }
                }
            }
        }
    }



    /**
     * Type 1 takes the current system wallpaper, type 2 loads path, and any other value paints a
     * width by height bitmap in color, black when color is null; the resulting bitmap goes to the
     * animator, not to this view.
     */
    public void changeBackground(int type, String color, String path, int width, int height) {
        if (type==1){
            animate.setBitmap(Listener_Change_Wallpaper_Dvine_Technologies.drawableToBitmap(WallpaperManager.getInstance(getContext()).getDrawable()));
        }else {
            if (type!=2){
                // Bitmap.createBitmap throws for a zero or negative width or height, so callers
                // must pass a positive size.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas=new Canvas(bitmap);
                if (color==null){
                    canvas.drawColor(Color.parseColor("#000000"));
                }else {
                    canvas.drawColor(Color.parseColor(color));
                }
                animate.setBitmap(bitmap);
            }else {
                // Type 2 with a null path sets nothing, keeping the animator's current background;
                // a missing file falls back to the solid color.
                if (path!=null){
                    File file = new File(path);
                    if (file.exists()){
                        // Glide decodes at the requested width and height asynchronously and
                        // passes the result to the animator when it is ready.
                        Glide.with(getContext())
                                .asBitmap()
                                .load(path)
                                .override(width,height)
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        animate.setBitmap(resource);
                                    }

                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {

                                    }
                                });
                    }else {
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas=new Canvas(bitmap);
                        if (color==null){
                            canvas.drawColor(Color.parseColor("#000000"));
                        }else {
                            canvas.drawColor(Color.parseColor(color));
                        }
                        animate.setBitmap(bitmap);
                    }

                }
            }
        }


    }
    /**
     * Each frame asks the animator to paint, then schedules the next invalidation roughly 10
     * milliseconds later, which keeps the animation running for as long as the view keeps drawing.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if(animate!=null){
            animate.onDraw(canvas);
            postInvalidateDelayed(10);

        }
    }
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The animator gets the laid-out size before the forced redraw, so the next animated frame
        // uses the real view bounds.
        super.onLayout(changed, left, top, right, bottom);
        if(animate!=null){
            animate.onLayout(getWidth(),getHeight());
            invalidate();
        }
    }



}
