/*
 * Declares no members of its own; it only gives BaseListener a distinct type.
 */
package unnamed;

public interface BlendListener extends BaseListener {

}
