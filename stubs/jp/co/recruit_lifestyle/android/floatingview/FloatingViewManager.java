// Replacement for jp.co.recruit_lifestyle.android.floatingview.FloatingViewManager (FloatingView library),
// which is not served here. One overlay window holds the floating view, dragged by touch; while it is
// dragged a trash icon shows at the bottom centre, and a drop in the bottom sixth of the screen removes
// the views and reports onFinishFloatingView. A touch that does not move is a click on the view.
package jp.co.recruit_lifestyle.android.floatingview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Keeps the library's drag-and-trash flow but reads only overMargin from its options, and a
 * released view stays where it was dropped.
 */
public class FloatingViewManager {
    /**
     * Has only overMargin; the library's Options also carries start position, shape and
     * move-direction settings, which have no counterpart here.
     */
    public static class Options {
        /** How far (px) the view may be dragged past the left and right screen edges. */
        public int overMargin;
    }

    private final Context context;
    private final FloatingViewListener listener;
    private final WindowManager windowManager;
    private final ImageView trashView;
    private int fixedTrashIcon;
    private int actionTrashIcon;
    private View floatingView;

    public FloatingViewManager(Context context, FloatingViewListener listener) {
        this.context = context;
        this.listener = listener;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        trashView = new ImageView(context);
    }

    public void setFixedTrashIconImage(int resId) {
        fixedTrashIcon = resId;
    }

    public void setActionTrashIconImage(int resId) {
        actionTrashIcon = resId;
    }

    /** The library keeps the view out of a display cutout; this replacement does not use the area. */
    public void setSafeInsetRect(Rect safeInsetRect) {
    }

    public void addViewToWindow(final View view, final Options options) {
        final WindowManager.LayoutParams params = overlayParams();
        // The view always starts at the left edge, a third of the way down the screen, since there
        // is no option here to place it.
        params.y = screen().heightPixels / 3;
        floatingView = view;
        windowManager.addView(view, params);
        final int slop = ViewConfiguration.get(context).getScaledTouchSlop();
        view.setOnTouchListener(new View.OnTouchListener() {
            float downX, downY;
            int startX, startY;
            boolean dragging;

            @Override
            public boolean onTouch(View v, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = e.getRawX();
                        downY = e.getRawY();
                        startX = params.x;
                        startY = params.y;
                        dragging = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dx = e.getRawX() - downX, dy = e.getRawY() - downY;
                        if (!dragging && Math.hypot(dx, dy) > slop) {
                            dragging = true;
                            showTrash();
                        }
                        if (dragging) {
                            int maxX = screen().widthPixels - v.getWidth() + options.overMargin;
                            params.x = Math.max(-options.overMargin, Math.min(maxX, startX + (int) dx));
                            params.y = startY + (int) dy;
                            windowManager.updateViewLayout(v, params);
                            trashView.setImageResource(overTrash(e) ? actionTrashIcon : fixedTrashIcon);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (!dragging) {
                            v.performClick();
                            return true;
                        }
                        boolean finishing = overTrash(e);
                        hideTrash();
                        // A drop outside the trash area leaves the view in place, while the
                        // library by default slides it to the nearer side edge.
                        if (finishing) {
                            removeAllViewToWindow();
                        }
                        listener.onTouchFinished(finishing, (int) e.getRawX(), (int) e.getRawY());
                        if (finishing) {
                            listener.onFinishFloatingView();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public void removeAllViewToWindow() {
        hideTrash();
        if (floatingView != null && floatingView.getParent() != null) {
            windowManager.removeViewImmediate(floatingView);
        }
        floatingView = null;
    }

    private boolean overTrash(MotionEvent e) {
        return e.getRawY() >= screen().heightPixels * 5 / 6f;
    }

    private void showTrash() {
        if (trashView.getParent() == null) {
            WindowManager.LayoutParams params = overlayParams();
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            params.y = screen().heightPixels / 24;
            trashView.setImageResource(fixedTrashIcon);
            windowManager.addView(trashView, params);
        }
    }

    private void hideTrash() {
        if (trashView.getParent() != null) {
            windowManager.removeViewImmediate(trashView);
        }
    }

    private DisplayMetrics screen() {
        return context.getResources().getDisplayMetrics();
    }

    private static WindowManager.LayoutParams overlayParams() {
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        return params;
    }
}
