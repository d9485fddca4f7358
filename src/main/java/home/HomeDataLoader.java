package home;

import android.content.Context;
import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Random;

import app.callback.ResultCallback;
import model.GifItem;
import model.MessageItem;
import model.WallpaperItem;

/**
 * The home feed's thirteen lists, filled by BackgroundTask 11 and handed to listener.onResult.
 * Each parser reads one array of the feed; a missing key or field throws, which fails the load.
 */
public final class HomeDataLoader {
    public final ResultCallback listener;
    public final ArrayList todayGifs = new ArrayList();
    public final ArrayList latestGifs = new ArrayList();
    public final ArrayList mostViewedGifs = new ArrayList();
    public final ArrayList mostRatedGifs = new ArrayList();
    public final ArrayList goodMorningGifs = new ArrayList();
    public final ArrayList goodNightGifs = new ArrayList();
    public final ArrayList wallpapers = new ArrayList();
    public final ArrayList liveWallpapers = new ArrayList();
    public final ArrayList messages = new ArrayList();
    public final ArrayList festivalMessages = new ArrayList();
    public final ArrayList recentMessages = new ArrayList();
    public final ArrayList goodMorningMessages = new ArrayList();
    public final ArrayList goodNightMessages = new ArrayList();

    public HomeDataLoader(Context context, ResultCallback listener) {
        this.listener = listener;
    }

    /** GIF rows, with the fields of the GIF list feed. */
    public static void parseGifList(JSONObject feed, String key, ArrayList out) throws JSONException {
        JSONArray array = feed.getJSONArray(key);
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            out.add(new GifItem(o.getString("id"), o.getString("gif_image").replace(" ", "%20"),
                    o.getString("gif_imagethumb").replace(" ", "%20"), o.getString("total_views"),
                    o.getString("total_rate"), o.getString("rate_avg"), "", o.getString("gif_tags"),
                    Integer.parseInt(o.getString("vip"))));
        }
    }

    /** 4K photo or live rows, with the fields of the 4K list feed. */
    public static void parseWallpaperList(JSONObject feed, String key, ArrayList out) throws JSONException {
        JSONArray array = feed.getJSONArray(key);
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            out.add(new WallpaperItem(o.getString("image_id"), o.getString("image_name"), o.getString("image_url"),
                    o.getString("image_thumb_url"), o.getString("type"), o.getInt("view_count"),
                    o.getInt("download_count"), o.getInt("set_count"), o.getInt("share_count"), o.getInt("vip")));
        }
    }

    /** Message rows, each with a random dark colour as the message list gives them. */
    public static void parseMessageList(JSONObject feed, String key, ArrayList out) throws JSONException {
        JSONArray array = feed.getJSONArray(key);
        Random random = new Random();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            out.add(new MessageItem(o.getString("tags"), o.getString("author"), o.getString("mesg"), o.getString("mean"),
                    Color.argb(190, random.nextInt(191), random.nextInt(191), random.nextInt(191))));
        }
    }
}
