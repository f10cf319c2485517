package unnamed;

import androidx.fragment.app.Fragment;

public final class TargetFragmentException extends FragmentViolation {
    public TargetFragmentException(Fragment fragment0) {
        // Rejects a null fragment before the message, which embeds the fragment's toString, is
        // built.
        NullChecks.checkParameterNotNull(fragment0, "fragment");
        super(fragment0, "Attempting to get target fragment from fragment " + fragment0);
    }
}
