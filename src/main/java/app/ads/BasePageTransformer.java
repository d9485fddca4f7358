/*
 * Zoom-out page transition for a ViewPager. Each call first resets the view's transforms. Pages
 * within one page width of the centre then shrink toward 85% and fade toward half opacity, while
 * pages further off are hidden and held in place against the scroll.
 */
package app.ads;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {

  private static final float MIN_SCALE = 0.85f;

  private static final float MIN_ALPHA = 0.5f;

  public final void transformPage(View view, float position) {
    int pageWidth = view.getWidth();
    view.setRotationX(0f);
    view.setRotationY(0f);
    view.setRotation(0f);
    view.setScaleX(1f);
    view.setScaleY(1f);
    view.setPivotX(0f);
    view.setPivotY(0f);
    view.setTranslationY(0f);
    view.setTranslationX(-pageWidth * position);
    if (position <= -1f || position >= 1f) {
      view.setAlpha(0f);
    } else {
      view.setAlpha(1f);
    }
    if (position < -1f || position > 1f) {
      return;
    }
    int pageHeight = view.getHeight();
    // Example: position 0.1 gives scale 0.9; from 0.15 outward the 0.85 floor applies.
    float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
    float vertMargin = pageHeight * (1 - scaleFactor) / 2;
    float horzMargin = pageWidth * (1 - scaleFactor) / 2;
    view.setPivotY(0.5f * pageHeight);
    if (position < 0) {
      view.setTranslationX(horzMargin - vertMargin / 2);
    } else {
      view.setTranslationX(-horzMargin + vertMargin / 2);
    }
    view.setScaleX(scaleFactor);
    view.setScaleY(scaleFactor);
    // Maps scale 0.85..1 onto alpha 0.5..1, so scale 0.9 gives about 0.67.
    view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
  }
}
