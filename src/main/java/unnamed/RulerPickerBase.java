package unnamed;

/**
 * The app's own horizontal ruler picker as a ScrollContainer's host.
 */
public interface RulerPickerBase {
}
