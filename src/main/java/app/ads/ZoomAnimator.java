/*
 * Animated zoom for a TouchImageView lasting 500 ms. The constructor puts the view in ANIMATE_ZOOM
 * and records the start zoom and the bitmap point under the focus. Each run frame eases the
 * progress, scales the image, and moves that point along a QueryBuilder.lerp path between its
 * starting screen position and the view centre. It reposts itself until progress reaches 1, then
 * sets NONE.
 */
package app.ads;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.app.utils.TouchImageView;

import util.QueryBuilder;

public final class ZoomAnimator implements Runnable {

    public final TouchImageView imageView;
    public final AccelerateDecelerateInterpolator interpolator;
    public final long startTime;

    private static final float ZOOM_TIME=500;
    public final float startScale,targetScale,
    startX,startY;

    public final boolean zoomIn;

    public final PointF startFocus,endFocus;


    public ZoomAnimator(TouchImageView view,float scale, float focusX,
                        float focusY, boolean isZoomingIn) {
        this.imageView=view;
        interpolator=new AccelerateDecelerateInterpolator();
        TouchImageView.setState(view, ZoomState.ANIMATE_ZOOM);
        startTime=System.currentTimeMillis();
        startScale=view.currentZoom;
        targetScale=scale;
        zoomIn=isZoomingIn;

        PointF bitmapPoint=view.transformCoordTouchToBitmap(focusX, focusY, false);
        startX=bitmapPoint.x;
        startY=bitmapPoint.y;

        startFocus=TouchImageView.transformCoordBitmapToTouch(view, startX, startY);
        endFocus=new PointF(view.viewWidth / 2, view.viewHeight / 2);

    }

    public final void run(){
        float t=interpolate();
        double scale= QueryBuilder.lerp(targetScale,
                startScale,t,startScale);
        // The frame's zoom is divided by the current zoom, which gives the same kind of relative
        // factor that ZoomScaleListener passes: at zoom 2, a frame zoom of 1.5 passes 0.75.
        imageView.scaleImage(scale / imageView.currentZoom, startX, startY, zoomIn);
        float focusX= QueryBuilder.lerp(endFocus.x,startFocus.x,
                t,startFocus.x);
        float focusY=QueryBuilder.lerp(endFocus.y,startFocus.y,
        t,startFocus.y);
        PointF curr=TouchImageView.transformCoordBitmapToTouch(imageView, startX, startY);
        // Shifts the image so the tracked bitmap point lands on this frame's focus.
        imageView.matrix.postTranslate(focusX-curr.x, focusY-curr.y);
        imageView.fixScaleTrans();
        imageView.setImageMatrix(imageView.matrix);
        if(t<1f)imageView.postOnAnimation(this);
        else TouchImageView.setState(imageView, ZoomState.NONE);
    }
    private float interpolate(){
        // At 250 of 500 ms the raw progress is 0.5, which the accelerate-decelerate curve keeps at
        // 0.5; the clamp stops progress at 1.
        return interpolator.getInterpolation(
          Math.min(1f,(System.currentTimeMillis()-startTime)/ZOOM_TIME)
        );
    }

}
