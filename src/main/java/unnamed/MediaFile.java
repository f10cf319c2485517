/*
 * Holds one media entry's metadata and carries it between Android components as a Parcelable.
 * Equality and hashing both come from getKey, which joins queryUri, originalPath, mimeType and
 * size, so two entries with the same key are equal even when id, title or selection differ.
 * getExtension and toString derive display text from the MIME type and the size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Locale;

public class MediaFile implements Parcelable {
  /**
   * Rebuilds instances through the Parcel constructor, which Android requires of every Parcelable.
   */
  public static final Parcelable.Creator<MediaFile> CREATOR = new Parcelable.Creator<MediaFile>() {
    @Override public MediaFile createFromParcel(Parcel in) {
      return new MediaFile(in);
    }

    @Override public MediaFile[] newArray(int size) {
      return new MediaFile[size];
    }
  };

  public long id;
  public String queryUri;
  public String originalPath;
  public String mimeType;
  public long size;
  public String title;
  public Date dateAdded;
  public String type;
  public String bucket;
  public boolean selected;
  public String thumbnailPath;
  public int mediaType;

  public String label = "";

  public MediaFile() {
  }

  /**
   * Takes the subtype after the slash: image/png gives .png and image/svg+xml gives .svg+xml; a
   * wildcard subtype, a missing slash or a null type gives an empty string.
   */
  public String getExtension() {
    if (mimeType != null) {
      String[] split = mimeType.split("/");
      if (split.length >= 2 && !split[1].equals("*")) {
        return "." + split[1];
      }
    }
    return "";
  }

  /**
   * Null fields appear as the text null in the key, so entries with the same null fields still
   * compare equal.
   */
  public String getKey() {
    return queryUri + ":" + originalPath + ":" + mimeType + ":" + size;
  }

  @Override public boolean equals(Object o) {
    if (!(o instanceof MediaFile)) {
      return false;
    }
    MediaFile other = (MediaFile) o;
    return getKey().equals(other.getKey());
  }

  @Override public int hashCode() {
    return getKey().hashCode();
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public String toString() {
    String humanReadableByteCount;
    // Sizes from 1024 up use binary units, with exp choosing the letter at exp - 1 in KMGTPE: 1536
    // gives exp 1, prefix K and 1.5 KB.
    if (size < 1024) {
      humanReadableByteCount = size + " B";
    } else {
      int exp = (int) (Math.log(size) / Math.log(1024));
      String pre = String.valueOf("KMGTPE".charAt(exp - 1));
      humanReadableByteCount =
          String.format(Locale.ENGLISH, "%.1f %sB", size / Math.pow(1024, exp), pre);
    }
    return "Type: "
        + type
        + ", QueryUri: "
        + queryUri
        + ", Original Path: "
        + originalPath
        + ", MimeType: "
        + mimeType
        + ", Size: "
        + humanReadableByteCount;
  }

  /**
   * The Parcel constructor reads fields back in this same sequence; adding or moving a field means
   * changing both sides.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id);
    dest.writeString(queryUri);
    dest.writeString(originalPath);
    dest.writeString(mimeType);
    dest.writeLong(size);
    dest.writeString(title);
    dest.writeLong(dateAdded.getTime());
    dest.writeString(type);
    dest.writeString(bucket);
    dest.writeInt(selected ? 1 : 0);
    dest.writeString(thumbnailPath);
    dest.writeInt(mediaType);
    dest.writeString(label);
  }

  public MediaFile(Parcel in) {
    this.id = in.readLong();
    this.queryUri = in.readString();
    this.originalPath = in.readString();
    this.mimeType = in.readString();
    this.size = in.readLong();
    this.title = in.readString();
    this.dateAdded = new Date(in.readLong());
    this.type = in.readString();
    this.bucket = in.readString();
    this.selected = in.readByte() != 0;
    this.thumbnailPath = in.readString();
    this.mediaType = in.readInt();
    this.label = in.readString();
  }
}
