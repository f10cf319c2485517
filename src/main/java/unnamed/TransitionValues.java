/*
 * Pairs a view with a map of named values captured for it. Two instances are equal when they hold
 * the same view object and equal maps, and the transitions list is ignored by equals and hashCode.
 * toString prints the view and one line per entry.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public final class TransitionValues {
    public final ArrayList transitions;
    public final HashMap<String, Object> values;
    public View view;

    public TransitionValues(View view) {
        this.values = new HashMap<>();
        this.transitions = new ArrayList();
        this.view = view;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TransitionValues) && this.view == ((TransitionValues) obj).view && this.values.equals(((TransitionValues) obj).values);
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal instances hash alike.
        return (this.view.hashCode() * 31) + this.values.hashCode();
    }

    @Override
    public final String toString() {
        String str = MiscUtils.concat(StringHelper.builderOf("TransitionValues@" + Integer.toHexString(hashCode()) + ":\n", "    view = ").append(this.view).append("\n").toString(), "    values:");
        for (String str2 : this.values.keySet()) {
            str = (str + "    " + str2 + ": " + this.values.get(str2) + "\n");
        }
        return str;
    }
}
