package app.text;

/**
 * String joins the compiler moved out of AdManager.
 */
public final class StringUtil {

    public static String appendText(String text, String more) {
        return text + more;
    }

    public static String appendNumber(String text, long number) {
        return text + number;
    }
}
