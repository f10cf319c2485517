/*
 * Holds a context, an integer id and a constraints tracker built with the dispatcher's c field;
 * loading the class passes the tag string "ConstraintsCmdHandler" to xH.g.
 */
package unnamed;

import android.content.Context;

public final class ConstraintsCmdHandler {

    public static final int DEFAULT_FLAGS = 0;
    public final int id;
    public final Context context;
    public final WorkConstraintsTracker constraintsTracker;

    static {
        xH.g("ConstraintsCmdHandler");
    }

    public ConstraintsCmdHandler(Context context, int i, CommandDispatcher systemAlarmDispatcher) {
        this.context = context;
        this.id = i;
        this.constraintsTracker = new WorkConstraintsTracker(context, systemAlarmDispatcher.c, null);
    }
}
