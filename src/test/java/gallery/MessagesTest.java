/*
 * Drives the message and quote screens against the local ContentServer: the list opened from the
 * dashboard, a dashboard row's "more" list, the paged details screen, the text-size setting, and
 * the meaning line switch. Lists are opened from the intent a dashboard tap started. Details pages
 * are found in the ViewPager by their rendered quote text, and shared text is read from the send
 * intent wrapped in the chooser. FIRST and SECOND are the texts of the first two messages the list
 * shows.
 */
package gallery;

import static gallery.GalleryTest.assertNothingLoading;
import static gallery.GalleryTest.columns;
import static gallery.GalleryTest.menu;
import static gallery.GalleryTest.row;
import static org.junit.Assert.*;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.app.gallery.wallpaper.Activity.Activity_TopMain;
import com.app.gallery.wallpaper.Activity.MessageCatItemActivity;
import com.app.gallery.wallpaper.Activity.MessageDetailsActivity;
import com.app.gallery.wallpaper.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.ads.AppConfig;
import model.MessageItem;
import testsupport.AppTestBase;

public class MessagesTest extends AppTestBase {
    /**
     * FIRST is 64 characters long, so it is cut in both the 50- and 35-character rows. Cut at 50,
     * it shows as "❝ It does not matter how slowly you go as long as yo ...❞".
     */
    private static final String FIRST = "It does not matter how slowly you go as long as you do not stop.";
    /**
     * SECOND is 38 characters long: longer than the 35 cut of the Normal size, but shorter than
     * 50, so a 50-character row shows it whole.
     */
    private static final String SECOND = "Love is the bridge between two hearts.";

