/*
 * Carries out the child side of Android nested scrolling for one view. It finds an ancestor that
 * agrees to take part, remembers it per input type, and forwards pre-scroll, scroll, fling and
 * stop events to it. Type 0 keeps its parent in touchParent and type 1 in nonTouchParent. sM
 * parents get the typed calls. Other parents are reached through static jr0 methods, and only for
 * type 0, with an AbstractMethodError from such a parent caught and ignored. startNestedScroll
 * must succeed first, and stopNestedScroll ends the scroll.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import java.util.Objects;

public final class ViewNestedScrollHelper {

    /**
     * Parent that accepted a type-0 scroll. Cleared by stopNestedScroll(0).
     */
    public ViewParent touchParent;
    /**
     * Gates startNestedScroll's search and every dispatch. stopNestedScroll and
     * hasNestedScrollParent ignore it.
     */
    public boolean isNestedScrollEnabled;
    /**
     * Scratch array used when a caller passes no consumed array. It is made on first need and
     * overwritten by each such call.
     */
    public int[] scrollOffset;
    public ViewParent nonTouchParent;
    public final View view;

    public ViewNestedScrollHelper(View view) {
        this.view = view;
    }

    /**
     * Flings only ever go to the type-0 parent. Returns false when the helper is disabled, has no
     * parent, or the parent lacks the method.
     */
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        if (isNestedScrollEnabled) {
            ViewParent parent = getNestedScrollParent(0);
            if (parent != null) {
                try {
                    return jr0.onNestedFling(parent, view, velocityX, velocityY, consumed);
                } catch (AbstractMethodError e) {
                    Objects.toString(parent);
                }
            }
        }
        return false;
    }

    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (isNestedScrollEnabled) {
            ViewParent parent = getNestedScrollParent(0);
            if (parent != null) {
                try {
                    return jr0.onNestedPreFling(parent, view, velocityX, velocityY);
                } catch (AbstractMethodError e) {
                    Objects.toString(parent);
                }
            }
        }
        return false;
    }

    public boolean dispatchNestedPreScroll(int dx,
                                           int dy, int[] consumed, int[] offsetInWindow, int type) {
        if (isNestedScrollEnabled) {
            ViewParent parent = getNestedScrollParent(type);
            if (parent != null) {
                // A zero move is not sent. A supplied offsetInWindow is then zeroed instead.
                if (dx != 0 || dy != 0) {
                    int startX = 0;
                    int startY = 0;
                    // The view's window position is read before and after the parent reacts, so
                    // offsetInWindow ends as the view's shift. For example, y going from 300 to
                    // 260 gives -40.
                    if (offsetInWindow != null) {
                        view.getLocationInWindow(offsetInWindow);
                        startX = offsetInWindow[0];
                        startY = offsetInWindow[1];
                    }
                    if (consumed == null) {
                        if (scrollOffset == null) {
                            scrollOffset = new int[2];
                        }
                        consumed = scrollOffset;
                    }
                    // Zeroed first, so the result reflects only what the parent consumes in this
                    // call.
                    consumed[0] = 0;
                    consumed[1] = 0;
                    // For type 1 a parent that is not sM is sent nothing, and consumed stays at 0.
                    if (parent instanceof sM) {
                        ((sM) parent).onNestedPreScroll(view, dx, dy, consumed, type);
                    } else if (type == 0) {
                        try {
                            jr0.onNestedPreScroll(parent, view, dx, dy, consumed);
                        } catch (AbstractMethodError e) {
                            Objects.toString(parent);
                        }
                    }
                    if (offsetInWindow != null) {
                        view.getLocationInWindow(offsetInWindow);
                        offsetInWindow[0] -= startX;
                        offsetInWindow[1] -= startY;
                    }
                    return consumed[0] != 0 || consumed[1] != 0;
                } else if (offsetInWindow != null) {
                    offsetInWindow[0] = 0;
                    offsetInWindow[1] = 0;
                }
            }
        }
        return false;
    }

    /**
     * Vertical-only shorthand with no window offset. The caller's consumed array is used as given,
     * not zeroed.
     */
    public void dispatchVerticalNestedScroll(int[] consumed,
                                             int dyConsumed, int dyUnconsumed, int type) {
        dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, null, type, consumed);
    }

    public boolean dispatchNestedScroll(int dxConsumed,
                                        int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        if (isNestedScrollEnabled) {
            ViewParent parent = getNestedScrollParent(type);
            if (parent != null) {
                if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                    int startX = 0;
                    int startY = 0;
                    if (offsetInWindow != null) {
                        view.getLocationInWindow(offsetInWindow);
                        startX = offsetInWindow[0];
                        startY = offsetInWindow[1];
                    }
                    // Only the internal scratch array is zeroed. A caller's array keeps its values
                    // and is added to.
                    if (consumed == null) {
                        if (scrollOffset == null) {
                            scrollOffset = new int[2];
                        }
                        consumed = scrollOffset;
                        consumed[0] = 0;
                        consumed[1] = 0;
                    }
                    // LayoutCallbacks parents write their own consumption. For any other parent,
                    // all unconsumed distance is counted as consumed before the call: with
                    // dyUnconsumed 15 and consumed [0, 0], consumed becomes [0, 15].
                    if (parent instanceof LayoutCallbacks) {
                        ((LayoutCallbacks) parent).onNestedScroll(view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
                    } else {
                        consumed[0] = consumed[0] + dxUnconsumed;
                        consumed[1] = consumed[1] + dyUnconsumed;
                        if (parent instanceof sM) {
                            ((sM) parent).onNestedScroll(view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
                        } else if (type == 0) {
                            try {
                                jr0.onNestedScroll(parent, view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
                            } catch (AbstractMethodError e) {
                                Objects.toString(parent);
                            }
                        }
                    }
                    if (offsetInWindow != null) {
                        view.getLocationInWindow(offsetInWindow);
                        offsetInWindow[0] = offsetInWindow[0] - startX;
                        offsetInWindow[1] = offsetInWindow[1] - startY;
                    }
                    // True whenever there was movement and a parent, whether or not the parent
                    // used any of it.
                    return true;
                } else if (offsetInWindow != null) {
                    offsetInWindow[0] = 0;
                    offsetInWindow[1] = 0;
                }
            }
        }
        return false;
    }

    /**
     * Types other than 0 and 1 have no parent, so every dispatch for them returns false.
     */
    public ViewParent getNestedScrollParent(int type) {
        switch (type) {
            case 0:
                return touchParent;
            case 1:
                return nonTouchParent;
        }
        return null;
    }

    public boolean hasNestedScrollParent(int type) {
        return getNestedScrollParent(type) != null;
    }

    /**
     * Returns true at once when a parent of this type is already held, even if the helper is
     * disabled. This makes repeated calls cheap.
     */
    public boolean startNestedScroll(int axes, int type) {
        if (hasNestedScrollParent(type)) {
            return true;
        }
        if (!isNestedScrollEnabled) {
            return false;
        }
        boolean result;
        View child = view;
        // Walks up from the direct parent. child tracks the ancestor on the path whose parent is
        // being asked, and the first parent that accepts ends the walk.
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof sM) {
                result = ((sM) parent).onStartNestedScroll(child, view, axes, type);
            } else if (type == 0) {
                try {
                    result = jr0.onStartNestedScroll(parent, child, view, axes);
                } catch (AbstractMethodError e) {
                    Objects.toString(parent);
                    result = false;
                }
            } else {
                result = false;
            }
            // An accepting parent is stored only for types 0 and 1. Any other type still gets the
            // accepted call and true, but nothing is kept.
            if (result) {
                if (type != 0) {
                    if (type == 1) {
                        nonTouchParent = parent;
                    }
                } else {
                    touchParent = parent;
                }
                if (parent instanceof sM) {
                    ((sM) parent).onNestedScrollAccepted(child, view, axes, type);
                } else if (type == 0) {
                    try {
                        jr0.onNestedScrollAccepted(parent, child, view, axes);
                    } catch (AbstractMethodError e) {
                        Objects.toString(parent);
                    }
                }
                return true;
            }
            // A parent that is not a View leaves child unchanged.
            if (parent instanceof View) {
                child = (View) parent;
            }
        }
        return false;
    }

    /**
     * Notifies the stored parent for this type and forgets it. Nothing happens if none is stored.
     */
    public void stopNestedScroll(int type) {
        ViewParent parent = getNestedScrollParent(type);
        if (parent != null) {
            if (parent instanceof sM) {
                ((sM) parent).onStopNestedScroll(view, type);
            } else if (type == 0) {
                try {
                    jr0.onStopNestedScroll(parent, view);
                } catch (AbstractMethodError e) {
                    Objects.toString(parent);
                }
            }
            if (type != 0) {
                if (type == 1) {
                    nonTouchParent = null;
                }
            } else {
                touchParent = null;
            }
        }
    }
}
