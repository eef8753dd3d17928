package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

/**
 * Stream class for parceling objects.
 *
 * <p>This class uses an instance of {@link android.os.Parcel} to store the serialized data and
 * writes every chunk of data behind its length and an integer key. When seeking, keys are
 * compared by their string representations.
 */
public class ParcelStream extends ParcelStreamBase {

    /** The Parcel instance this stream is reading/writing. */
    public final Parcel parcel;

    /** The offset of this stream's bounds in {@link #parcel}. */
    public final int startPosition;

    /** The end offset of this stream's bounds in {@link #parcel}. */
    public final int endPosition;

    /** The most recently-read key, for {@link #seekKey(int)}. */
    public int currentKey = -1;

    /**
     * Key of the chunk whose length header is still a placeholder; -1 means no chunk is open, so
     * fixupLength does nothing.
     */
    public int headerPosition = -1;

    public final String prefix;

    /**
     * Maps each written key to the parcel offset of its length header, so the header can be
     * patched once the chunk ends.
     */
    public final SparseIntArray positions = new SparseIntArray();

    public int readPosition = 0;

    /** Constructs a ParcelStream over the given Parcel, from its current position to its data size. */
    public ParcelStream(Parcel parcel) {
        // Bounds run from the parcel's current position to its data size, so a parcel already
        // partly read is streamed only from that point.
        this(
                parcel,
                parcel.dataPosition(),
                parcel.dataSize(),
                "",
                new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(),
                new ArrayMap<String, Class>());
    }

    public ParcelStream(
            Parcel parcel,
            int startPosition,
            int endPosition,
            String prefix,
            ArrayMap<String, Method> writeMethods,
            ArrayMap<String, Method> readMethods,
            ArrayMap<String, Class> classes) {
        super(writeMethods, readMethods, classes);

        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.readPosition = startPosition;
        this.prefix = prefix;
    }


    @Override
    public void fixupLength() {
        // Patches the open chunk's placeholder with its size, header included, then returns to the
        // end so later writes append. A key written twice keeps only its latest offset.
        if (headerPosition >= 0) {
            final int startPosition = positions.get(headerPosition);
            final int endPosition = parcel.dataPosition();

            parcel.setDataPosition(startPosition);
            // Example: header at offset 100, data ending at 132, stores 32, which seekKey adds to
            // step from one header to the next.
            parcel.writeInt(endPosition - startPosition);
            parcel.setDataPosition(endPosition);
        }
    }

    @Override public ParcelStreamBase slice() {
        return new ParcelStream(
                parcel,
                parcel.dataPosition(),
                readPosition == startPosition ? endPosition : readPosition,
                prefix + "  ",
                writeMethods,
                readMethods,
                classes);
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    /** Reads a byte array from the current key. */
    @Override
    public byte[] readByteArray() {
        // A length of -1 is what writeByteArray stores for null, and any negative length reads
        // back as null.
        int length = parcel.readInt();

        byte[] out = null;
        if (length >= 0) {
            out = new byte[length];
            parcel.readByteArray(out);
        }
        return out;
    }

    /** Reads a {@link CharSequence} of unknown type from this stream. */
    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }


    /**
     * Seek {@link #readPosition} to the specified key.
     *
     * @param key the key to seek to
     * @return true if the key was found, false otherwise
     */
    @Override
    public boolean seekKey(int key) {
        // Keys are assumed written in ascending string order, so seeking stops as soon as the
        // current key sorts after the target; "10" sorts before "9".
        while (readPosition < endPosition) {
            if (currentKey == key) {
                return true;
            } else if (("" + currentKey).compareTo("" + key) > 0) {
                return false;
            }

            // Each pass reads the header at readPosition, leaving the parcel just after it so the
            // chunk's data reads next.
            parcel.setDataPosition(readPosition);

            int keyLength = parcel.readInt();
            currentKey = parcel.readInt();

            // Skips by the patched chunk length; an unpatched zero here would never advance and
            // the loop would not end.
            readPosition += keyLength;
        }

        return currentKey == key;
    }

    @Override public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(ParcelStream.class.getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    /** Writes a boolean to the parcel. */
    @Override
    public void writeBoolean(boolean b) {
        parcel.writeInt(b ? 1 : 0);
    }

    /** Writes a byte array to the parcel. */
    @Override
    public void writeByteArray(byte[] a) {
        if (a != null) {
            parcel.writeInt(a.length);
            parcel.writeByteArray(a);
        } else {
            parcel.writeInt(-1);
        }
    }

    /**
     * Writes a {@link CharSequence} to the parcel using {@link TextUtils#writeToParcel}.
     */
    @Override
    public void writeCharSequence(CharSequence in) {
        TextUtils.writeToParcel(in, parcel, 0);
    }


    @Override public void writeKey(int key) {
        // Closes the previous chunk before starting a new one, so keys must be written in order
        // and the last chunk needs one more fixupLength call.
        fixupLength();

        headerPosition = key;
        positions.put(headerPosition, parcel.dataPosition());

        // Zero stands in for the length until fixupLength writes the real one.
        parcel.writeInt(0);
        parcel.writeInt(key);
    }

    @Override public void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override public void writeString(String value) {
        this.parcel.writeString(value);
    }

    @Override public void writeParcelable(Parcelable value) {
        this.parcel.writeParcelable(value, 0);
    }


}
