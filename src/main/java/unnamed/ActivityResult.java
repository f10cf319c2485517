/*
 * Wraps an activity's result code and optional Intent as an immutable Parcelable. writeToParcel
 * writes the code, then a 0 or 1 presence flag, then the Intent if there is one. The Parcel
 * constructor reads them back in that same order, so both sides must change together.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityResult implements Parcelable {
    public final int resultCode;
    public final Intent data;

    public static final Parcelable.Creator<ActivityResult> CREATOR =
            new ParcelableCreators(1);

    public ActivityResult(int resultCode, @Nullable Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ActivityResult{resultCode=");
        // Only the two standard codes get names; any other code, such as RESULT_FIRST_USER, prints
        // as its number.
        switch (resultCode) {
            case Activity.RESULT_CANCELED:
                sb.append("RESULT_CANCELED");
                break;
            case Activity.RESULT_OK:
                sb.append("RESULT_OK");
                break;
            default:
                sb.append(resultCode);
        }
        sb.append(", data=").append(data);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        dest.writeInt(resultCode);
        final Intent intent = data;
        // The flag lets a null Intent make the round trip: the reader sees 0 and skips
        // Intent.CREATOR.
        dest.writeInt(intent == null ? 0 : 1);
        if (intent != null) {
            intent.writeToParcel(dest, flags);
        }
    }

    public ActivityResult(@NonNull final Parcel in) {
        resultCode = in.readInt();
        data = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
    }
}
