/*
 * Builds LoaderException messages for failed model-loader lookups: no loader for a model's class,
 * loaders found but none for this instance, or none for a model and data class pair.
 */
package unnamed;

import java.util.List;

public final class ModelLoaderException extends LoaderException {
    public ModelLoaderException(Object obj) {
        super("Failed to find any ModelLoaders registered for model class: " + String.valueOf(obj.getClass()));
    }

    public <M> ModelLoaderException(M m, List<ModelLoader> list) {
        super("Found ModelLoaders for model class: " + list + ", but none that handle this specific model instance: " + m);
    }

    public ModelLoaderException(Class<?> modelClass, Class<?> dataClass) {
        super("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
    }
}
