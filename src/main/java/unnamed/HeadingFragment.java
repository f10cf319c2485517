/*
 * Fragment that edits a list of heading items and their text-style fields in a RecyclerView.
 * onCreate fills headingData and headingFields from clones of the argument lists, and onCreateView
 * finds the list and the save button. onViewCreated registers this fragment on the shared
 * PictogramConfig and builds the InputItemAdapter. A picked icon lands in onIconPicked, which
 * applies it to pendingHeading and refreshes pendingPosition, while saving hands headingData to
 * saveListener and dismisses the sheet. The destroy callbacks drop the view, activity, handler and
 * picker references.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.R;

import java.util.ArrayList;

public class HeadingFragment extends Fragment implements View.OnClickListener, FeedbackListener, IconsPickerListener {
    public static final int DEFAULT_ID = 0;

    public ArrayList<ItemData> headingData;
    public ArrayList<TextStyleSpec> headingFields;
    public RecyclerView recyclerView;
    public CardView saveButton;
    public InputItemAdapter adapter;

    // Heading waiting for an icon from the picker, and its adapter position
    public ItemData pendingHeading;
    /**
     * A value of -1 means no heading is waiting, and onIconPicked then ignores the pick.
     */
    public int pendingPosition = -1;

    public Activity activity;
    public EditorListener2 saveListener;
    /**
     * Its target must be an InfographicEditSheet, which the save click casts and dismisses.
     */
    public MultiCallback saveCallback;
    public Handler handler;
    public SwitchRunnable refreshTask;

    @Override
    public final void sendFeedback(String message) {
        // Null or empty text sends nothing. Other text is labelled as an icon request and sent
        // only while the activity is valid and the fragment is attached, which getString needs.
        if (message == null || message.isEmpty()) {
            return;
        }
        message = "Option: Icon Request\n Feedback: " + message;
        if (AppUtils.isContextValid(activity) && isAdded()) {
            AppUtils.sendFeedbackEmail(activity, "Feedback Support (" + getString(R.string.app_name) + ")", message);
        }
    }

    @Override
    public final void onIconPicked(IconPickResult iconPackResult) {
        // A pick with nothing pending is ignored, such as one arriving after the previous pick
        // already cleared the state.
        if (pendingHeading == null || pendingPosition == -1) return;
        FieldIcon icon = new FieldIcon();
        icon.setSize(iconPackResult.getSize());
        icon.setSvg(iconPackResult.getSvg());
        icon.setId(iconPackResult.getId());
        pendingHeading.setIcon(icon);
        // The adapter is null when onViewCreated ran without a valid attached activity; the icon
        // is still set on the item.
        if (adapter != null) {
            adapter.notifyItemChanged(pendingPosition);
        }
        // Cleared so that a later pick cannot overwrite the same heading.
        pendingPosition = -1;
        pendingHeading = null;
    }

    @Override
    public final void onPickCancel() {
    }

    @Override
    public final void onDrawableLoaded(Drawable drawable) {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity; any other context throws ClassCastException here.
        activity = (Activity) context;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == com.infographicmaker.R.id.btnSave) {
            // The listener receives the edited list before the sheet is dismissed.
            if (saveListener != null) {
                saveListener.onItemsLoaded(headingData);
            }
            if (saveCallback != null) {
                ((InfographicEditSheet) saveCallback.target).dismissSheet();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                //noinspection unchecked
                ArrayList<ItemData> oldDataItems = (ArrayList<ItemData>) bundle.getSerializable("EXTRA_HEADING_DATA");
                ArrayList<ItemData> newDataItems = new ArrayList<>();
                if (oldDataItems != null) {
                    for (ItemData data : oldDataItems) {
                        try {
                            ItemData data2 = data.clone();
                            newDataItems.add(data2);
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                headingData = newDataItems;
                @SuppressWarnings("unchecked")
                ArrayList<TextStyleSpec> oldFields = (ArrayList<TextStyleSpec>) bundle.getSerializable("EXTRA_HEADING_FIELD");
                ArrayList<TextStyleSpec> newFields = new ArrayList<>();
                if (oldFields != null) {
                    for (TextStyleSpec field : oldFields) {
                        try {
                            TextStyleSpec field2 = field.clone();
                            newFields.add(field2);
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                headingFields = newFields;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View rootView = layoutInflater.inflate(com.infographicmaker.R.layout.heading_fragment, viewGroup, false);
        recyclerView = rootView.findViewById(com.infographicmaker.R.id.rvHeaderField);
        saveButton = rootView.findViewById(com.infographicmaker.R.id.btnSave);
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // onDestroy and onDetach run the same cleanup; whichever runs second finds the fields
        // already null.
        if (activity != null) {
            activity = null;
        }
        if (handler != null && refreshTask != null) {
            handler.removeCallbacks(refreshTask);
            handler = null;
            refreshTask = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Stop the shared picker config from routing icon picks to this fragment
        PictogramConfig builder = PictogramConfig.getInstance();
        // Cleared only when the callback is still this fragment, so a newer registration is kept.
        if (builder.callback == this) {
            builder.callback = null;
        }
        // Release the adapter and view references
        if (recyclerView != null) {
            // Detaching the adapter lets it go along with the destroyed view.
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (saveButton != null) {
            saveButton = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (activity != null) {
            activity = null;
        }
        if (handler != null && refreshTask != null) {
            handler.removeCallbacks(refreshTask);
            handler = null;
            refreshTask = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new AppStateManager(activity);
        if (saveButton != null) {
            saveButton.setOnClickListener(this);
        }
        PageTouchListener pageTouchListener = new PageTouchListener(3);
        if (recyclerView != null) {
            recyclerView.addOnItemTouchListener(pageTouchListener);
            recyclerView.setNestedScrollingEnabled(false);
        }
        if (AppUtils.isContextValid(activity)) {
            // The picker settings live on a singleton, so they apply to any picker opened after
            // this, and callback points the picker at this fragment.
            PictogramConfig builder = PictogramConfig.getInstance();
            builder.iconColor = activity.getResources().getColor(com.infographicmaker.R.color.pictogram_lib_icon_color);
            builder.showBorder = false;
            builder.callback = this;
            builder.unit = IconUnit.DP;
            builder.size = 50;
            builder.borderColor = Color.BLUE;
            builder.showGrid = true;
            builder.showPreview = true;
            builder.animate = false;
        }
        // Without a valid attached activity no adapter is set and the list stays empty.
        if (AppUtils.isContextValid(activity) && isAdded()) {
            InputItemAdapter adapter = new InputItemAdapter(activity, headingFields, headingData);
            this.adapter = adapter;
            adapter.callback = new MultiTypeHandler(this, 27);
            if (recyclerView != null) {
                recyclerView.setAdapter(adapter);
            }
        }
        // The no-argument Handler binds to the looper of the calling thread, here the main thread.
        handler = new Handler();
        refreshTask = new SwitchRunnable(this, 16);
    }
}
