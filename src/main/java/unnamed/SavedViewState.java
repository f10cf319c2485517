/*
 * View state that writes label, scale, enabled, tag, width and height to a Parcel after the
 * superclass state. The Parcel constructor reads them back in exactly that order, so both lists
 * must change together. alignment is not written and comes back as 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SavedViewState extends View.BaseSavedState {
  /**
   * The Parcelable framework finds this field by name to rebuild the state from a Parcel.
   */
  public static final Parcelable.Creator<SavedViewState> CREATOR = new SavedStateCreator(13);

  public int alignment;

  public String tag;
  public float scale;
  public boolean enabled;
  public int width;
  public int height;
  public String label;

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(label);
    dest.writeFloat(scale);
    // Stored as 1 or 0 because it is read back as "not zero".
    dest.writeInt(enabled ? 1 : 0);
    dest.writeString(tag);
    dest.writeInt(width);
    dest.writeInt(height);
  }

  /**
   * Reads the fields in the same order writeToParcel wrote them; a mismatch shifts every later
   * field.
   */
  public SavedViewState(Parcel in) {
    super(in);
    label = in.readString();
    scale = in.readFloat();
    enabled = in.readInt() != 0;
    tag = in.readString();
    width = in.readInt();
    height = in.readInt();
  }

  /**
   * Used when saving: the fields keep their defaults (null, 0, false) until the caller sets them.
   */
  public SavedViewState(Parcelable parcelable) {
    super(parcelable);
  }
}
