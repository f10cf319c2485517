/*
 * Android service that reports its own lifecycle to a LifecycleRegistry: each platform callback
 * hands the matching event to one dispatcher built in the constructor, and getLifecycle exposes
 * that registry to observers.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import androidx.lifecycle.LifecycleRegistry;

public abstract class LifecycleService extends Service implements LifecycleHolder {
   public final LifecycleDispatcher dispatcher;

   public LifecycleService() {
      Intrinsics.checkNotNullParameter(this, "provider");
      LifecycleDispatcher newDispatcher = new LifecycleDispatcher();
      newDispatcher.registry = new LifecycleRegistry(this);
     // Handler() binds to the looper of the constructing thread, which must have one or this
     // throws.
     newDispatcher.handler = new Handler();
      this.dispatcher = newDispatcher;
   }

   @Override
   public final Lifecycle getLifecycle() {
      // The cast relies on the constructor having stored a LifecycleRegistry.
      return (LifecycleRegistry) this.dispatcher.registry;
   }

   @Override
   public final IBinder onBind( Intent intent) {
      Intrinsics.checkNotNullParameter(intent, "intent");
      LifecycleEvent event = LifecycleEvent.ON_START;
      this.dispatcher.dispatch(event);
      // Binding clients receive no binder; the call only reports ON_START.
      return (IBinder)null;
   }

   @Override
   public void onCreate() {
      LifecycleEvent event = LifecycleEvent.ON_CREATE;
      this.dispatcher.dispatch(event);
      super.onCreate();
   }

   @Override
   public void onDestroy() {
      LifecycleEvent event = LifecycleEvent.ON_STOP;
      LifecycleDispatcher current = this.dispatcher;
      current.dispatch(event);
      // ON_STOP is sent before ON_DESTROY, and both go out before the platform's own teardown.
      current.dispatch(LifecycleEvent.ON_DESTROY);
      super.onDestroy();
   }

   @Override
   public final void onStart( Intent intent, int startId) {
      LifecycleEvent event = LifecycleEvent.ON_START;
      this.dispatcher.dispatch(event);
      super.onStart(intent, startId);
   }

   @Override
   public int onStartCommand( Intent intent, int flags, int startId) {
      // The platform's default implementation calls onStart, which is where ON_START is dispatched
      // for started services.
      return super.onStartCommand(intent, flags, startId);
   }
}
