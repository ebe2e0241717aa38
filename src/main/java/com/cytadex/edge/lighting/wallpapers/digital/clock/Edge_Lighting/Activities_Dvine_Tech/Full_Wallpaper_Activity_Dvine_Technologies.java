/*
 * Shows one drawable picked by the caller and lets the user apply it as the home or lock screen
 * wallpaper from a custom dialog. The caller passes the drawable's resource id as a decimal string
 * in the "value" extra. onCreate and each setter parse it with Integer.parseInt, so a missing or
 * non-numeric extra throws NumberFormatException. The dialog is built first, so the set button's
 * click always finds the dialog field ready. Each dialog option dismisses the dialog before
 * calling its setter.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cytadex.edge.lighting.wallpapers.digital.clock.R;

import java.io.IOException;
import java.io.InputStream;

public class Full_Wallpaper_Activity_Dvine_Technologies extends AppCompatActivity {

    Button setHome, setBoth, setLock;
    ImageView showWall;
    Button set;
    private static final int REQUEST_ID_SET_AS_WALLPAPER = 1000;

    AlertDialog dialog, alertg;
    LinearLayout set_wallpaper, set_lock_screen, set_both, cancel_dialog_box_btn;
    AlertDialog.Builder builder;
    String imagePath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_wallpaper_image);

        // Must come before the click listener is attached, since that listener calls
        // dialog.show().
        Create_dialog_for_Set_Wallpaper();

        showWall = findViewById(R.id.show_images);

        // A resource id written as text, for example the decimal form of an R.drawable value.
        imagePath = getIntent().getStringExtra("value");

        showWall.setImageResource(Integer.parseInt(imagePath));

        set=findViewById(R.id.show_set_layout);

        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.show();
            }
        
        });


    }



    private void Create_dialog_for_Set_Wallpaper() {

        builder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view = layoutInflater.inflate(R.layout.dilaog_set_wallpaper, null, false);
        set_wallpaper=view.findViewById(R.id.set_wallpaper);
        set_lock_screen=view.findViewById(R.id.set_lock_screen);
        cancel_dialog_box_btn=view.findViewById(R.id.cancel_dialog_button_linear);

        builder.setView(view);
        dialog = builder.create();
        // getWindow is non-null only after create(). The transparent background lets the inflated
        // layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cancel_dialog_box_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no cancel listener registered, cancel() has the same effect as dismiss().
                dialog.cancel();
            }
        });
        set_wallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setHomeScreen();
            }
        });
        set_lock_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                setLockScreen();
            }
        });


    }

    private void setHomeScreen() {

        // API 24 added the setBitmap overload with a target flag. FLAG_SYSTEM changes only the
        // home screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), Integer.parseInt(imagePath));
            WallpaperManager manager = WallpaperManager.getInstance(getApplicationContext());
            try {
                // A null crop hint uses the whole bitmap, and true allows the wallpaper to be
                // backed up. This branch shows no toast on success.
                manager.setBitmap(bitmap,null, true, WallpaperManager.FLAG_SYSTEM);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show();
            }
        } else {

            WallpaperManager manager = WallpaperManager.getInstance(this);

            // The launcher's preferred wallpaper size, which can be wider than the screen.
            int desiredWidth = manager.getDesiredMinimumWidth();
            int desiredHeight = manager.getDesiredMinimumHeight();

            Matrix matrix = new Matrix();
            Bitmap ogBitmap = BitmapFactory.decodeResource(getResources(), Integer.parseInt(imagePath));

            // Width and height are scaled separately. For example, a desired size of 1440x2560
            // with a 720x1280 image gives 2.0 and 2.0. A desired 2160x1920 gives 3.0 and 1.5,
            // which stretches the image wider.
            float scaleX = (float) desiredWidth / (float) ogBitmap.getWidth();
            float scaleY = (float) desiredHeight / (float) ogBitmap.getHeight();


            matrix.setScale(scaleX, scaleY);

            // Applies the scale matrix to the full source bitmap. Passing true filters the result
            // for smoother scaling.
            Bitmap newBitmap = Bitmap.createBitmap(ogBitmap, 0, 0, ogBitmap.getWidth(), ogBitmap.getHeight(), matrix, true);
            try {
                manager.setBitmap(newBitmap);
                Toast.makeText(this, "Wallpaper Updated", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show();
            }

        }

    }

    private void setLockScreen() {

        // A lock screen wallpaper needs the flagged setBitmap from API 24. Older devices only get
        // a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), Integer.parseInt(imagePath));
            WallpaperManager manager = WallpaperManager.getInstance(getApplicationContext());
            try {
                // FLAG_LOCK leaves the home screen wallpaper unchanged.
                manager.setBitmap(bitmap,null, true, WallpaperManager.FLAG_LOCK);
                Toast.makeText(this, "Wallpaper Updated", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(this, "Your device is not support for Lock screen", Toast.LENGTH_SHORT).show();
        }

    }

    private void setBoth() throws IOException {
        InputStream imageStream = getResources().openRawResource(Integer.parseInt(imagePath));
        Bitmap theImage = BitmapFactory.decodeStream(imageStream);
        WallpaperManager wallpaperManager =
                (WallpaperManager) getSystemService(
                        WALLPAPER_SERVICE);
        wallpaperManager.setWallpaperOffsetSteps(0, 0);
        wallpaperManager.setBitmap(theImage);
    }


}
