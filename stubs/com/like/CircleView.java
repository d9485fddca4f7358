// Stand-in for the LikeButton library (com.like, served by no registry): the circle view's progress values.
package com.like;

import android.content.Context;
import android.view.View;

/**
 * Draws nothing, unlike LikeButton's CircleView, which paints circles from these progress values.
 */
public class CircleView extends View {

    private float innerCircleRadiusProgress;
    private float outerCircleRadiusProgress;

    public CircleView(Context context) {
        super(context);
    }

    public float getInnerCircleRadiusProgress() {
        return innerCircleRadiusProgress;
    }

    public void setInnerCircleRadiusProgress(float progress) {
        innerCircleRadiusProgress = progress;
        invalidate();
    }

    public float getOuterCircleRadiusProgress() {
        return outerCircleRadiusProgress;
    }

    public void setOuterCircleRadiusProgress(float progress) {
        outerCircleRadiusProgress = progress;
        invalidate();
    }
}
