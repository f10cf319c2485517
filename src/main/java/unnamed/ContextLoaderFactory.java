/*
 * One object fills three roles: it opens and closes raw resources as InputStreams, builds a
 * DatabaseDecoder from a DatabaseConfig, and picks a ModelLoader in buildFetcher according to
 * type. The context given to the constructor is the one used for every loader and decoder it
 * creates.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;

public final class ContextLoaderFactory implements ResourceFetcher, ConnectivityProvider, DecoderFactory {
    public final int type;
    public final Context context;

    public ContextLoaderFactory(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public Decoder create(DatabaseConfig config) {
        Context context = this.context;
        MultiHolder callback = (MultiHolder) config.callback;
        if (callback != null) {
            if (context != null) {
                String name = (String) config.name;
                if (!TextUtils.isEmpty(name)) {
                    DatabaseConfig databaseConfig = new DatabaseConfig(context, name, callback, true);
                    Context context2 = (Context) databaseConfig.context;
                    MultiHolder callback2 = (MultiHolder) databaseConfig.callback;
                    return new DatabaseDecoder(context2, (String) databaseConfig.name, callback2, databaseConfig.noBackup);
                }
                throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
            }
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        throw new IllegalArgumentException("Must set a callback to create the configuration.");
    }

    @Override
    public Object openResource(Resources resources, int i, Resources.Theme theme) {
        // The theme argument is ignored, and the returned stream is meant to be released through
        // closeResource.
        return resources.openRawResource(i);
    }

    @Override
    public void closeResource(Object data) throws IOException {
        ((InputStream) data).close();
    }

    @Override
    public ModelLoader buildFetcher(AppStateManager appStateManager) {
        // Type 0 hands this object itself to ContextLoader. Type 1 delegates to
        // ResourceLoaderFactory. Any other value resolves an Integer-to-AssetFileDescriptor loader
        // from appStateManager.
        switch (this.type) {
            case 0:
                return new ContextLoader(this.context, this);
            case 1:
                return new ResourceLoaderFactory(this.context, 1);
            default:
                ModelLoader resolveOne = appStateManager.resolveOne(Integer.class, AssetFileDescriptor.class);
                return new ContextLoader(this.context, resolveOne);
        }
    }
}
