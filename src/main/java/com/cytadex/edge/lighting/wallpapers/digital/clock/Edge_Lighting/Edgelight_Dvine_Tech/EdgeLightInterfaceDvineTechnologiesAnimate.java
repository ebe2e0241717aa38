package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Edgelight_Dvine_Tech;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the edge light: the background, then a closed path along the edge of the area painted
 * with a sweep gradient that turns a little on every frame. Notch and infility bend the top edge;
 * the hole is a separate ring.
 */
public class EdgeLightInterfaceDvineTechnologiesAnimate implements EdgeLight_Interface_Dvine_Technologies {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tintPaint = new Paint();
    private final Matrix matrix = new Matrix();
    private int width;
    private int height;
    private Bitmap bitmap;
    // Until a caller sets them, the values of the first seeded theme are used.
    private int[] colors = new int[]{Color.parseColor("#EB1111"), Color.parseColor("#1A11EB"), Color.parseColor("#EB11DA"), Color.parseColor("#11D6EB"), Color.parseColor("#EBDA11"), Color.parseColor("#11EB37"), Color.parseColor("#EB1111")};
    private int size = 40;
    private int speed = 7;
    private int radiusTop = 50;
    private int radiusBottom = 50;
    private boolean rotate = true;
    private float angle;
    private String shape = "line";
    private Bitmap shapeBitmap;
    private boolean notch;
    private int notchTop, notchBottom, notchHeight, notchRadiusTop, notchRadiusBottom;
    private String hole = "No";
    private int holeX, holeY, holeRadiusX, holeRadiusY, holeCorner;
    private String infility = "No";
    private int infilityWidth, infilityHeight, infilityRadiusTop, infilityRadiusBottom;

