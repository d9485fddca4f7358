// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/** The measurement bundle store. */
public abstract class BundleDatabase {

    public Object measurement;

    public abstract void beginTransaction();

    public abstract void setTransactionSuccessful();

    public abstract void endTransaction();

    public abstract void ensureOpen();

    public abstract void ensureWritable();

    public abstract SQLiteDatabase writableDatabase();

    public abstract void requeue(List ids);

    public abstract void clear();
}