    private static MessageCatItemActivity listFrom(Activity_TopMain main, int button) {
        // This taps a dashboard button and opens the list that tap started. It returns only once
        // the list's adapter is set.
        main.findViewById(button).performClick();
        MessageCatItemActivity list = open(nextStarted(main));
        waitFor("messages", () -> list.recyclerView.getAdapter() != null);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The pager's page that shows the message at position. */
    private static View page(MessageDetailsActivity details, int position) {
        idle();
        // The quote is the message text with ❝ and a space before it and a space and ❞ after it,
        // as the page renders it. Only pages the pager has created as children can be found.
        String quote = "❝ " + ((MessageItem) details.messages.get(position)).text + " ❞";
        for (int i = 0; i < details.viewPager.getChildCount(); i++) {
            View page = details.viewPager.getChildAt(i);
            if (text(page, R.id.message_text).equals(quote)) {
                return page;
            }
        }
        throw new AssertionError("no page for " + quote);
    }

    private static String shared(MessageDetailsActivity details) {
        // This runs the share item, checks it started a chooser with a text/plain send intent, and
        // returns that intent's text.
        menu(details.toolbar, R.id.action_share_message);
        Intent chooser = nextStarted(details);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void messageListFromDashboard() {
        Activity_TopMain main = (Activity_TopMain) startApp(new Intent(Intent.ACTION_MAIN));
        main.findViewById(R.id.mMesg).performClick();
        MessageCatItemActivity list;
        // The stand-in answers no request while its lock is held: the screen resumes before the fetch is in.
        synchronized (server) {
            // While the monitor is held, the message fetch cannot finish, so the progress bar must
            // still be visible here.
            list = open(nextStarted(main));
            assertEquals("the fetch is still running", View.VISIBLE, list.progressBar.getVisibility());
        }
        // After the lock is released, the fetch completes and sets the adapter.
        waitFor("messages", () -> list.recyclerView.getAdapter() != null);
        assertEquals("Message & Quotes", list.toolbar.getTitle());
        // Exactly one mesgitem request is made, and the list object becomes
        // AppConfig.messageDetailsList itself.
        assertEquals(1, server.requests().stream().filter(r -> r.contains("mesgitem")).count());
        assertSame(AppConfig.messageDetailsList, list.messages);
        // Eight messages are shown in two columns at the default message size.
        assertEquals(8, list.recyclerView.getAdapter().getItemCount());
        assertEquals(2, columns(list.recyclerView));
        assertNothingLoading(list);
        View first = row(list.recyclerView, 0);
        // With no size set, the row text is cut at 50 characters and shown as "❝ " plus the cut
        // text plus " ...❞".
        assertEquals("❝ " + FIRST.substring(0, 50) + " ...❞", text(first, R.id.txtDescription));
        assertEquals("— Confucius", text(first, R.id.txtName));
        // The row's image4 background is a ColorDrawable holding the message's ARGB colour.
        assertEquals(((MessageItem) list.messages.get(0)).color,
                ((ColorDrawable) first.findViewById(R.id.image4).getBackground()).getColor());
        assertEquals("— Anonymous", text(row(list.recyclerView, 1), R.id.txtName));

        // A dashboard row's "more": that row's own list under the row's title.
        MessageCatItemActivity more = listFrom(main, R.id.mMesg1);
        // The more list is marked with IS_CATITEM false and shows AppConfig.homeMessages under the
        // row's title. After idle, its rate and favourite items are hidden.
        assertFalse(more.getIntent().getBooleanExtra("IS_CATITEM", true));
        assertEquals(main.mesgTitleOne.getText().toString(), more.toolbar.getTitle());
        assertEquals(AppConfig.homeMessages, more.messages);
        assertEquals(AppConfig.homeMessages.size(), more.recyclerView.getAdapter().getItemCount());
        assertNothingLoading(more);
        idle();
        assertFalse(more.toolbar.getMenu().findItem(R.id.action_rate).isVisible());
        assertFalse(more.toolbar.getMenu().findItem(R.id.action_favorite).isVisible());
    }

    @Test
    public void messagePagesFromListAndDashboardRow() {
        Activity_TopMain main = (Activity_TopMain) startApp(new Intent(Intent.ACTION_MAIN));
        MessageCatItemActivity list = listFrom(main, R.id.mMesg);
        // This taps row 1, whose message is the love quote.
        row(list.recyclerView, 1).performClick();
        Intent next = nextStarted(list);
        // The list passes the tapped index as POSITION and marks its source with dataType
        // MESG_CATITEM.
        assertEquals(1, next.getIntExtra("POSITION", -1));
        assertEquals("MESG_CATITEM", next.getStringExtra("dataType"));
        MessageDetailsActivity details = open(next);
        View page = page(details, 1);
        MessageItem love = (MessageItem) list.messages.get(1);
        // The pager opens at the passed position. The page shows the meaning in brackets, the
        // author after a dash, and the message's colour on its card.
        assertEquals(1, details.viewPager.getCurrentItem());
        assertEquals("(Love joins people.)", text(page, R.id.message_detail));
        assertEquals(View.VISIBLE, page.findViewById(R.id.message_detail).getVisibility());
        assertEquals("— Anonymous", text(page, R.id.message_author));
        assertEquals(love.color, ((ColorDrawable) page.findViewById(R.id.message_card).getBackground()).getColor());
        // The toolbar title is the current message's tags, so it changes from love to festival
        // when the pager moves to page 2.
        assertEquals("love", details.toolbar.getTitle());
        details.viewPager.setCurrentItem(2);
        assertEquals("festival", details.toolbar.getTitle());
        assertEquals("— Anonymous Poet", text(page(details, 2), R.id.message_author));

        // A dashboard message row's item opens the same pages over that row's list.
        row(main.mesgRecyclerOne, 0).performClick();
        Intent fromRow = nextStarted(main);
        assertEquals(MessageDetailsActivity.class.getName(), fromRow.getComponent().getClassName());
        assertEquals(0, fromRow.getIntExtra("POSITION", -1));
        // Tapping a dashboard row item republishes homeMessages as messageDetailsList before the
        // pages open.
        assertEquals(AppConfig.homeMessages, AppConfig.messageDetailsList);
        MessageDetailsActivity rowPages = open(fromRow);
        assertEquals("— Confucius", text(page(rowPages, 0), R.id.message_author));
    }

    @Test
    public void textIsCutToTheMessageSizeSetting() {
        // commit writes the setting at once, so mesg_size is Normal before the app starts and
        // builds its lists.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("mesg_size", "Normal").commit();
        Activity_TopMain main = (Activity_TopMain) startApp(new Intent(Intent.ACTION_MAIN));
        MessageCatItemActivity list = listFrom(main, R.id.mMesg);
        // At Normal, the list uses 3 columns and cuts both texts at 35 characters.
        assertEquals(3, columns(list.recyclerView));
        assertEquals("❝ " + FIRST.substring(0, 35) + " ...❞", text(row(list.recyclerView, 0), R.id.txtDescription));
        assertEquals("❝ " + SECOND.substring(0, 35) + " ...❞", text(row(list.recyclerView, 1), R.id.txtDescription));

        // The dashboard rows are compact: 50 characters whatever the setting.
        assertEquals(SECOND, text(row(main.mesgRecyclerOne, 1), R.id.txtDescription));

        // setQualifiers changes the configuration, but onConfigurationChanged is called by hand so
        // the list recomputes its span count, 4 in landscape.
        RuntimeEnvironment.setQualifiers("+land");
        Configuration land = list.getResources().getConfiguration();
        list.onConfigurationChanged(land);
        assertEquals(4, columns(list.recyclerView));
    }

    @Test
    public void meaningLineGoesOffAndOnInPageAndSharedText() {
        Activity_TopMain main = (Activity_TopMain) startApp(new Intent(Intent.ACTION_MAIN));
        MessageCatItemActivity list = listFrom(main, R.id.mMesg);
        row(list.recyclerView, 0).performClick();
        MessageDetailsActivity details = open(nextStarted(list));
        // The shared text is the quote, then the author line straight after ❞, then a blank line
        // and the meaning in brackets.
        String quote = "❝ " + FIRST + " ❞— Confucius";
        assertEquals(quote + "\n\n(Keep going, whatever your pace.)", shared(details));

        // The first run of this item hides the meaning line, which drops it from both the page and
        // the shared text.
        menu(details.toolbar, R.id.action_hide_fav);
        assertEquals(View.GONE, page(details, 0).findViewById(R.id.message_detail).getVisibility());
        assertEquals(quote, shared(details));

        // A second run of the same item brings the line back in the page and in the shared text.
        menu(details.toolbar, R.id.action_hide_fav);
        assertEquals(View.VISIBLE, page(details, 0).findViewById(R.id.message_detail).getVisibility());
        assertEquals(quote + "\n\n(Keep going, whatever your pace.)", shared(details));
    }
}
