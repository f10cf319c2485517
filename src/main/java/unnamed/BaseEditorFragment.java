/*
 * Abstract base adding one shared editorView field to BaseContentFragment.
 */
package unnamed;

public abstract class BaseEditorFragment extends BaseContentFragment {
    public EditorView editorView;
}
