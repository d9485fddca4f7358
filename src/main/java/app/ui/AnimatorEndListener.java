/*
 * Shows or hides a text field's end icon when a ClearTextDelegate's icon animation starts or ends.
 * The kind given at construction picks the phase: kind 0 makes the icon visible as the animation
 * starts, and kind 1 hides it once the animation ends. Every other phase and kind is passed to the
 * empty adapter.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final ClearTextDelegate target;

    public AnimatorEndListener(ClearTextDelegate target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Kind 0 has no end action, so its end event, like that of any kind other than 1, goes to
        // the superclass.
        switch (this.kind) {
            case 1:
                ClearTextDelegate delegate = this.target;
                delegate.host.setEndIconVisible(false);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Kind 1 has no start action, so its start event goes to the superclass. Showing the icon
        // at the start keeps it on screen while it fades or grows in.
        switch (this.kind) {
            case 0:
                ClearTextDelegate delegate = this.target;
                delegate.host.setEndIconVisible(true);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
