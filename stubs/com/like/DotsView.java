// Stand-in for the LikeButton library (com.like, served by no registry): the dots view's progress value.
package com.like;

import android.content.Context;
import android.view.View;

public class DotsView extends View {

    private float currentProgress;

    public DotsView(Context context) {
        super(context);
    }

    public float getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(float progress) {
        currentProgress = progress;
        invalidate();
    }
}
