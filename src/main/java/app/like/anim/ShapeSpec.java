/*
 * Immutable holder of two int ids and a LikeType, all fixed by the constructor.
 */
package app.like.anim;

public final class ShapeSpec {

    public final int primaryId;

    public final int secondaryId;
    public final LikeType type;

    public ShapeSpec(int primaryId, int secondaryId, LikeType type) {
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.type = type;
    }
}
