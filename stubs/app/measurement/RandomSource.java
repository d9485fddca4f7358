// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

import java.util.Random;

public abstract class RandomSource {

    public abstract Random random();
}
