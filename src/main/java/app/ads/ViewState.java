/*
 * Plain mutable holder for an image view's scale type, translation and scale.
 */
package app.ads;

import android.widget.ImageView;

public final class ViewState {
    public ImageView.ScaleType scaleType;
    public float transX, transY, scale;
}
