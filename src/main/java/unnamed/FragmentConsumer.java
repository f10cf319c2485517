/*
 * Forwards one value to a FragmentManager, with the mode set at construction choosing the cast and
 * the manager method that receives it. Each branch acts only when J() returns true, and each
 * passes false as its flag.
 */
package unnamed;

import android.content.res.Configuration;

public final class FragmentConsumer implements Consumer2 {
    /**
     * Mode 0 expects a Configuration, 1 an Integer, 2 a StateChange, and any other mode a
     * ConfigChange. A value of the wrong type throws ClassCastException.
     */
    public final int mode;
    public final androidx.fragment.app.FragmentManager fragment;

    public FragmentConsumer(androidx.fragment.app.FragmentManager fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object info) {
        switch (this.mode) {
            case 0:
                Configuration configuration = (Configuration) info;
                androidx.fragment.app.FragmentManager fragment0 = this.fragment;
                if (fragment0.J()) {
                    fragment0.h(false, configuration);
                    return;
                }
                return;
            case 1:
                Integer integer = (Integer) info;
                androidx.fragment.app.FragmentManager fragment1 = this.fragment;
                if (fragment1.J()) {
                    // Only the value 80 triggers l(false), and every other integer is ignored.
                    if (integer.intValue() == 80) {
                        fragment1.l(false);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                StateChange stateChange = (StateChange) info;
                androidx.fragment.app.FragmentManager fragment2 = this.fragment;
                if (fragment2.J()) {
                    fragment2.m(stateChange.value, false);
                    return;
                }
                return;
            // Every mode outside 0 to 2, such as 3 or -1, lands here.
            default:
                ConfigChange configChange = (ConfigChange) info;
                androidx.fragment.app.FragmentManager fragment3 = this.fragment;
                if (fragment3.J()) {
                    fragment3.r(configChange.value, false);
                    return;
                }
                return;
        }
    }
}
