package unnamed;

import androidx.core.content.ContextCompat;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public abstract class ContextCompatHelper {
   public static Intent registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String permission, Handler handler, int flags) {
      // With flag bit 4 set and no permission, a permission from ContextCompat is used and the
      // flags are dropped. Otherwise only bit 1 is passed. Example: flags 5 with a permission
      // gives 1.
      return (flags & 4) != 0 && permission == null ? context.registerReceiver(broadcastReceiver, intentFilter, ContextCompat.obtainAndCheckReceiverPermission(context), handler) : context.registerReceiver(broadcastReceiver, intentFilter, permission, handler, flags & 1);
   }

   /**
    * startForegroundService needs API 26 or higher.
    */
   public static ComponentName startForegroundServiceCompat(Context context, Intent intent) {
      return context.startForegroundService(intent);
   }
}
