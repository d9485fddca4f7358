package app.ads;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Recognises a single tap, so a list touch counts as a click only when it is one.
 */
public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
