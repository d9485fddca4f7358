/*
 * Wraps one SQLite database, built by onCreate the first time it is opened, and offers small add,
 * check, remove and list helpers over its six tables. Writes call getWritableDatabase and reads
 * call getReadableDatabase each time. Every column is declared TEXT, so numbers such as vip are
 * stored as text and parsed back when rows are read. GIF favourites are added through a
 * BackgroundTask, while HD wallpaper rows are inserted directly by addWallpaper into whichever
 * table is named.
 */
package app.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;

import app.wallpaper.BackgroundTask;
import model.Category;
import model.GifItem;
import model.HdWallpaperItem;

/**
 * The app's SQLite store: GIF favourites (gif), HD wallpaper favourites (fav), the offline copies
 * of the latest and category lists (latest, catlist), HD categories (cat) and the about text
 * (about). A bare id names a GIF; HD wallpaper favourites are looked up by their item (or
 * isLiked).
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Shared leading columns of fav, latest and catlist. The string ends in a comma and a space,
     * so each CREATE statement must append the last column (vip or itemvip).
     */
    private static final String WALLPAPER_COLUMNS = "pid TEXT, cid TEXT, cname TEXT, img TEXT, img_thumb TEXT, views TEXT,"
            + " total_rate TEXT, avg_rate TEXT, total_download TEXT, tags TEXT, ";

    public DatabaseHelper(Context context) {
        // Database file gallery.db, no cursor factory, schema version 1; onUpgrade is empty, so
        // raising the version runs no table changes.
        super(context, "gallery.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE gif (gid TEXT, image TEXT, views TEXT, total_rate TEXT, avg_rate TEXT,"
                + " total_download TEXT, tags TEXT, vip TEXT)");
        db.execSQL("CREATE TABLE fav (" + WALLPAPER_COLUMNS + "vip TEXT)");
        db.execSQL("CREATE TABLE latest (" + WALLPAPER_COLUMNS + "vip TEXT)");
        // catlist names its last column itemvip rather than vip; addWallpaper picks the column
        // name by table to match.
        db.execSQL("CREATE TABLE catlist (" + WALLPAPER_COLUMNS + "itemvip TEXT)");
        db.execSQL("CREATE TABLE cat (cid TEXT, cname TEXT, img TEXT, tot_wall TEXT)");
        // desc is quoted because it is an SQL keyword, the same one used in ORDER BY ... DESC.
        db.execSQL("CREATE TABLE about (name TEXT, logo TEXT, \"desc\" TEXT, version TEXT, author TEXT, contact TEXT,"
                + " email TEXT, website TEXT, privacy TEXT, developed TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Creates the database and its tables on the first run; later runs find them in place. */
    public void prepareDatabase() throws IOException {
        // Opening the writable database is what triggers onCreate when the file does not exist
        // yet; the returned handle itself is not needed.
        getWritableDatabase();
    }

    /**
     * Runs one statement with no bound arguments and no result; execSql and execute below only
     * forward here.
     */
    public void executeSql(String sql) {
        getWritableDatabase().execSQL(sql);
    }

    public void execSql(String sql) {
        executeSql(sql);
    }

    public void execute(String sql) {
        executeSql(sql);
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor rawQuery(String sql) {
        return getReadableDatabase().rawQuery(sql, null);
    }

    public void addFavorite(GifItem item) {
        // The insert happens inside BackgroundTask kind 27, on the calling thread, because run is
        // called directly rather than through an executor.
        new BackgroundTask(27, this, item).run();
    }

    public void addLike(GifItem item) {
        addFavorite(item);
    }

    public boolean isFavorite(String gid) {
        return exists("gif", "gid", gid);
    }

    public void removeFavorite(String gid) {
        // Deletes every gif row with this gid, duplicates included.
        getWritableDatabase().delete("gif", "gid = ?", new String[]{gid});
    }

    public void removeLike(String gid) {
        removeFavorite(gid);
    }

    public void addFavorite(HdWallpaperItem item) {
        addWallpaper("fav", item);
    }

    /**
     * Matches on pid only, the same key that removeFavorite uses.
     */
    public boolean isFavorite(HdWallpaperItem item) {
        return isLiked(item.pid);
    }

    public boolean isLiked(String pid) {
        return exists("fav", "pid", pid);
    }

    public void removeFavorite(HdWallpaperItem item) {
        getWritableDatabase().delete("fav", "pid = ?", new String[]{item.pid});
    }

    /** Stores an HD wallpaper row in fav, latest or catlist. */
    public void addWallpaper(String table, HdWallpaperItem item) {
        ContentValues values = new ContentValues();
        values.put("pid", item.pid);
        values.put("cid", item.cid);
        values.put("cname", item.cname);
        values.put("img", item.img);
        values.put("img_thumb", item.imgThumb);
        values.put("views", item.views);
        values.put("total_rate", item.totalRate);
        values.put("avg_rate", item.avgRate);
        values.put("total_download", item.totalDownload);
        values.put("tags", item.tags);
        // vip is stored as its decimal text, for example 1 becomes "1", which getItems turns back
        // with Integer.parseInt.
        values.put(table.equals("catlist") ? "itemvip" : "vip", String.valueOf(item.vip));
        // Nothing checks for an existing pid, so adding the same item twice gives two rows;
        // removeFavorite then deletes both.
        getWritableDatabase().insert(table, null, values);
    }

    public void addCategory(Category category) {
        ContentValues values = new ContentValues();
        values.put("cid", category.id);
        values.put("cname", category.name);
        values.put("img", category.url);
        // Category.tag fills the tot_wall column.
        values.put("tot_wall", category.tag);
        getWritableDatabase().insert("cat", null, values);
    }

    /** The GIF favourites, oldest first. */
    public ArrayList getFavorites() {
        // Rows come back in plain SELECT order, and the stored image text is passed for both image
        // arguments of GifItem.
        ArrayList list = new ArrayList();
        Cursor c = getReadableDatabase().rawQuery("SELECT * FROM gif", null);
        while (c.moveToNext()) {
            String image = text(c, "image");
            list.add(new GifItem(text(c, "gid"), image, image, text(c, "views"), text(c, "total_rate"), text(c, "avg_rate"),
                    text(c, "total_download"), text(c, "tags"), Integer.parseInt(text(c, "vip"))));
        }
        c.close();
        return list;
    }

    /** The HD wallpaper rows of fav or latest; order "views" or "rate" sorts by that count, highest first. */
    public ArrayList getItems(String table, String order) {
        // Example: with order "views", the values "120" and "95" are compared as numbers, so 120
        // comes first, where a text sort would put "95" first; any other order value adds no ORDER
        // BY.
        String sort = order.equals("views") ? " ORDER BY CAST(views AS INTEGER) DESC"
                : order.equals("rate") ? " ORDER BY CAST(avg_rate AS REAL) DESC" : "";
        ArrayList list = new ArrayList();
        // table is concatenated into the SQL rather than bound, so it must be an exact table name.
        Cursor c = getReadableDatabase().rawQuery("SELECT * FROM " + table + sort, null);
        while (c.moveToNext()) {
            list.add(new HdWallpaperItem(text(c, "pid"), text(c, "cid"), text(c, "cname"), text(c, "img"), text(c, "img_thumb"),
                    text(c, "views"), text(c, "total_rate"), text(c, "avg_rate"), text(c, "total_download"), text(c, "tags"),
                    Integer.parseInt(text(c, "vip"))));
        }
        c.close();
        return list;
    }

    private boolean exists(String table, String column, String id) {
        // The id is bound as an argument, while table and column are always literals from this
        // class; moveToFirst is true when at least one row matches.
        Cursor c = getReadableDatabase().rawQuery("SELECT 1 FROM " + table + " WHERE " + column + " = ?", new String[]{id});
        boolean found = c.moveToFirst();
        c.close();
        return found;
    }

    private static String text(Cursor c, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent, rather
        // than reading index -1.
        return c.getString(c.getColumnIndexOrThrow(column));
    }
}
