/*
 * Declares no members of its own and only extends FunctionFlags.
 */
package unnamed;

public interface ImagePickerCallback extends FunctionFlags {
}
