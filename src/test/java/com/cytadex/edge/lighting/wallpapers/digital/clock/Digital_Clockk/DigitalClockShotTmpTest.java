package com.cytadex.edge.lighting.wallpapers.digital.clock.Digital_Clockk;
import android.graphics.*; import android.view.View;
import org.junit.Test; import org.junit.runner.RunWith;
import org.robolectric.Robolectric; import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
@RunWith(RobolectricTestRunner.class) @GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DigitalClockShotTmpTest {
  @Test public void shot() throws Exception {
    for (int f = 0; f < 11; f++) {
      android.content.Context c = org.robolectric.RuntimeEnvironment.getApplication();
      digital_clock_Shared_Pref.setfont(c, f); digital_clock_Shared_Pref.setstyle_stroke(c, f % 2); digital_clock_Shared_Pref.setbackground_shadow_color_oppacity(c, 60);
      Digital_CLock_Wallpaper_Settings_Dvine_Technologies a = Robolectric.buildActivity(Digital_CLock_Wallpaper_Settings_Dvine_Technologies.class).setup().get();
      View v = a.getWindow().getDecorView();
      Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
      v.draw(new Canvas(b));
      try (java.io.FileOutputStream o = new java.io.FileOutputStream("/tmp/clock_shot_" + f + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
  }
}
