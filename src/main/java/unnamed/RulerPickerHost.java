package unnamed;

/**
 * The horizontal drawing ruler that owns a ScrollContainer; told when its scrolling stops.
 */
public interface RulerPickerHost {
}
