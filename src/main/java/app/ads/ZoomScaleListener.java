/*
 * Pinch-zoom handling for a TouchImageView. The gesture sets ZOOM, and each step scales about the
 * pinch focus. At the end the state returns to NONE, and a zoom outside the min–max range is
 * animated back to the nearest limit about the view centre.
 */
package app.ads;

import android.view.ScaleGestureDetector;

import com.app.utils.TouchImageView;

public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final TouchImageView view;


    public ZoomScaleListener(TouchImageView view) {
        this.view=view;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector){
        view.scaleImage(detector.getScaleFactor(), detector.getFocusX(),
                detector.getFocusY(), true);
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        TouchImageView.setState(view,ZoomState.ZOOM);
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
       super.onScaleEnd(scaleGestureDetector);
       TouchImageView.setState(view,ZoomState.NONE);
       boolean outOfBounds=false;
       float targetZoom=view.currentZoom;
       // Example: with maxScale 3, a zoom of 3.4 animates back to 3; an in-range zoom starts no
       // animation.
       if(view.currentZoom>view.maxScale){
           targetZoom=view.maxScale;
           outOfBounds=true;
       }
       else if(view.currentZoom<view.minScale){
          targetZoom=view.minScale;
          outOfBounds=true;
       }
       if(outOfBounds){
           ZoomAnimator zoomAnimator=new ZoomAnimator(view,
                   targetZoom,
                   view.viewWidth / 2,
                   view.viewHeight / 2,
                   true);
           view.postOnAnimation(zoomAnimator);
       }
    }

}
