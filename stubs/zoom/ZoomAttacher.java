// Stand-in for PhotoView-style zoom internals (not available here): only the members the copied code calls.
package zoom;

import android.graphics.Matrix;

public abstract class ZoomAttacher {

    public float maxScale;
    public Matrix scaleMatrix;

    public abstract float getScale();

    public abstract void applyMatrix();
}
