/*
 * Turns stored settings into calls on the animate view, one method per group: colours, border,
 * notch, hole, cut-out shape, shape type and background. Each method picks its key set from the
 * action, reads the values through the getInt and getString helpers and makes one or a few calls
 * on animate. Background bitmaps are always sized to the width and height fixed in the
 * constructor.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Listener_Dvine_Tech;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Edgelight_Dvine_Tech.EdgeLightInterfaceDvineTechnologiesAnimate;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Ultis_Dvine_Tech.Constants_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Ultis_Dvine_Tech.My_Shared_Preferences_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.R;

import java.io.File;

/**
 * Reads one group of settings from My_Shared_Preferences_Dvine_Technologies and applies it to
 * animate. Action_FinishLiveWallpaper reads the FINISH_ keys (live wallpaper), any other action the
 * unprefixed keys (preview and overlay). A key never written falls back to the first seeded theme.
 */
public class Listener_Change_Wallpaper_Dvine_Technologies {
    /**
     * These are the first six colours of the editor's "Rainbow" preset, in the same order.
     */
    private static final String[] DEFAULT_COLORS = {"#EB1111", "#1A11EB", "#EB11DA", "#11D6EB", "#EBDA11", "#11EB37"};
    private final EdgeLightInterfaceDvineTechnologiesAnimate animate;
    private final Context context;
    /**
     * The target size of every background bitmap handed to animate.
     */
    private final int width;
    private final int height;

    public Listener_Change_Wallpaper_Dvine_Technologies(EdgeLightInterfaceDvineTechnologiesAnimate animate, Context context, int width, int height) {
        this.animate = animate;
        this.context = context;
        // WIDTH/HEIGHT are 0 until the themes screen has measured the display.
        this.width = width > 0 ? width : context.getResources().getDisplayMetrics().widthPixels;
        this.height = height > 0 ? height : context.getResources().getDisplayMetrics().heightPixels;
    }

    private static boolean finish(String action) {
        // The call is made on the constant, so a null action gives false and selects the
        // unprefixed keys.
        return Constants_Dvine_Technologies.Action_FinishLiveWallpaper.equals(action);
    }

    private int getInt(String key) {
        return My_Shared_Preferences_Dvine_Technologies.getInt(key, context);
    }

    private String getString(String key, String byDefault) {
        String value = My_Shared_Preferences_Dvine_Technologies.getString(key, context);
        // A null value means the key was never written, so the given default is returned.
        return value == null ? byDefault : value;
    }

    public void lisenerChangeColor(String action) {
        boolean f = finish(action);
        String[] keys = f
                ? new String[]{My_Shared_Preferences_Dvine_Technologies.FINISH_COLOR1, My_Shared_Preferences_Dvine_Technologies.FINISH_COLOR2, My_Shared_Preferences_Dvine_Technologies.FINISH_COLOR3, My_Shared_Preferences_Dvine_Technologies.FINISH_COLOR4, My_Shared_Preferences_Dvine_Technologies.FINISH_COLOR5, My_Shared_Preferences_Dvine_Technologies.FINISH_COLOR6}
                : new String[]{My_Shared_Preferences_Dvine_Technologies.COLOR1, My_Shared_Preferences_Dvine_Technologies.COLOR2, My_Shared_Preferences_Dvine_Technologies.COLOR3, My_Shared_Preferences_Dvine_Technologies.COLOR4, My_Shared_Preferences_Dvine_Technologies.COLOR5, My_Shared_Preferences_Dvine_Technologies.COLOR6};
        int[] colors = new int[7];
        for (int i = 0; i < 6; i++) {
            // Color.parseColor needs a '#'-prefixed hex or a named colour; a stored string in any
            // other form throws.
            colors[i] = Color.parseColor(getString(keys[i], DEFAULT_COLORS[i]));
        }
        // The seventh repeats the first, so the gradient closes without a seam.
        colors[6] = colors[0];
        animate.changeColor(colors);
    }

