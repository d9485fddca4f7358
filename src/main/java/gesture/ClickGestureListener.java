package gesture;

import android.view.MotionEvent;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;
import com.app.Wallpaper4K.Utils.ClickableViewPager;
import com.app.utils.TouchImageView;

import app.ads.ZoomAnimator;
import app.ads.ZoomState;
import gestures.FlingRunnable;

/**
 * Tap gestures for two owners. kind 1: a ClickableViewPager, where a single tap on a page toggles
 * the 4K details bottom sheet like its header does. kind 2: a TouchImageView, where a single tap
 * clicks the view, a double tap zooms to maxScale or back to minScale, and a fling slides the image.
 */
public final class ClickGestureListener extends android.view.GestureDetector.SimpleOnGestureListener {
    public final Object owner;
    public final int kind;

    public ClickGestureListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (kind == 1) {
            if (((ClickableViewPager) owner).getContext() instanceof Wallpaper4KDetailsActivity) {
                ((Wallpaper4KDetailsActivity) ((ClickableViewPager) owner).getContext()).detailsButton.performClick();
            }
            return true;
        }
        return ((TouchImageView) owner).performClick();
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (kind != 2) return false;
        TouchImageView view = (TouchImageView) owner;
        if (view.state != ZoomState.NONE) return false;
        float target = view.currentZoom == view.minScale ? view.maxScale : view.minScale;
        view.postOnAnimation(new ZoomAnimator(view, target, e.getX(), e.getY(), false));
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (kind != 2) return false;
        TouchImageView view = (TouchImageView) owner;
        if (view.fling != null) {
            view.fling.scroller.overScroller.forceFinished(true);
        }
        view.fling = new FlingRunnable(view, (int) velocityX, (int) velocityY);
        view.postOnAnimation(view.fling);
        return true;
    }
}
