/*
 * A Parcelable value object for one gallery album, so it can be passed in a Bundle. writeToParcel
 * and CREATOR must keep the same field order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A gallery album (media bucket), passed to the image loader under "ARGS_ALBUM". The "Recent"
 * album is no real bucket: it covers every image.
 */
public class AlbumConstants implements Parcelable {
    /**
     * The three names share one id value, so a comparison against any of them matches the same
     * album.
     */
    public static final String RECENT_ALBUM_ID = "-1";
    public static final String RECENT = RECENT_ALBUM_ID;
    public static final String ALBUM_ID_ALL = RECENT_ALBUM_ID;

    public static final Creator<AlbumConstants> CREATOR = new Creator<AlbumConstants>() {
        @Override
        public AlbumConstants createFromParcel(Parcel in) {
            // Reads the fields in the exact order writeToParcel writes them: id, coverId,
            // displayName, count, coverPath, mediaType. Reordering either side swaps values
            // between same-typed fields.
            return new AlbumConstants(in.readString(), in.readLong(), in.readString(), in.readLong(), in.readString(), in.readString());
        }

        @Override
        public AlbumConstants[] newArray(int size) {
            return new AlbumConstants[size];
        }
    };

    public final String id;
    public final long coverId;
    public final String displayName;
    public final long count;
    public final String coverPath;
    public final String mediaType;

    public AlbumConstants(String id, long coverId, String displayName, long count, String coverPath, String mediaType) {
        this.id = id;
        this.coverId = coverId;
        this.displayName = displayName;
        this.count = count;
        this.coverPath = coverPath;
        this.mediaType = mediaType;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeLong(coverId);
        dest.writeString(displayName);
        dest.writeLong(count);
        dest.writeString(coverPath);
        dest.writeString(mediaType);
    }
}