    /**
     * Size, speed and both corner radii. The int keys read 0 when never written, so the shape key
     * of the same set tells whether a theme has been stored yet.
     */
    public void lisenerChangeBorder(String action) {
        boolean f = finish(action);
        // The null default only tests whether the key exists; the shape value itself is read in
        // lisenerChangeType.
        if (getString(f ? My_Shared_Preferences_Dvine_Technologies.FINISH_SHAPE : My_Shared_Preferences_Dvine_Technologies.SHAPE, null) == null) {
            animate.changeSize(40);
            animate.changeSpeed(7);
            animate.changeRadius(50, 50);
            return;
        }
        animate.changeSize(getInt(f ? My_Shared_Preferences_Dvine_Technologies.FINISH_SIZE : My_Shared_Preferences_Dvine_Technologies.SIZE));
        animate.changeSpeed(getInt(f ? My_Shared_Preferences_Dvine_Technologies.FINISH_SPEED : My_Shared_Preferences_Dvine_Technologies.SPEED));
        // The top radius is passed first, then the bottom.
        animate.changeRadius(getInt(f ? My_Shared_Preferences_Dvine_Technologies.FINISH_RADIUSTOP : My_Shared_Preferences_Dvine_Technologies.RADIUSTOP),
                getInt(f ? My_Shared_Preferences_Dvine_Technologies.FINISH_RADIUSBOTTOM : My_Shared_Preferences_Dvine_Technologies.RADIUSBOTTOM));
    }

    public void lisenerChangeNotch(String action) {
        boolean f = finish(action);
        // Arguments go in the editor's changeNotch order: on/off flag, top width, bottom width,
        // height, top radius, bottom radius.
        animate.changeNotch(My_Shared_Preferences_Dvine_Technologies.getBooleanValue(f ? My_Shared_Preferences_Dvine_Technologies.FINISH_CHECKNOTCH : My_Shared_Preferences_Dvine_Technologies.CHECKNOTCH, context),
                getInt(f ? My_Shared_Preferences_Dvine_Technologies.FINISH_NOTCHTOP : My_Shared_Preferences_Dvine_Technologies.NOTCHTOP),
                getInt(f ? My_Shared_Preferences_Dvine_Technologies.FINISH_NOTCHBOTTOM : My_Shared_Preferences_Dvine_Technologies.NOTCHBOTTOM),
                getInt(f ? My_Shared_Preferences_Dvine_Technologies.FINISH_NOTCHHEIGHT : My_Shared_Preferences_Dvine_Technologies.NOTCHHEIGHT),
                getInt(f ? My_Shared_Preferences_Dvine_Technologies.FINISH_NOTCHRADIUSTOP : My_Shared_Preferences_Dvine_Technologies.NOTCHRADIUSTOP),
                getInt(f ? My_Shared_Preferences_Dvine_Technologies.FINISH_NOTCHRADIUSBOTTOM : My_Shared_Preferences_Dvine_Technologies.NOTCHRADIUSBOTTOM));
    }

    public void lisenerChangeHole(String action) {
        boolean f = finish(action);
        // The "No" default equals the editor's first hole option. The order is x, y, x radius, y
        // radius, corner, as in the editor's changeHole call.
        animate.changeHole(getString(f ? My_Shared_Preferences_Dvine_Technologies.FINISH_HOLESHARP : My_Shared_Preferences_Dvine_Technologies.HOLESHARP, "No"),
                getInt(f ? My_Shared_Preferences_Dvine_Technologies.FINISH_HOLEX : My_Shared_Preferences_Dvine_Technologies.HOLEX),
                getInt(f ? My_Shared_Preferences_Dvine_Technologies.FINISH_HOLEY : My_Shared_Preferences_Dvine_Technologies.HOLEY),
                getInt(f ? My_Shared_Preferences_Dvine_Technologies.FINISH_HOLERADIUS : My_Shared_Preferences_Dvine_Technologies.HOLERADIUS),
                getInt(f ? My_Shared_Preferences_Dvine_Technologies.FINISH_HOLERADIUSY : My_Shared_Preferences_Dvine_Technologies.HOLERADIUSY),
                getInt(f ? My_Shared_Preferences_Dvine_Technologies.FINISH_HOLECORNER : My_Shared_Preferences_Dvine_Technologies.HOLECORNER));
    }

