/*
 * Renders a set of library versions into one string once, at construction, and keeps it together
 * with a handler.
 */
package app.versions;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionList
{
    public final String libraryVersions;
    public final DelegatingHandler listener;

    public LibraryVersionList(Set set, DelegatingHandler handler)
    {
        // Serialized once here, so later changes to the set do not change libraryVersions.
        libraryVersions = serialize(set);
        listener = handler;
    }

    // Joins the versions as "name/version" entries separated by single spaces.
    public static String serialize(Set set)
    {
        // Entries appear in the set's iteration order. For example, two entries give "a/1 b/2",
        // and an empty set gives "".
        StringBuilder stringbuilder = new StringBuilder();
        Iterator iterator = set.iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            LibraryVersion libraryversion = (LibraryVersion)iterator.next();
            stringbuilder.append(libraryversion.libraryName).append('/').append(libraryversion.version);
            // The space is added only when another entry follows, so the result has no trailing
            // separator.
            if (iterator.hasNext())
            {
                stringbuilder.append(' ');
            }
        } while (true);
        return stringbuilder.toString();
    }
}
