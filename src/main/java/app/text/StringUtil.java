/*
 * Concatenates a string with another string or a long, returning the joined result.
 */
package app.text;

/**
 * String joins used by AdManager.
 */
public final class StringUtil {

    public static String appendText(String text, String more) {
        return text + more;
    }

    public static String appendNumber(String text, long number) {
        return text + number;
    }
}
