/*
 * position starts at -1 and both flags start false.
 */
package unnamed;

public final class CursorState {
  public int position;
  public boolean done;
  public boolean flushed;

  public CursorState() {
    this.position = -1;
  }
}
