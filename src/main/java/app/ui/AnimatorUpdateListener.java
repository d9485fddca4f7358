/*
 * Applies each animation frame to a ClearTextDelegate's icon view. Kind 0 sets the icon's alpha,
 * and every other kind scales it equally on both axes. The animator's values must be Floats, since
 * each frame casts getAnimatedValue() to Float.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final ClearTextDelegate target;

    public AnimatorUpdateListener(ClearTextDelegate target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The target is typed as ClearTextDelegate but read as an IconDelegate, so iconView is
        // taken from the IconDelegate side.
        switch (this.kind) {
            case 0:
                IconDelegate delegate = this.target;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                delegate.iconView.setAlpha(floatValue);
                return;
            default:
                IconDelegate scaledDelegate = this.target;
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = scaledDelegate.iconView;
                // X and Y take the same value so the icon scales evenly: a value of 0.5 draws it
                // at half width and half height.
                view.setScaleX(floatValue2);
                view.setScaleY(floatValue2);
                return;
        }
    }
}
