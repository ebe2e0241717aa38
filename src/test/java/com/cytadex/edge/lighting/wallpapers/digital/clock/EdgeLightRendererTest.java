/*
 * Draws the edge light into a real bitmap in NATIVE graphics mode and reads single pixels back to
 * test each geometry branch. setUp fixes the background, size, line width and colours, so each
 * test changes one setting and checks points that must land on or off the line. A y value of 5 is
 * the middle of the 10 px top stroke on a plain edge.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Edgelight_Dvine_Tech.EdgeLightInterfaceDvineTechnologiesAnimate;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Listener_Dvine_Tech.Listener_Change_Wallpaper_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Ultis_Dvine_Tech.Constants_Dvine_Technologies;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The renderer's notch, hole, infility and shape branches on a 200 x 300 area, a 10 px red line, square corners. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EdgeLightRendererTest {
    /**
     * The background is pure black and the line pure red, so an exact pixel match tells whether
     * the line was drawn there.
     */
    private static final int RED = Color.RED, BLACK = Color.BLACK;
    private EdgeLightInterfaceDvineTechnologiesAnimate animate;

    @Before
    public void setUp() {
        animate = new EdgeLightInterfaceDvineTechnologiesAnimate(RuntimeEnvironment.getApplication());
        // Layout must come before drawing, since every path is built from this 200 x 300 area.
        animate.onLayout(200, 300);
        Bitmap background = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        background.eraseColor(BLACK);
        animate.setBitmap(background);
        animate.changeColor(new int[]{RED, RED});
        animate.changeSize(10);
        // Zero corner radii keep the corner arcs away from the sampled points.
        animate.changeRadius(0, 0);
    }

    /**
     * A fresh bitmap for each frame means no pixels are left over from an earlier draw.
     */
    private Bitmap frame() {
        Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        animate.onDraw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void notchDipsTheTopEdge() {
        assertEquals(RED, frame().getPixel(100, 5));
        // With the notch on, the line leaves the top edge at the centre and runs near y = 45
        // there, while x = 20, outside the notch, stays on the top edge.
        animate.changeNotch(true, 80, 60, 40, 0, 0);
        Bitmap f = frame();
        assertEquals(BLACK, f.getPixel(100, 5));
        assertEquals(RED, f.getPixel(100, 45));
        assertEquals(RED, f.getPixel(20, 5));
    }

    @Test
    public void holeShapesRingTheHoleAndLeaveItClear() {
        // "No" draws no ring, so a point 25 px right of the hole's centre stays black.
        animate.changeHole("No", 100, 150, 20, 20, 0);
        assertEquals(BLACK, frame().getPixel(125, 150));
        animate.changeHole("Circle", 100, 150, 20, 20, 0);
        Bitmap f = frame();
        assertEquals(RED, f.getPixel(125, 150));
        assertEquals(RED, f.getPixel(100, 125));
        assertEquals(BLACK, f.getPixel(100, 150));
        // The pill is wider than it is tall: it is red 35 px to the side and 15 px above the
        // centre, but black 35 px above it.
        animate.changeHole("Pill", 100, 150, 30, 10, 8);
        f = frame();
        assertEquals(RED, f.getPixel(100, 135));
        assertEquals(RED, f.getPixel(135, 150));
        assertEquals(BLACK, f.getPixel(100, 150));
        assertEquals(BLACK, f.getPixel(100, 115));
    }

    @Test
    public void infilityBendsTheTopEdgeRoundADrop() {
        // The U drop passes through (80, 20), but the V drop does not; the V cuts in narrower and
        // passes through (90, 20) instead.
        animate.changeInfility("U", 40, 30, 0, 0);
        Bitmap f = frame();
        assertEquals(BLACK, f.getPixel(100, 5));
        assertEquals(RED, f.getPixel(100, 35));
        assertEquals(RED, f.getPixel(80, 20));
        animate.changeInfility("V", 40, 30, 0, 0);
        f = frame();
        assertEquals(RED, f.getPixel(90, 20));
        assertEquals(BLACK, f.getPixel(80, 20));
    }

    @Test
    public void shapeStampsTheTintedBitmapAlongThePath() {
        // Only the middle 2 x 2 of the 4 x 4 stamp is opaque; stamps are 10 px apart from (5, 5).
        Bitmap stamp = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        stamp.setPixel(1, 1, Color.WHITE);
        stamp.setPixel(2, 1, Color.WHITE);
        stamp.setPixel(1, 2, Color.WHITE);
        stamp.setPixel(2, 2, Color.WHITE);
        // The stamp is tinted with the line colour: (15, 5) falls on an opaque stamp centre, while
        // (10, 5) falls in the gap between two stamps.
        animate.changeShape("dot", stamp);
        Bitmap f = frame();
        assertEquals(RED, f.getPixel(15, 5));
        assertEquals(BLACK, f.getPixel(10, 5));
        // A null bitmap goes back to a solid line, so the gap point turns red again.
        animate.changeShape("dot", null);
        assertEquals(RED, frame().getPixel(10, 5));
    }

    @Test
    public void rotateFalseHoldsTheGradient() {
        animate.changeColor(new int[]{RED, Color.BLUE, RED});
        animate.changeRotate(false);
        // With rotation off, two frames in a row match exactly; with it on, each draw moves the
        // gradient, so consecutive frames differ.
        assertTrue(frame().sameAs(frame()));
        animate.changeRotate(true);
        assertFalse(frame().sameAs(frame()));
    }

    @Test
    public void keysNeverWrittenFallBackToTheFirstSeededTheme() {
        // None of the keys this listener reads have been written in this test, so every setting
        // comes from its defaults.
        Listener_Change_Wallpaper_Dvine_Technologies listener = new Listener_Change_Wallpaper_Dvine_Technologies(animate, RuntimeEnvironment.getApplication(), 0, 0);
        String action = Constants_Dvine_Technologies.Action_FinishLiveWallpaper;
        listener.lisenerChangeType(action);
        listener.lisenerChangeBackground(action);
        listener.lisenerChangeHole(action);
        listener.lisenerChangeInfility(action);
        listener.lisenerChangeNotch(action);
        listener.lisenerChangeBorder(action);
        listener.lisenerChangeColor(action);
        Bitmap f = frame();
        // The centre of the area must still be plain background after the fallback settings are
        // applied.
        assertEquals(BLACK, f.getPixel(100, 150));
        // Both expected colours must show up somewhere along the edge, with 40 passed as the
        // helper's last argument.
        assertTrue(LiveWallpaperTest.onEdge(f, Color.parseColor("#EB1111"), 40));
        assertTrue(LiveWallpaperTest.onEdge(f, Color.parseColor("#11EB37"), 40));
    }
}
