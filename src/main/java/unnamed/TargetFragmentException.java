/*
 * Reports a FragmentViolation for reading a fragment's target fragment. The fragment is
 * null-checked in a static helper, so the check runs inside the super call's argument before the
 * superclass receives it.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class TargetFragmentException extends FragmentViolation {
    public TargetFragmentException(Fragment fragment0) {
        super(checkedFragment(fragment0), "Attempting to get target fragment from fragment " + fragment0);
    }

    private static Fragment checkedFragment(Fragment fragment0) {
        NullChecks.checkParameterNotNull(fragment0, "fragment");
        return fragment0;
    }
}
