/*
 * Builds the icon picker screen. onCreate wires the views, a search handler, the adapter and the
 * click listeners, then calls refreshIcons. refreshIcons parses the bundled JSON into IconItem
 * entries numbered from zero and gives the full list to the adapter. Search text reaches the
 * search through searchRunnable, which copies searchText into iconName and runs DispatchRunnable2
 * kind 20. Gallery images and speech results return through onActivityResult: a decoded image goes
 * to the PictogramConfig callback and closes the screen, while a spoken phrase becomes the search
 * text. onDestroy drops any queued search run.
 */
package com.app.obiconpicker.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.infographicmaker.R;

import java.io.InputStream;
import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.DispatchRunnable2;
import unnamed.IconItem;
import unnamed.IconListResponse;
import unnamed.IconPickListener;
import unnamed.IconPickResult;
import unnamed.IconPickerClickListener;
import unnamed.IconSearchWatcher;
import unnamed.IconsPickerListener;
import unnamed.IconsPickerResult;
import unnamed.IconsPickerState;
import unnamed.PictogramConfig;

/**
 * The icon picker: a searchable grid of the icons in obiconspicker_svg_icons.json. A picked icon
 * (or an image from the gallery) goes to PictogramConfig's callback and the screen closes.
 */
public class ObIconsPickerIconsActivity extends AppCompatActivity implements IconPickListener {
    /**
     * Request code for the gallery pick. onActivityResult uses it to tell gallery results apart
     * from results with request code 3000.
     */
    public static final int REQUEST_CODE = 3001;
    public static final int PAGE_SIZE = 60;
    public static final int PICKER_MODE = 0;
    public static int stateFlag;

    /** Runs a search for the typed text at once (the search button). */
    public interface SearchListener {
        void onSearch(String query);
    }

