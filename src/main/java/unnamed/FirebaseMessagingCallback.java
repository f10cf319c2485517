/*
 * Adapts FirebaseMessaging to a new-token listener and a task success listener by forwarding to
 * its static methods. onNewToken always goes to d, whatever kind is. onSuccess goes to a when kind
 * is 1, and to j otherwise.
 */
package unnamed;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingCallback
        implements FirebaseInstanceIdInternal.NewTokenListener, OnSuccessListener {

    /**
     * kind decides only which method onSuccess calls and how its result is cast: Void for 1,
     * CloudMessage for any other value.
     */
    public final int kind;
    public final FirebaseMessaging messaging;

    public FirebaseMessagingCallback(FirebaseMessaging messaging, int kind) {
        this.kind = kind;
        this.messaging = messaging;
    }

    @Override
    public void onNewToken(String token) {
        FirebaseMessaging.d(messaging, token);
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 1:
                FirebaseMessaging.a(messaging, (Void) result);
                break;
            default:
                FirebaseMessaging.j(messaging, (CloudMessage) result);
                break;
        }
    }
}
