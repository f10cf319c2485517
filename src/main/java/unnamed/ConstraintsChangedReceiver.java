/*
 * Broadcast receiver that, on every broadcast, logs at debug level and starts SystemAlarmService
 * with the action ACTION_CONSTRAINTS_CHANGED. The static block creates its log tag once, when the
 * class loads.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

public abstract class ConstraintsChangedReceiver extends BroadcastReceiver {
    public static final int version = 0;

    static {
        PageTransformer.createTag("ConstraintProxy");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        PageTransformer logger = PageTransformer.get();
        String.format("onReceive : %s", intent);
        logger.debug();
        int value = AlarmCommandHandler.value;

        Intent intent2 = new Intent(context, SystemAlarmService.class);
        intent2.setAction("ACTION_CONSTRAINTS_CHANGED");
        context.startService(intent2);
    }
}
