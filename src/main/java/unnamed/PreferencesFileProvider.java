/*
 * Supplies on demand the file behind a preferences DataStore, placed under the application's files
 * directory and named from the owning delegate's name.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class PreferencesFileProvider extends LambdaBase implements ComparableBase {

    final Context applicationContext;


    final DataStoreDelegate owner;

    public PreferencesFileProvider(Context context, DataStoreDelegate dataStoreDelegate) {
        super(0);
        this.applicationContext = context;
        this.owner = dataStoreDelegate;
    }

    /**
     * After non-null checks on the context and name, combines the name with the .preferences_pb
     * suffix, joins that with datastore/, and resolves it against the application context's files
     * directory.
     */
    @Override
    public final File invoke() {
        File preferencesFile;
        Context applicationContext = this.applicationContext;
        KotlinHelpers.checkParameterNotNull(applicationContext, "applicationContext");
        String str = this.owner.name;
        KotlinHelpers.checkValueNotNull(str, "name");
        String fileName = KotlinHelpers.concat(".preferences_pb", str);
        KotlinHelpers.checkValueNotNull(fileName, "fileName");
        preferencesFile = new File(applicationContext.getApplicationContext().getFilesDir(), KotlinHelpers.concat(fileName, "datastore/"));
        return preferencesFile;
    }
}
