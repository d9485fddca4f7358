package model;

/**
 * A message or quote: tags (shown as its title), author, the text, its meaning and an ARGB colour.
 */
public final class MessageItem {

    public final String title, tags, author, text, messageText, message, mesg, detail, mean;
    public final int color;

    public MessageItem(String tags, String author, String mesg, String mean, int color) {
        this.title = this.tags = tags;
        this.author = author;
        this.text = this.messageText = this.message = this.mesg = mesg;
        this.detail = this.mean = mean;
        this.color = color;
    }
}
