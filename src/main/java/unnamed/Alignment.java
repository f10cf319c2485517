/*
 * Lists the alignment choices: none, each edge, baseline, and centring on either or both axes.
 */
package unnamed;

public enum Alignment {
    NONE, LEFT, TOP, RIGHT, BOTTOM, BASELINE, CENTER, CENTER_X, CENTER_Y;

    Alignment() {
    }
}
