// Stand-in for Glide internals (package-private in Glide 4.11): only the members the copied Glide code uses.
package reader;

import java.io.IOException;

/** Glide's image header stream reader. */
public interface ByteReader {

    int readUnsignedShort() throws IOException;

    short readUnsignedByte() throws IOException;

    int readFully(int length, byte[] buffer) throws IOException;

    long skip(long count) throws IOException;
}
