/*
 * Parcelable creator that rebuilds a NativeMAdDetails through its Parcel constructor and makes
 * typed arrays for the framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.mad.model.NativeMAdDetails;

public final class NativeMAdDetailsCreator implements Parcelable.Creator<NativeMAdDetails> {

    public NativeMAdDetailsCreator(int kind) {
    }

    @Override
    public NativeMAdDetails createFromParcel(Parcel source) {
        return new NativeMAdDetails(source);
    }

    @Override
    public NativeMAdDetails[] newArray(int size) {
        // The slots start as null for the framework to fill.
        return new NativeMAdDetails[size];
    }
}