    public EdgeLightInterfaceDvineTechnologiesAnimate(Context context) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        tintPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, width, height), null);
        }
        if (width <= 0 || height <= 0) {
            return;
        }
        if (rotate) {
            angle = (angle + speed / 2f) % 360;
        }
        SweepGradient gradient = new SweepGradient(width / 2f, height / 2f, colors, null);
        matrix.setRotate(angle, width / 2f, height / 2f);
        gradient.setLocalMatrix(matrix);
        paint.setShader(gradient);
        paint.setStrokeWidth(size);
        Path path = buildPath();

        if (shapeBitmap == null || "line".equals(shape)) {
            canvas.drawPath(path, paint);
        } else if (size > 0) {
            // The stamps are drawn on a layer, then the gradient replaces their colour.
            int layer = canvas.saveLayer(0, 0, width, height, null);
            PathMeasure measure = new PathMeasure(path, true);
            float[] pos = new float[2];
            RectF dst = new RectF();
            for (float d = 0; d < measure.getLength(); d += size) {
                measure.getPosTan(d, pos, null);
                dst.set(pos[0] - size / 2f, pos[1] - size / 2f, pos[0] + size / 2f, pos[1] + size / 2f);
                canvas.drawBitmap(shapeBitmap, null, dst, null);
            }
            tintPaint.setShader(gradient);
            canvas.drawRect(0, 0, width, height, tintPaint);
            canvas.restoreToCount(layer);
        }

        // The ring lies outside the hole, so the hole itself stays clear.
        float s = size / 2f;
        if ("Circle".equals(hole)) {
            canvas.drawCircle(holeX, holeY, holeRadiusX + s, paint);
        } else if ("Pill".equals(hole)) {
            canvas.drawRoundRect(holeX - holeRadiusX - s, holeY - holeRadiusY - s, holeX + holeRadiusX + s, holeY + holeRadiusY + s, holeCorner + s, holeCorner + s, paint);
        }
    }

    /**
     * The outline runs clockwise from the top-left corner, half the size inside the area so the
     * whole stroke shows. Each point carries the radius its corner is rounded with.
     */
    private Path buildPath() {
        float s = size / 2f;
        float l = s, t = s, r = width - s, b = height - s, cx = width / 2f;
        List<float[]> points = new ArrayList<>();
        points.add(new float[]{l, t, radiusTop});
        float base = t;
        if (notch) {
            points.add(new float[]{cx - notchTop / 2f, t, notchRadiusTop});
            points.add(new float[]{cx - notchBottom / 2f, t + notchHeight, notchRadiusBottom});
            base = t + notchHeight;
        }
        if ("U".equals(infility)) {
            points.add(new float[]{cx - infilityWidth / 2f, base, infilityRadiusTop});
            points.add(new float[]{cx - infilityWidth / 2f, base + infilityHeight, infilityRadiusBottom});
            points.add(new float[]{cx + infilityWidth / 2f, base + infilityHeight, infilityRadiusBottom});
            points.add(new float[]{cx + infilityWidth / 2f, base, infilityRadiusTop});
        } else if ("V".equals(infility)) {
            points.add(new float[]{cx - infilityWidth / 2f, base, infilityRadiusTop});
            points.add(new float[]{cx, base + infilityHeight, infilityRadiusBottom});
            points.add(new float[]{cx + infilityWidth / 2f, base, infilityRadiusTop});
        }
        if (notch) {
            points.add(new float[]{cx + notchBottom / 2f, t + notchHeight, notchRadiusBottom});
            points.add(new float[]{cx + notchTop / 2f, t, notchRadiusTop});
        }
        points.add(new float[]{r, t, radiusTop});
        points.add(new float[]{r, b, radiusBottom});
        points.add(new float[]{l, b, radiusBottom});

        // Each corner is cut back by its radius (at most half of either side) and joined by a curve.
        Path path = new Path();
        int n = points.size();
        for (int i = 0; i < n; i++) {
            float[] p = points.get(i), prev = points.get((i + n - 1) % n), next = points.get((i + 1) % n);
            float dPrev = (float) Math.hypot(prev[0] - p[0], prev[1] - p[1]);
            float dNext = (float) Math.hypot(next[0] - p[0], next[1] - p[1]);
            float rad = Math.max(0, Math.min(p[2], Math.min(dPrev, dNext) / 2));
            float ax = dPrev == 0 ? p[0] : p[0] + (prev[0] - p[0]) * rad / dPrev;
            float ay = dPrev == 0 ? p[1] : p[1] + (prev[1] - p[1]) * rad / dPrev;
            float bx = dNext == 0 ? p[0] : p[0] + (next[0] - p[0]) * rad / dNext;
            float by = dNext == 0 ? p[1] : p[1] + (next[1] - p[1]) * rad / dNext;
            if (i == 0) {
                path.moveTo(ax, ay);
            } else {
                path.lineTo(ax, ay);
            }
            path.quadTo(p[0], p[1], bx, by);
        }
        path.close();
        return path;
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void onLayout(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void changeColor(int[] colors) {
        this.colors = colors;
    }

    public void changeRotate(boolean rotate) {
        this.rotate = rotate;
    }

    public void changeSpeed(int speed) {
        this.speed = speed;
    }

    public void changeSize(int size) {
        this.size = size;
    }

    public void changeRadius(int radiusTop, int radiusBottom) {
        this.radiusTop = radiusTop;
        this.radiusBottom = radiusBottom;
    }

    /**
     * "line" strokes the path; any other name stamps the bitmap along it (a null bitmap draws the line).
     */
    public void changeShape(String shape, Bitmap bitmap) {
        this.shape = shape;
        this.shapeBitmap = bitmap;
    }

    public void changeNotch(boolean notch, int notchTop, int notchBottom, int notchHeight, int notchRadiusTop, int notchRadiusBottom) {
        this.notch = notch;
        this.notchTop = notchTop;
        this.notchBottom = notchBottom;
        this.notchHeight = notchHeight;
        this.notchRadiusTop = notchRadiusTop;
        this.notchRadiusBottom = notchRadiusBottom;
    }

    /**
     * Shapes: "No" (nothing), "Circle" (radius holeRadiusX), "Pill" (rounded by holeCorner).
     */
    public void changeHole(String hole, int holeX, int holeY, int holeRadiusX, int holeRadiusY, int holeCorner) {
        this.hole = hole;
        this.holeX = holeX;
        this.holeY = holeY;
        this.holeRadiusX = holeRadiusX;
        this.holeRadiusY = holeRadiusY;
        this.holeCorner = holeCorner;
    }

    /**
     * Shapes: "No" (nothing), "U" (a U-shaped drop), "V" (a pointed drop), centred on the top edge.
     */
    public void changeInfility(String infility, int infilityWidth, int infilityHeight, int infilityRadiusTop, int infilityRadiusBottom) {
        this.infility = infility;
        this.infilityWidth = infilityWidth;
        this.infilityHeight = infilityHeight;
        this.infilityRadiusTop = infilityRadiusTop;
        this.infilityRadiusBottom = infilityRadiusBottom;
    }
}
