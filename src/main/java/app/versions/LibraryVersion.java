/*
 * Holds a library name and version as an immutable pair; equality and hashing use both fields, and
 * the constructor rejects a null version.
 */
package app.versions;

import util.QueryBuilder;

public final class LibraryVersion
{
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version)
    {
        this.libraryName = libraryName;
        // Checks version before assigning it, so the object is never built with a null version.
        if (version == null)
        {
            throw new NullPointerException("Null version");
        } else
        {
            this.version = version;
            return;
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (obj instanceof LibraryVersion)
        {
            LibraryVersion other = (LibraryVersion) obj;
            // Two instances are equal only when both the name and the version match.
            return libraryName.equals(other.libraryName) && version.equals(other.version);
        } else
        {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        // Combines both fields the way equals compares them, so equal instances get equal hashes.
        return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
    }

    @Override
    public final String toString()
    {
        return QueryBuilder.concat((new StringBuilder("LibraryVersion{libraryName=")).append(libraryName).append(", version="), version, "}");
    }
}
