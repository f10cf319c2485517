/*
 * Marker interface extending ResourceLoader with no members of its own.
 */
package unnamed;

public interface KeyedResourceLoader extends ResourceLoader
{}
