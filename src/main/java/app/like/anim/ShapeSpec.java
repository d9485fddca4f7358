package app.like.anim;

/**
 * Pairs two ids with the like type they belong to.
 */
public final class ShapeSpec {

    public final int primaryId;

    public final int secondaryId;
    public final LikeType type;

    public ShapeSpec(int i, int i2, LikeType likeType) {
        this.primaryId = i;
        this.secondaryId = i2;
        this.type = likeType;
    }
}
