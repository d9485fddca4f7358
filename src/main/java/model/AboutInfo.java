package model;

/**
 * The app's description and author from the settings feed.
 */
public final class AboutInfo {

    public final String aboutText;
    public final String authorName;

    public AboutInfo(String aboutText, String authorName) {
        this.aboutText = aboutText;
        this.authorName = authorName;
    }
}
