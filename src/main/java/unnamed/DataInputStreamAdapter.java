/*
 * Reads primitive values and strings from an in-memory byte array through a DataInputStream,
 * exposing them as Guava's ByteArrayDataInput so callers need not handle checked IOException.
 * Every method delegates to the one stream, so each call advances a shared read position, and
 * values must be read in the order they were written. Running out of bytes surfaces as an
 * unchecked IllegalStateException wrapping the EOFException. readByte alone maps any other
 * IOException to AssertionError instead.
 */
package unnamed;

import com.google.common.io.ByteArrayDataInput;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

public final class DataInputStreamAdapter implements ByteArrayDataInput {
    /**
     * Public and shared by every read method; reading from it directly also moves the position
     * that this adapter's methods see.
     */
    public final DataInputStream dataStream;

    public DataInputStreamAdapter(ByteArrayInputStream byteArrayInputStream) {
        this.dataStream = new DataInputStream(byteArrayInputStream);
    }

    @Override
    public final boolean readBoolean() {
        try {
            return this.dataStream.readBoolean();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final byte readByte() {
        // Separates end of data, an expected outcome, from other I/O failures, which a
        // ByteArrayInputStream source does not raise on read, so they are treated as impossible.
        try {
            return this.dataStream.readByte();
        } catch (EOFException e) {
            throw new IllegalStateException(e);
        } catch (IOException e2) {
            throw new AssertionError(e2);
        }
    }

    @Override
    public final char readChar() {
        try {
            return this.dataStream.readChar();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final double readDouble() {
        try {
            return this.dataStream.readDouble();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final float readFloat() {
        try {
            return this.dataStream.readFloat();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override // com.google.common.io.ByteArrayDataInput
    public final void readFully(byte[] bArr) {
        try {
            this.dataStream.readFully(bArr);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final int readInt() {
        // Multi-byte reads are big-endian: the bytes 00 00 01 02 give 258.
        try {
            return this.dataStream.readInt();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final String readLine() {
        try {
            // Returns null when no bytes remain instead of throwing, unlike the fixed-size reads.
            return this.dataStream.readLine();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final long readLong() {
        try {
            return this.dataStream.readLong();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final short readShort() {
        try {
            return this.dataStream.readShort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final String readUTF() {
        try {
            // Expects a two-byte length prefix followed by modified UTF-8 data, as written by
            // DataOutputStream.writeUTF.
            return this.dataStream.readUTF();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final int readUnsignedByte() {
        try {
            return this.dataStream.readUnsignedByte();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final int readUnsignedShort() {
        try {
            return this.dataStream.readUnsignedShort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final int skipBytes(int i) {
        try {
            // May skip fewer than i bytes when the data ends early, and returns the count actually
            // skipped rather than failing.
            return this.dataStream.skipBytes(i);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override // com.google.common.io.ByteArrayDataInput
    public final void readFully(byte[] bArr, int i, int i2) {
        try {
            this.dataStream.readFully(bArr, i, i2);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
