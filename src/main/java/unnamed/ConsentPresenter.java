package unnamed;

/**
 * Panel behind a ColorPickerAdapter of type 4 (reached through its ConsentCallback): listener is
 * told the picked colour (MultiClickListener kind 24).
 */
public class ConsentPresenter {
    public EditorListener2 listener;
}
