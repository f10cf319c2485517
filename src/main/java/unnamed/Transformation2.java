/*
 * Turns a resource into a transformed resource under the given load options.
 */
package unnamed;

public interface Transformation2 {
    RecyclableResource transform(RecyclableResource resource, LoadOptions loadOptions);
}
