package util;

/**
 * String and arithmetic steps the compiler moved out of their callers into one helper.
 */
public final class QueryBuilder {

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder newBuilder(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    public static String join(StringBuilder sb, Object middle, String end) {
        return sb.append(middle).append(end).toString();
    }

    public static String concat(StringBuilder sb, Object middle, String end) {
        return join(sb, middle, end);
    }

    public static String appendAndBuild(StringBuilder sb, Object middle, String end) {
        return join(sb, middle, end);
    }

    /** The value at fraction t of the way from start to end, shifted by base - start. */
    public static float lerp(float end, float start, float t, float base) {
        return base + t * (end - start);
    }
}
