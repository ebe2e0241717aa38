// Replacement for jp.co.recruit_lifestyle.android.floatingview.FloatingViewListener (FloatingView library),
// which is not served here.
package jp.co.recruit_lifestyle.android.floatingview;

public interface FloatingViewListener {
    /** The floating view was dropped on the trash and has been removed. */
    void onFinishFloatingView();

    /** The finger left the floating view; isFinishing is true on a drop on the trash. */
    void onTouchFinished(boolean isFinishing, int x, int y);
}
