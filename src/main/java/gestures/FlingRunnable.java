/*
 * The constructor marks the view as flinging, bounds the scroll to the image's range and starts
 * the OverScroller; each run then moves the matrix by the scroller's latest step and reposts
 * itself. Once the scroller has finished, run clears view.fling and stops.
 */
package gestures;

import android.graphics.Matrix;
import android.widget.OverScroller;

import com.app.utils.TouchImageView;

import app.ads.ZoomState;
import app.gallery.tasks.AdLoadCallback;

/**
 * Slides a zoomed TouchImageView after a fling, one animation frame at a time, within the image's
 * bounds.
 */
public final class FlingRunnable implements Runnable {
    public final Object target;
    public final AdLoadCallback scroller;
    private int currX, currY;

    public FlingRunnable(TouchImageView view, int velocityX, int velocityY) {
        target = view;
        // While the state is not NONE, ClickGestureListener.onDoubleTap ignores double taps.
        TouchImageView.setState(view, ZoomState.FLING);
        scroller = new AdLoadCallback(view.getContext(), 2);
        float[] values = new float[9];
        view.matrix.getValues(values);
        int startX = (int) values[Matrix.MTRANS_X];
        int startY = (int) values[Matrix.MTRANS_Y];
        int imageWidth = (int) TouchImageView.getImageWidth(view);
        int imageHeight = (int) TouchImageView.getImageHeight(view);
        // A wider image may move from viewWidth - imageWidth to 0, e.g. view 1080 and image 2160
        // give -1080 to 0; otherwise min equals max equals startX, so that axis stays fixed.
        int minX = imageWidth > view.viewWidth ? view.viewWidth - imageWidth : startX;
        int maxX = imageWidth > view.viewWidth ? 0 : startX;
        int minY = imageHeight > view.viewHeight ? view.viewHeight - imageHeight : startY;
        int maxY = imageHeight > view.viewHeight ? 0 : startY;
        scroller.overScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        // The scroller gives absolute positions, and these hold the last one applied, so
        // postTranslate gets only the step since then.
        currX = startX;
        currY = startY;
    }

    @Override
    public void run() {
        TouchImageView view = (TouchImageView) target;
        OverScroller overScroller = scroller.overScroller;
        if (overScroller.isFinished()) {
            // Clearing the field keeps the next onFling from force-finishing a scroller that has
            // already stopped.
            view.fling = null;
            return;
        }
        if (overScroller.computeScrollOffset()) {
            int newX = overScroller.getCurrX();
            int newY = overScroller.getCurrY();
            view.matrix.postTranslate(newX - currX, newY - currY);
            currX = newX;
            currY = newY;
            // fixTrans moves back any edge that the truncated int positions pushed past the view.
            view.fixTrans();
            view.setImageMatrix(view.matrix);
            view.postOnAnimation(this);
        }
    }
}