    public void lisenerChangeInfility(String action) {
        boolean f = finish(action);
        // The order is shape, width, height, then the two radii, as in the editor's changeInfility
        // call.
        animate.changeInfility(getString(f ? My_Shared_Preferences_Dvine_Technologies.FINISH_INFILITYSHARP : My_Shared_Preferences_Dvine_Technologies.INFILITYSHARP, "No"),
                getInt(f ? My_Shared_Preferences_Dvine_Technologies.FINISH_INFILITYWIDTH : My_Shared_Preferences_Dvine_Technologies.INFILITYWIDTH),
                getInt(f ? My_Shared_Preferences_Dvine_Technologies.FINISH_INFILITYHEIGHT : My_Shared_Preferences_Dvine_Technologies.INFILITYHEIGHT),
                getInt(f ? My_Shared_Preferences_Dvine_Technologies.FINISH_INFILITYRADIUS : My_Shared_Preferences_Dvine_Technologies.INFILITYRADIUS),
                getInt(f ? My_Shared_Preferences_Dvine_Technologies.FINISH_INFILITYRADIUSB : My_Shared_Preferences_Dvine_Technologies.INFILITYRADIUSB));
    }

    /**
     * Same names as Edge_Light_View_Dvine_Technologies.changeType; "emoji<n>" is the n-th file of
     * assets/emoji. An emoji that cannot be read leaves the shape as it was.
     */
    public void lisenerChangeType(String action) {
        String type = getString(finish(action) ? My_Shared_Preferences_Dvine_Technologies.FINISH_SHAPE : My_Shared_Preferences_Dvine_Technologies.SHAPE, "line");
        int drawable;
        switch (type) {
            case "line":
                // A line is drawn without a bitmap, so null is passed.
                animate.changeShape(type, null);
                return;
            case "heart": drawable = R.drawable.ic_love; break;
            case "dot": drawable = R.drawable.ic_dot; break;
            case "sun": drawable = R.drawable.ic_sun; break;
            case "moon": drawable = R.drawable.ic_moon; break;
            case "snow": drawable = R.drawable.ic_snowflake; break;
            case "pine": drawable = R.drawable.ic_pine; break;
            default:
                try {
                    // "emoji3" gives substring "3" and the fourth name AssetManager lists. A name
                    // without that prefix, such as "star", throws here and is caught, so animate
                    // keeps its current shape.
                    String name = context.getAssets().list("emoji")[Integer.parseInt(type.substring(5))];
                    animate.changeShape(type, BitmapFactory.decodeStream(context.getAssets().open("emoji" + File.separator + name)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
        // Each built-in shape name is decoded from its drawable resource.
        animate.changeShape(type, BitmapFactory.decodeResource(context.getResources(), drawable));
    }

    /**
     * Type 1 is the current system wallpaper, type 2 the image file at the link, any other type
     * (or a wallpaper or file that cannot be read) a fill of the background colour.
     */
    public void lisenerChangeBackground(String action) {
        boolean f = finish(action);
        // An unwritten key reads 0, which falls through to the colour fill.
        int type = getInt(f ? My_Shared_Preferences_Dvine_Technologies.FINISH_BACKGROUND : My_Shared_Preferences_Dvine_Technologies.BACKGROUND);
        String color = getString(f ? My_Shared_Preferences_Dvine_Technologies.FINISH_BACKGROUNDCOLOR : My_Shared_Preferences_Dvine_Technologies.BACKGROUNDCOLOR, "#000000");
        // This read has no default, so a null link skips the image branch.
        String link = My_Shared_Preferences_Dvine_Technologies.getString(f ? My_Shared_Preferences_Dvine_Technologies.FINISH_BACKGROUNDLINK : My_Shared_Preferences_Dvine_Technologies.BACKGROUNDLINK, context);
        Bitmap image = null;
        try {
            if (type == 1) {
                image = drawableToBitmap(WallpaperManager.getInstance(context).getDrawable());
            } else if (type == 2 && link != null && new File(link).exists()) {
                image = BitmapFactory.decodeFile(link);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (image != null) {
            // The image is stretched to exactly width by height, so its aspect ratio is not kept:
            // a square image on a tall screen is stretched vertically.
            animate.setBitmap(Bitmap.createScaledBitmap(image, width, height, true));
            return;
        }
        // This fill is used for type 0, for unknown types and when the wallpaper or file gave no
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.parseColor(color));
        animate.setBitmap(bitmap);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // The drawable's own bitmap is returned as it is.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // getIntrinsicWidth returns -1 for drawables with no intrinsic size, such as a
        // ColorDrawable, so Math.max gives a 1×1 bitmap that the caller then scales to the screen.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
