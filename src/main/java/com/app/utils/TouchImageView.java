package com.app.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import app.ads.ImageTouchListener;
import app.ads.ZoomScaleListener;
import app.ads.ZoomState;
import gesture.ClickGestureListener;
import gestures.FlingRunnable;

/**
 * ImageView with pinch, double-tap and drag zoom. The image starts fitted and centred (zoom 1);
 * matrix holds the whole transform and currentZoom the zoom relative to that fit.
 */
public class TouchImageView extends ImageView {
    public float currentZoom = 1f, minScale = 1f, maxScale = 3f;
    public int viewWidth, viewHeight;
    public final Matrix matrix = new Matrix();
    public ZoomState state = ZoomState.NONE;
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;
    public FlingRunnable fling;
    public OnTouchListener userTouchListener;
    private float matchViewWidth, matchViewHeight;
    private final float[] values = new float[9];

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
        gestureDetector = new GestureDetector(context, new ClickGestureListener(this, 2));
        setScaleType(ScaleType.MATRIX);
        super.setOnTouchListener(new ImageTouchListener(this));
    }

    public static void setState(TouchImageView view, ZoomState state) {
        view.state = state;
    }

    public static float getImageWidth(TouchImageView view) {
        return view.matchViewWidth * view.currentZoom;
    }

    public static float getImageHeight(TouchImageView view) {
        return view.matchViewHeight * view.currentZoom;
    }

    /** Bitmap point to view point under the current matrix. */
    public static PointF transformCoordBitmapToTouch(TouchImageView view, float bx, float by) {
        view.matrix.getValues(view.values);
        float px = bx / view.drawableWidth();
        float py = by / view.drawableHeight();
        return new PointF(view.values[Matrix.MTRANS_X] + getImageWidth(view) * px,
                view.values[Matrix.MTRANS_Y] + getImageHeight(view) * py);
    }

    /** View point to bitmap point, optionally clipped to the bitmap's bounds. */
    public final PointF transformCoordTouchToBitmap(float x, float y, boolean clipToBitmap) {
        matrix.getValues(values);
        float w = drawableWidth(), h = drawableHeight();
        float finalX = (x - values[Matrix.MTRANS_X]) * w / Math.max(1f, getImageWidth(this));
        float finalY = (y - values[Matrix.MTRANS_Y]) * h / Math.max(1f, getImageHeight(this));
        if (clipToBitmap) {
            finalX = Math.min(Math.max(finalX, 0), w);
            finalY = Math.min(Math.max(finalY, 0), h);
        }
        return new PointF(finalX, finalY);
    }

    /**
     * Multiplies the zoom by deltaScale around the focus, within [minScale, maxScale], or a quarter
     * beyond both bounds when stretchImageToSuper (a pinch may overshoot, then animates back).
     */
    public final void scaleImage(double deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
        float lower = stretchImageToSuper ? minScale * .75f : minScale;
        float upper = stretchImageToSuper ? maxScale * 1.25f : maxScale;
        float origScale = currentZoom;
        currentZoom *= deltaScale;
        if (currentZoom > upper) {
            currentZoom = upper;
            deltaScale = upper / origScale;
        } else if (currentZoom < lower) {
            currentZoom = lower;
            deltaScale = lower / origScale;
        }
        matrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
        fixScaleTrans();
    }

    /** Keeps the image edges from leaving the view; an image smaller than the view stays inside it. */
    public final void fixTrans() {
        matrix.getValues(values);
        float fixX = fixTransOf(values[Matrix.MTRANS_X], viewWidth, getImageWidth(this));
        float fixY = fixTransOf(values[Matrix.MTRANS_Y], viewHeight, getImageHeight(this));
        if (fixX != 0 || fixY != 0) matrix.postTranslate(fixX, fixY);
    }

    /** fixTrans, then centres each axis along which the image is smaller than the view. */
    public final void fixScaleTrans() {
        fixTrans();
        matrix.getValues(values);
        if (getImageWidth(this) < viewWidth) values[Matrix.MTRANS_X] = (viewWidth - getImageWidth(this)) / 2;
        if (getImageHeight(this) < viewHeight) values[Matrix.MTRANS_Y] = (viewHeight - getImageHeight(this)) / 2;
        matrix.setValues(values);
    }

    private static float fixTransOf(float trans, float viewSize, float contentSize) {
        float min = contentSize <= viewSize ? 0 : viewSize - contentSize;
        float max = contentSize <= viewSize ? viewSize - contentSize : 0;
        if (trans < min) return min - trans;
        if (trans > max) return max - trans;
        return 0;
    }

    private float drawableWidth() {
        Drawable d = getDrawable();
        return d == null || d.getIntrinsicWidth() <= 0 ? 1f : d.getIntrinsicWidth();
    }

    private float drawableHeight() {
        Drawable d = getDrawable();
        return d == null || d.getIntrinsicHeight() <= 0 ? 1f : d.getIntrinsicHeight();
    }

    /** Fits the drawable inside the view, centred, and resets the zoom to 1. */
    private void fitImageToView() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        float scale = Math.min((float) viewWidth / d.getIntrinsicWidth(), (float) viewHeight / d.getIntrinsicHeight());
        matchViewWidth = d.getIntrinsicWidth() * scale;
        matchViewHeight = d.getIntrinsicHeight() * scale;
        currentZoom = 1f;
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - matchViewWidth) / 2, (viewHeight - matchViewHeight) / 2);
        setImageMatrix(matrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImageToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        fitImageToView();
    }

    /** A pager asks before it takes a horizontal drag: a zoomed image keeps it until that edge shows. */
    @Override
    public boolean canScrollHorizontally(int direction) {
        matrix.getValues(values);
        float x = values[Matrix.MTRANS_X];
        return direction < 0 ? x < -1 : x + getImageWidth(this) > viewWidth + 1;
    }

    /** A second finger makes a pinch: from then on the parent (a pager) leaves the gesture here. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1 && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }

    /** The internal listener handles the gestures; an outside listener sees each event after it. */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        userTouchListener = listener;
    }
}
