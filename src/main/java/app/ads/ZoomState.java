/*
 * Modes shared by a TouchImageView's touch, pinch and zoom-animation handlers.
 */
package app.ads;

public enum ZoomState {

    NONE,

    DRAG,

    ZOOM,

    FLING,

    ANIMATE_ZOOM

}