    /**
     * Read once from the PictogramConfig singleton in onCreate; it may be null, so every use
     * checks it first.
     */
    public IconsPickerListener iconsPickerListener;
    public Gson gson;
    public ArrayList<IconPickResult> iconPickResults;
    /**
     * The full parsed list. refreshIcons replaces it on each call, so repeated refreshes never
     * pile up duplicates.
     */
    public IconsPickerResult allIcons = new IconsPickerResult();
    /**
     * iconAdapter and state hold the same object once onCreate has run.
     */
    public IconsPickerState iconAdapter;
    public IconsPickerState state;
    public RecyclerView iconListView;
    public View emptyView;
    public TextView emptyMessageText;
    public View searchBorderView;
    public View clearSearchButton;
    public View searchIconView;
    public AutoCompleteTextView searchInput;
    public EditText searchEditText;
    public ProgressBar progressBar;
    public SearchListener searchListener;
    public Handler searchHandler;
    public Runnable searchRunnable;
    /**
     * Read by searchRunnable when it runs, not when it is posted.
     */
    public String searchText = "";
    public String pendingQuery = "";
    public String iconName;
    public boolean skipSearchDelay;
    /**
     * Set before refreshIcons clears the box, so it is already true when the text watcher sees
     * that change.
     */
    public boolean isSearchCleared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ob_icons_picker_activity);
        iconsPickerListener = PictogramConfig.getInstance().callback;
        iconListView = findViewById(R.id.rvIcons);
        emptyView = findViewById(R.id.layEmpty);
        emptyMessageText = findViewById(R.id.txtEmpty);
        searchBorderView = findViewById(R.id.searchBorder);
        clearSearchButton = findViewById(R.id.btnClearSearch);
        searchIconView = findViewById(R.id.imgSearch);
        searchInput = findViewById(R.id.searchInput);
        // The same view as searchInput, kept under a second name.
        searchEditText = searchInput;
        progressBar = findViewById(R.id.progressBar);

        searchHandler = new Handler();
        searchRunnable = () -> {
            iconName = searchText;
            new DispatchRunnable2(this, 20).run();
        };
        // Sets the flag and then the text, which fires the text watcher. It then posts the search,
        // so it runs on a later turn of the main loop rather than inside setText.
        searchListener = query -> {
            skipSearchDelay = true;
            searchInput.setText(query);
            searchHandler.post(searchRunnable);
        };

        iconAdapter = new IconsPickerState(IconsPickerState.KIND_ICONS);
        // Picks in the grid come back to this activity.
        iconAdapter.pickListener = this;
        state = iconAdapter;
        // Three icons per row.
        iconListView.setLayoutManager(new GridLayoutManager(this, 3));
        iconListView.setAdapter(iconAdapter);

        searchInput.addTextChangedListener(new IconSearchWatcher(this, 1));
        clearSearchButton.setOnClickListener(new IconPickerClickListener(this, 0));
        findViewById(R.id.btnBack).setOnClickListener(new IconPickerClickListener(this, 1));
        findViewById(R.id.btnRetry).setOnClickListener(new IconPickerClickListener(this, 2));
        searchIconView.setOnClickListener(new IconPickerClickListener(this, 3));
        findViewById(R.id.btnVoice).setOnClickListener(new IconPickerClickListener(this, 4));
        findViewById(R.id.btnGallery).setOnClickListener(v -> openGallery());
        // Called last, because it needs the adapter, the empty view and the search box already
        // bound.
        refreshIcons();
    }

    /** Loads the icon list again and shows all of it, with the search box cleared. */
    public void refreshIcons() {
        // Created on first use and reused on later refreshes.
        if (gson == null) {
            gson = new Gson();
        }
        allIcons = new IconsPickerResult();
        // If the asset parses to null, no items are added and the empty view is shown.
        IconListResponse response = gson.fromJson(AppUtils.readAssetText(this, "obiconspicker_svg_icons.json"), IconListResponse.class);
        if (response != null) {
            // Ids count only kept entries. For entries [arrow-left, null, star], "arrow-left" gets
            // id 0 with the label "arrow left" and keeps its raw name, and "star" gets id 1.
            int id = 0;
            for (IconPickResult icon : response.getObIconsArrayList()) {
                if (icon != null && icon.getName() != null) {
                    allIcons.getIconArrayList().add(new IconItem(id++, icon.getName().replace('-', ' '), icon.getName(), icon.getSvg()));
                }
            }
        }
        // A separate list, so changes to what is shown never alter allIcons.
        IconsPickerResult shown = new IconsPickerResult();
        shown.getIconArrayList().addAll(allIcons.getIconArrayList());
        iconAdapter.result = allIcons;
        iconAdapter.iconList = shown;
        iconAdapter.notifyDataSetChanged();
        boolean empty = shown.getIconArrayList().isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        iconListView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Clears only when there is text, so an empty box does not set the flag.
        if (searchInput.getText().length() > 0) {
            isSearchCleared = true;
            searchInput.setText("");
        }
    }

    /** Asks the system for an image; the picked image is handed on as the icon. */
    public void openGallery() {
        // Asks any app that can return an image of any type.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        try {
            // The progress bar is shown before the picker starts. Either onActivityResult or the
            // catch below hides it again.
            progressBar.setVisibility(View.VISIBLE);
            startActivityForResult(intent, REQUEST_CODE);
        } catch (Throwable th) {
            hideProgressBar();
            showSnackbar(getString(R.string.obIconsPicker_failed_choose_image));
        }
    }

    /** Hands a picked image file to the callback as the icon's drawable, then closes. */
    public static void onImagePicked(ObIconsPickerIconsActivity activity, String path) {
        activity.hideProgressBar();
        Drawable drawable = Drawable.createFromPath(path.replace("file://", ""));
        if (drawable == null) {
            activity.showSnackbar(activity.getString(R.string.obIconsPicker_failed_choose_image));
            return;
        }
        if (activity.iconsPickerListener != null) {
            activity.iconsPickerListener.onDrawableLoaded(drawable);
        }
        activity.finish();
    }

    /**
     * Offers a button that opens this app's details page in system settings; Cancel only dismisses
     * the dialog.
     */
    public static void showPermissionDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.obIconsPicker_need_permission)
                .setPositiveButton(R.string.ob_icons_picker_settings, (dialog, which) -> {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first speech match is used. It becomes the search text, which goes through the
        // text watcher like typed text.
        if (requestCode == 3000 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && !results.isEmpty()) {
                searchInput.setText(results.get(0));
            }
        } else if (requestCode == REQUEST_CODE) {
            // Hidden before the result checks, so a cancelled pick still removes the spinner.
            hideProgressBar();
            if (resultCode != RESULT_OK || data == null || data.getData() == null) {
                return;
            }
            Drawable drawable = null;
            // The stream is closed either way. Any failure leaves drawable null, which is reported
            // below.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                drawable = Drawable.createFromStream(in, null);
            } catch (Throwable th) {
                th.printStackTrace();
            }
            if (drawable == null) {
                showSnackbar(getString(R.string.obIconsPicker_err_failed_to_pick_img));
                return;
            }
            // The screen closes even when no callback is set.
            if (iconsPickerListener != null) {
                iconsPickerListener.onDrawableLoaded(drawable);
            }
            finish();
        }
    }

    public void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void showSnackbar(String message) {
        showMessage(message);
    }

    public void showMessage(String message) {
        // Anchored to the window content root and shown briefly.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (searchHandler != null) {
            // Drops a search still waiting in the queue, so it cannot run after the screen is
            // gone.
            searchHandler.removeCallbacks(searchRunnable);
        }
    }
}
