package app.like.anim;

import android.util.Property;

import com.like.CircleView;
import com.like.DotsView;

/**
 * Animation property that reads and writes one float progress value on a like-button view, with
 * the target view class chosen by type.
 */
public final class ViewProgressProperty extends Property {

    // 0: inner circle radius, 1: outer circle radius, anything else: dots progress
    public final int type;

    public ViewProgressProperty(int i, Class cls, String str) {
        super(cls, str);
        this.type = i;
    }

    @Override // android.util.Property
    public final Object get(Object obj) {
        // Type 0 and 1 cast the target to CircleView and any other type casts it to DotsView, so a
        // mismatched view throws ClassCastException.
        switch (this.type) {
            case 0:
                return ((CircleView) obj).getInnerCircleRadiusProgress();
            case 1:
                return ((CircleView) obj).getOuterCircleRadiusProgress();
            default:
                return ((DotsView) obj).getCurrentProgress();
        }
    }

    @Override // android.util.Property
    public final void set(Object obj, Object obj2) {
        switch (this.type) {
            // The value must be a Float, because any other boxed number fails the cast.
            case 0:
                ((CircleView) obj).setInnerCircleRadiusProgress(((Float) obj2).floatValue());
                break;
            case 1:
                ((CircleView) obj).setOuterCircleRadiusProgress(((Float) obj2).floatValue());
                break;
            default:
                ((DotsView) obj).setCurrentProgress(((Float) obj2).floatValue());
                break;
        }
    }
}
