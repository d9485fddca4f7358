/*
 * Three like-button shape kinds: heart, thumb and star.
 */
package app.like.anim;

public enum LikeType {
    Heart,
    Thumb,
    Star
}
