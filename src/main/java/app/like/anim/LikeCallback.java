/*
 * Pair of callbacks for a like toggle: onLiked when turned on, onUnliked when turned off.
 */
package app.like.anim;

public interface LikeCallback {
    void onLiked();

    void onUnliked();
}
