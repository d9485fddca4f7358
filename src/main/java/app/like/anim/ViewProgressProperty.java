/*
 * Exposes CircleView and DotsView progress values through android.util.Property so an animator can
 * read and write them as floats, with the type code choosing the getter and setter pair. The
 * target has to match the code: 0 and 1 need a CircleView and any other code needs a DotsView, or
 * the cast throws.
 */
package app.like.anim;

import android.util.Property;

import com.like.CircleView;
import com.like.DotsView;

public final class ViewProgressProperty extends Property {

    // 0: inner circle radius, 1: outer circle radius, anything else: dots progress
    public final int type;

    public ViewProgressProperty(int type, Class targetClass, String name) {
        super(targetClass, name);
        this.type = type;
    }

    @Override // android.util.Property
    public final Object get(Object target) {
        // The float from each getter is autoboxed into the returned Float.
        switch (this.type) {
            case 0:
                return ((CircleView) target).getInnerCircleRadiusProgress();
            case 1:
                return ((CircleView) target).getOuterCircleRadiusProgress();
            default:
                return ((DotsView) target).getCurrentProgress();
        }
    }

    @Override // android.util.Property
    public final void set(Object target, Object value) {
        // The value is unboxed as a Float, so a boxed Integer or Double throws a
        // ClassCastException instead of being converted.
        switch (this.type) {
            case 0:
                ((CircleView) target).setInnerCircleRadiusProgress(((Float) value).floatValue());
                break;
            case 1:
                ((CircleView) target).setOuterCircleRadiusProgress(((Float) value).floatValue());
                break;
            default:
                ((DotsView) target).setCurrentProgress(((Float) value).floatValue());
                break;
        }
    }
}
