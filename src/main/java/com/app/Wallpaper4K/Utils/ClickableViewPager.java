/*
 * A ViewPager whose constructor sends every touch on the pager to a GestureDetector, through a
 * GestureTouchListener. The detector reports its gestures to a ClickGestureListener that is given
 * this pager and the argument 1.
 */
package com.app.Wallpaper4K.Utils;

import gesture.ClickGestureListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;

import androidx.viewpager.widget.ViewPager;

import app.gif.GestureTouchListener;
import app.gifs.OnItemClickListener;

public class ClickableViewPager extends ViewPager {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public ClickableViewPager(Context context, AttributeSet attr) {
        super(context, attr);
        // The detector is built first because the touch listener on the next line holds it and
        // feeds it the pager's touch events.
        GestureDetector gestureDetector = new GestureDetector(this.getContext(), new ClickGestureListener(this, 1));
        this.setOnTouchListener(new GestureTouchListener(gestureDetector));
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
    }
}
