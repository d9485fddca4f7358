// Stand-in for Firebase components internals (not available here): only the members the copied SDK code calls.
package app.usage;

import android.content.Context;

import java.util.Set;

import app.inject.Provider;

public final class UsageReporter {

    public UsageReporter(Context context, String name, Set consumers, Provider userAgent) {
    }
}
