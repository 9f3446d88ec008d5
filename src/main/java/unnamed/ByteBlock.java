/*
 * Holds a byte array with an integer format code and a compressed flag; the array is stored
 * without copying.
 */
package unnamed;

public final class ByteBlock {
    public final byte[] data;
    public final int format;
    public final boolean compressed;

    public ByteBlock(int format, byte[] data, boolean compressed) {
        this.format = format;
        this.data = data;
        this.compressed = compressed;
    }
}
