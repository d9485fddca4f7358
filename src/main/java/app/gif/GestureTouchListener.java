/*
 * Lets a GestureDetector watch a view's touches, so gestures are recognized while the view still
 * runs its normal touch handling.
 */
package app.gif;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards touch events to a GestureDetector without consuming them.
 */
public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public GestureTouchListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The detector's own return value is ignored, so recognizing a gesture never changes the
        // result.
        this.gestureDetector.onTouchEvent(event);
        return false;
    }
}
