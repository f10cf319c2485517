/*
 * Produces a value on each get call, chosen by kind. Kind 0 casts arg to String and passes it to
 * ComponentDiscovery.a. Any other kind casts arg to FirebaseApp and passes it to
 * FirebaseInstallations.e, so arg must match the type its kind expects or get throws a
 * ClassCastException.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class FirebaseComponentProvider implements Provider {
    public final int kind;
    public final Object arg;

    public FirebaseComponentProvider(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ComponentDiscovery.a((String) this.arg);
            default:
                return FirebaseInstallations.e((FirebaseApp) this.arg);
        }
    }
}
