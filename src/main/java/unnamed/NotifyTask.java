/*
 * Stores one notification post so it can be sent later over an INotificationSideChannel. send
 * passes the package name, id, tag and notification in that order and lets RemoteException
 * propagate. toString leaves out the notification.
 */
package unnamed;

import android.app.Notification;
import android.os.RemoteException;
import android.support.v4.app.INotificationSideChannel;

public final class NotifyTask {
    public final String packageName;
    public final int id;
    public final String tag;
    public final Notification notification;

    public NotifyTask(String packageName, int id, Notification notification) {
        this.packageName = packageName;
        this.id = id;
        // The only constructor always sets the tag to null, so every send is untagged.
        this.tag = null;
        this.notification = notification;
    }

    @Override
    public final String toString() {
        return "NotifyTask[" + "packageName:" + this.packageName + ", id:" + this.id + ", tag:" + this.tag + "]";
    }

    public final void send(INotificationSideChannel iNotificationSideChannel) throws RemoteException {
        iNotificationSideChannel.notify(this.packageName, this.id, this.tag, this.notification);
    }
}
