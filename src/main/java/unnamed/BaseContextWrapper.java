/*
 * Abstract RecordFilter base that declares no members of its own.
 */
package unnamed;

public abstract class BaseContextWrapper implements RecordFilter {
}
