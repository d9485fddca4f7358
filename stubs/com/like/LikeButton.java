// Stand-in for the LikeButton library (com.like, served by no registry): a heart that toggles on tap.
package com.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.like.anim.LikeCallback;

/** Draws a filled heart, pink when liked and grey when not; a tap toggles it and tells the listener. */
public class LikeButton extends View implements View.OnClickListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();
    private boolean liked;
    private LikeCallback listener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnLikeListener(LikeCallback listener) {
        this.listener = listener;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        invalidate();
    }

    public boolean isLiked() {
        return liked;
    }

    @Override
    public void onClick(View view) {
        setLiked(!liked);
        if (listener != null) {
            if (liked) {
                listener.onLiked();
            } else {
                listener.onUnliked();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        heart.reset();
        heart.moveTo(w / 2, h * 0.9f);
        heart.cubicTo(-w * 0.1f, h * 0.45f, w * 0.25f, -h * 0.1f, w / 2, h * 0.3f);
        heart.cubicTo(w * 0.75f, -h * 0.1f, w * 1.1f, h * 0.45f, w / 2, h * 0.9f);
        paint.setColor(liked ? 0xFFE91E63 : 0xFFBDBDBD);
        canvas.drawPath(heart, paint);
    }
}
