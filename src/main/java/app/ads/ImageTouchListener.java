/*
 * Single-finger touch handling for a TouchImageView. Every event first goes to the view's scale
 * and gesture detectors. Outside zoom and zoom animation, a touch-down stops any fling and starts
 * DRAG, moves pan the image matrix, and a lift returns to NONE. The matrix is applied and the
 * user's listener called on every event.
 */
package app.ads;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.app.utils.TouchImageView;

import gestures.FlingRunnable;

public final class ImageTouchListener implements View.OnTouchListener {

    public final TouchImageView imageView;
    public final PointF lastTouch;

    public ImageTouchListener(TouchImageView imageView) {
        this.imageView = imageView;
        this.lastTouch=new PointF();
    }

    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        imageView.scaleDetector.onTouchEvent(motionEvent);
        imageView.gestureDetector.onTouchEvent(motionEvent);
        PointF touchPoint=new PointF(motionEvent.getX(),
                motionEvent.getY());
        if(imageView.state==ZoomState.NONE||imageView.state==ZoomState.DRAG||
                imageView.state==ZoomState.FLING){
            switch(motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouch.set(touchPoint);
                    FlingRunnable fling=imageView.fling;
                    // A running fling is stopped and its target set back to NONE before this view
                    // enters DRAG.
                    if(fling != null &&fling.scroller != null) {
                        TouchImageView.setState((TouchImageView) fling.target, ZoomState.NONE);
                        fling.scroller.overScroller.forceFinished(true);
                    }
                    TouchImageView.setState(imageView, ZoomState.DRAG);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    TouchImageView.setState(imageView, ZoomState.NONE);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if(imageView.state==ZoomState.DRAG){
                        // Example: a move from (100, 200) to (130, 190) gives deltas 30 and -10;
                        // when the image is no wider than the view, only the -10 is applied.
                        final float deltaX=touchPoint.x-lastTouch.x;
                        final float deltaY=touchPoint.y-lastTouch.y;
                        // no drag along an axis where the image fits inside the view
                        final float dragX=TouchImageView.getImageWidth(imageView) <= imageView.viewWidth ? 0f : deltaX;
                        final float dragY=TouchImageView.getImageHeight(imageView) <= imageView.viewHeight ? 0f : deltaY;
                        imageView.matrix.postTranslate(dragX,dragY);
                        imageView.fixTrans();
                        lastTouch.set(touchPoint.x,touchPoint.y);
                    }

            }
        }
        imageView.setImageMatrix(imageView.matrix);
        if(imageView.userTouchListener!=null)imageView.userTouchListener.onTouch(view,motionEvent);

        // Returning true consumes every event, including those ignored in ZOOM or ANIMATE_ZOOM.
        return true;
    }

}
