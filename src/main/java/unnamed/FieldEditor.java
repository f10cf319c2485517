package unnamed;

/**
 * The infographic items editor (the items tab of the infographic sheet): its list can be reordered
 * by dragging, from dragStartPosition to dragEndPosition; the new order goes to editorListener.
 */
public class FieldEditor extends BaseFragment {
    public EditorListener2 editorListener;
    public int dragStartPosition;
    public int dragEndPosition;
    // The items list (MultiTypeAdapter mode 2), the infographic whose items it lists, and the add
    // button (hidden once the list holds TemplateState.maxValue items).
    public MultiTypeAdapter adapter;
    public Object stickerData;
    public android.view.View addButton;
    // Drags the list's rows by their handles (an ItemTouchHelper over TouchCallbackWrapper type 0).
    public androidx.recyclerview.widget.ItemTouchHelper itemTouchHelper;
    // The row being edited, whether its values changed, and the delete-confirmation click lock
    // (pending, released by runnable on handler).
    public int position;
    public boolean changed;
    public boolean pending;
    public android.os.Handler handler;
    public SwitchRunnable runnable;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            stickerData = getArguments().getSerializable("svg_sticker");
        }
    }

    /**
     * The infographic's rows, one line each (MultiTypeAdapter mode 2): a tapped row reaches this
     * editor through the adapter's dispatcher and opens its item sheet.
     */
    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(com.infographicmaker.R.layout.item_data_fragment, container, false);
        addButton = view.findViewById(com.infographicmaker.R.id.btnAddItem);
        CallbackDispatcher4 dispatcher = new CallbackDispatcher4(this, 0);
        adapter = new MultiTypeAdapter(2);
        adapter.options = ((StickerData2) stickerData).getItemData();
        adapter.context = dispatcher;
        adapter.items = dispatcher;
        androidx.recyclerview.widget.RecyclerView rows = view.findViewById(com.infographicmaker.R.id.rvItemData);
        rows.setAdapter(adapter);
        itemTouchHelper = new PageItemTouchHelper(new TouchCallbackWrapper(adapter, 0));
        itemTouchHelper.attachToRecyclerView(rows);
        // Add Item: the item sheet opens on an empty row, one entry per item field; its Save adds it.
        addButton.setOnClickListener(v -> {
            java.util.ArrayList<ItemData> row = new java.util.ArrayList<>();
            for (TextStyleSpec field : TemplateState.itemFields) {
                ItemData entry = new ItemData();
                entry.setKey(field.getKey());
                entry.setValue("");
                row.add(entry);
            }
            changed = true;
            applyItems(row);
        });
        return view;
    }

    /**
     * Opens the item sheet on one row's values with the template's item fields; its Save writes
     * them back at position, or adds them as a new row while changed is set.
     */
    public void applyItems(java.util.ArrayList items) {
        if (!AppUtils.isContextValid(activity) || !isAdded()) {
            return;
        }
        android.os.Bundle args = new android.os.Bundle();
        args.putSerializable("EXTRA_ITEM_DATA", items);
        args.putSerializable("EXTRA_ITEM_DATA_FIELD", TemplateState.itemFields);
        AddItemBottomSheet sheet = new AddItemBottomSheet();
        sheet.setArguments(args);
        sheet.itemHolder = new ConsentCallback(this, 0);
        sheet.show(getChildFragmentManager(), AddItemBottomSheet.class.getName());
    }
}
