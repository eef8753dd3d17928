/*
 * Defines an abstract keyed stream whose subclasses implement reads and writes of booleans, ints,
 * strings, char sequences, byte arrays and Parcelables, with writeKey and seekKey taking an int
 * key. The three reflection caches arrive through the constructor and are kept as the very map
 * objects passed in, so streams built from the same maps see the same entries.
 */
package app.parcel;

import android.os.Parcelable;
import android.util.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of the keyed parcel streams: keeps the method and class caches that slices share, and declares
 * the keyed read and write operations.
 */
public abstract class ParcelStreamBase {

    public final ArrayMap<String, Method> writeMethods;
    public final ArrayMap<String, Method> readMethods;
    public final ArrayMap<String, Class> classes;

    /**
     * Stores the three maps by reference without copying; the fields are final, so the references
     * never change but the maps' entries can still be added to by any holder.
     */
    public ParcelStreamBase(ArrayMap<String, Method> writeMethods, ArrayMap<String, Method> readMethods, ArrayMap<String, Class> classes) {
        this.writeMethods = writeMethods;
        this.readMethods = readMethods;
        this.classes = classes;
    }

    public abstract void fixupLength();

    public abstract ParcelStreamBase slice();

    public abstract boolean readBoolean();

    public abstract byte[] readByteArray();

    public abstract CharSequence readCharSequence();

    public abstract boolean seekKey(int key);

    public abstract int readInt();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract String readString();

    public abstract void writeBoolean(boolean b);

    public abstract void writeByteArray(byte[] a);

    public abstract void writeCharSequence(CharSequence in);

    public abstract void writeKey(int key);

    public abstract void writeInt(int value);

    public abstract void writeString(String value);

    public abstract void writeParcelable(Parcelable value);
}
