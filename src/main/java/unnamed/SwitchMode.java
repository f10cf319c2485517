package unnamed;

/**
 * Enum for different switch modes
 */
public enum SwitchMode {
    /**
     * Declaration order fixes the ordinals: On is 0, Off is 1 and Auto is 2.
     */
    On,
    Off,
    Auto,
}
