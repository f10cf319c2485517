/*
 * Wraps a Bundle as a Parcelable: writeToParcel writes it with writeBundle, and the Parcel
 * constructor reads it back, attaching the given class loader when one is supplied.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcel implements Parcelable {
    public static final Parcelable.Creator<BundleParcel> CREATOR = new ParcelableCreator(2);
    public final Bundle bundle;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(this.bundle);
    }

    public BundleParcel(Bundle bundle) {
        this.bundle = bundle;
    }

    public BundleParcel(Parcel parcel, ClassLoader loader) {
        this.bundle = parcel.readBundle();
        // readBundle yields null when a null bundle was written, so both checks keep
        // setClassLoader from being called on null.
        if (loader != null && this.bundle != null) {
            this.bundle.setClassLoader(loader);
        }
    }
}
