/*
 * Parcelable.Creator serving eight types, with kind choosing which one. createFromParcel rebuilds
 * an object from a Parcel, and newArray allocates a typed array, both switching on kind in the
 * same order. That shared order keeps the object type and the array element type matched for each
 * kind, including the default. Kinds 0 to 5 hand the parcel to the type's own constructor, reading
 * one int for Requirements. Kinds 6 and above decode a sparse array here from a count followed by
 * a key array and a value array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;

public final class MultiTypeParcelableCreator implements Parcelable.Creator {
    public final int kind;

    /**
     * No range check is made; any kind above 6, or below 0, acts as the sparse int array creator.
     */
    public MultiTypeParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // Requirements is rebuilt from a single int read from the parcel.
                return new Requirements(parcel.readInt());
            case 1:
                return new TrackGroup(parcel);
            case 2:
                return new TrackGroupArray(parcel);
            case 3:
                return new HlsTrackMetadataEntry(parcel);
            case 4:
                return new TrackSelectionParameters(parcel);
            case 5:
                return new ColorInfo(parcel);
            case 6:
                // The reads must follow the writer's order: size, then keys, then values. The
                // preallocated arrays must match the written lengths. For example, size 2 with
                // keys [5, 9] and values [true, false] gives {5: true, 9: false}. A repeated key
                // keeps the later value, and a negative size throws NegativeArraySizeException.
                int size = parcel.readInt();
                SparseBooleanArray parcelableSparseBooleanArray = new ParcelableSparseBooleanArray(size);
                int[] keys = new int[size];
                boolean[] values = new boolean[size];
                parcel.readIntArray(keys);
                parcel.readBooleanArray(values);
                for (int i = 0; i < size; i++) {
                    parcelableSparseBooleanArray.put(keys[i], values[i]);
                }
                return parcelableSparseBooleanArray;
            default:
                // Same layout as kind 6 but with int values; for example, size 1 with keys [3] and
                // values [42] gives {3: 42}.
                int size2 = parcel.readInt();
                SparseIntArray parcelableSparseIntArray = new ParcelableSparseIntArray(size2);
                int[] intKeys = new int[size2];
                int[] intValues = new int[size2];
                parcel.readIntArray(intKeys);
                parcel.readIntArray(intValues);
                for (int i2 = 0; i2 < size2; i2++) {
                    parcelableSparseIntArray.put(intKeys[i2], intValues[i2]);
                }
                return parcelableSparseIntArray;
        }
    }

    /**
     * The element type matches what createFromParcel returns for the same kind, defaults included,
     * and a negative length throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new Requirements[i];
            case 1:
                return new TrackGroup[i];
            case 2:
                return new TrackGroupArray[i];
            case 3:
                return new HlsTrackMetadataEntry[i];
            case 4:
                return new TrackSelectionParameters[i];
            case 5:
                return new ColorInfo[i];
            case 6:
                return new ParcelableSparseBooleanArray[i];
            default:
                return new ParcelableSparseIntArray[i];
        }
    }
}
