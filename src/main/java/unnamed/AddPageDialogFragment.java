/*
 * Shows a dialog with a two-column grid of page thumbnails where the user adds, duplicates,
 * deletes and picks pages of a multi-page design. onCreate copies the pages from the
 * "multiple_page_json_obj" argument into pageList and appends a DesignItem(1) at its end, so real
 * pages sit at indices 0 to size-2 and most bound checks keep away from that last slot. Each
 * action edits pageList, notifies pageAdapter, then posts a task that passes the new index (or -1
 * after a delete) to pageSelectionListener and mirrors it in ApiConstants.selectedPageIndex. The
 * add, delete and duplicate buttons share clickBlocked, which handler clears after a short delay.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;

/**
 * Handles its own button taps as a View.OnClickListener and receives the thumbnail adapter's
 * callbacks as an ItemClickListener2, because onViewCreated sets itself as the adapter's
 * itemTouchCallback.
 */
public class AddPageDialogFragment extends DialogFragment implements View.OnClickListener, ItemClickListener2 {
    /**
     * Static, so all instances share it; onDestroy sets it to null, and it stays null for any
     * instance created later in the same process.
     */
    public static String TAG = "K2";
    /**
     * Banner ad
     */
    public FrameLayout bannerContainer;
    /**
     * Created in onCreateView on the calling thread's looper; it only posts and cancels
     * unlockRunnable.
     */
    public Handler handler;
    public Runnable unlockRunnable;
    /**
     * Set by the add, delete and duplicate buttons; while true, taps on those three are ignored.
     * unlockRunnable clears it 500 ms after an add tap and 550 ms after a delete or duplicate tap.
     * The close button is not guarded.
     */
    public boolean clickBlocked;
    public ImageView btnClose;
    /**
     * Read from the fragment arguments in onCreate; only its page list is used.
     */
    public CardItem multiplePageJson;
    public RecyclerView recyclerPages;
    /**
     * Attached in onViewCreated with a TouchCallbackWrapper around pageAdapter.
     */
    public PageItemTouchHelper pageDragHelper;
    public LinearLayoutCompat btnAddPage, btnPageDelete, btnDuplicatePage;
    public LinearLayout addProTag, duplicateProTag;
    public RelativeLayout layMainPanel;
    public PageThumbnailAdapter pageAdapter;
    /**
     * Must be assigned by the caller before onCreate runs, or the dialog dismisses itself;
     * scrollToPage also casts it to EditorFragment.
     */
    public CardActions pageSelectionListener;

    /**
     * Passed to the adapter's constructor and ends with the DesignItem(1) entry added in onCreate;
     * closeDialog clears it.
     */
    public final ArrayList<DesignItem> pageList = new ArrayList<>();
    /**
     * -1 means no page is selected; it starts from ApiConstants.selectedPageIndex.
     */
    public int selectedIndex = -1;
    /**
     * The entry at selectedIndex when chosen through the grid, addPage or onViewCreated; add
     * copies its size and duplicate clones it.
     */
    public DesignItem selectedPage = null;
    /**
     * Kept so that a second delete tap while it is showing does not build another confirmation.
     */
    public AlertDialog confirmDialog = null;

    public AddPageDialogFragment() {
        new ArrayList<>();
    }

    @Override
    public void show(FragmentManager fragmentManager, String s) {
        try {
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state, where commit would throw; any other failure is only logged and the dialog
            // is not shown.
            FragmentTransaction manager = fragmentManager.beginTransaction();
            manager.add(this, s);
            manager.commitAllowingStateLoss();
        } catch (Throwable th) {
            AppUtils.logFatalException(new Throwable("Can not perform this action after onSaveInstanceState : Issue Resolve"));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The window exists only once the dialog is built, so styling happens here: a slide
            // animation, a white background, and clearing FLAG_FULLSCREEN so the status bar stays
            // visible.
            if (getDialog() != null && getDialog().getWindow() != null) {
                getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.white)));
                getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_add_new_page, container, false);
        btnClose = layoutView.findViewById(R.id.btnClose);
        recyclerPages = layoutView.findViewById(R.id.recyclerPages);
        btnAddPage = layoutView.findViewById(R.id.btnAddPage);
        btnPageDelete = layoutView.findViewById(R.id.btnPageDelete);
        btnDuplicatePage = layoutView.findViewById(R.id.btnDuplicatePage);
        addProTag = layoutView.findViewById(R.id.addProTag);
        duplicateProTag = layoutView.findViewById(R.id.duplicateProTag);
        bannerContainer = layoutView.findViewById(R.id.bannerAdView);
        layMainPanel = layoutView.findViewById(R.id.layMainPanel);
        handler = new Handler();
        // re-enables the buttons after the click debounce delay
        unlockRunnable = new Runnable() {
            @Override
            public void run() {
                clickBlocked = false;
            }
        };
        return layoutView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens on the page the editor currently has selected; closeDialog later resets both
        // shared values to -1 and -2.
        selectedIndex = ApiConstants.selectedPageIndex;
        ApiConstants.initialPageIndex = selectedIndex;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the argument is missing, multiplePageJson stays null and pageList stays empty,
            // with no trailing DesignItem(1).
            multiplePageJson = (CardItem) bundle.getSerializable("multiple_page_json_obj");
        }
        if (multiplePageJson != null) {
            if (multiplePageJson.getJsonListObjArrayList() != null) {
                pageList.addAll(multiplePageJson.getJsonListObjArrayList());
                if (pageList != null && pageList.size() > 0) {
                    // Only the first entry with json id 1 is removed before a fresh one is
                    // appended, e.g. [A, B, X(1)] becomes [A, B] and then [A, B, new(1)].
                    for (int i = 0; i < pageList.size(); i++) {
                        if (pageList.get(i) != null && pageList.get(i).getJsonId() != null && pageList.get(i).getJsonId() == 1) {
                            pageList.remove(i);
                            break;
                        }
                    }
                }
                // the item with json id 1 is kept as the last entry of the list
                pageList.add(new DesignItem(1));
            }
        }

        if (pageList != null) {
            int pageCount = pageList.size();
        }

        // Runs before any view exists, so a listener assigned after onCreate comes too late.
        if (pageSelectionListener == null) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean isAdFree = AppStateManager.getPendingList().isAdFree();

        btnClose.setOnClickListener(this);
        btnAddPage.setOnClickListener(this);
        btnPageDelete.setOnClickListener(this);
        btnDuplicatePage.setOnClickListener(this);

        PageTouchListener pageTouchListener = new PageTouchListener(1);
        recyclerPages.addOnItemTouchListener(pageTouchListener);

        if (recyclerPages != null && pageList != null && AppUtils.isContextValid(getActivity())) {
            // Two columns, scrolling vertically.
            GridLayoutManager layoutParams = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
            recyclerPages.setLayoutManager(layoutParams);

            pageAdapter = new PageThumbnailAdapter(getActivity(), new AppStateManager(getActivity()), pageList);
            // Routes the adapter's click and check callbacks to the onItemClick and onItemChecked
            // methods of this fragment.
            pageAdapter.itemTouchCallback = this;
            pageAdapter.pagerHolder = new MultiTypeHandler(this, 2);
            recyclerPages.setAdapter(pageAdapter);

            TouchCallbackWrapper callBackHelper = new TouchCallbackWrapper(pageAdapter, 2);
            pageDragHelper = new PageItemTouchHelper(callBackHelper);
            pageDragHelper.attachToRecyclerView(recyclerPages);
        }
        updateProTagVisibility();

        // Restores the selection only if it names a real page: with size 4, indices 0 to 2 are
        // accepted and 3, the trailing entry, is not.
        if (selectedIndex != -1 && pageList != null && pageList.size() > 0 && selectedIndex < (pageList.size() - 1)) {
            selectedPage = pageList.get(selectedIndex);
            recyclerPages.scrollToPosition(selectedIndex);
        }
    }

    @Override
    public void onItemClick(View v, int position) {
    }

    /**
     * Same add path as btnAddPage but without the click debounce; size-1 counts real pages, so
     * with size 6 (five pages) a page is added only while 5 is below ApiConstants.maxPageCount.
     */
    @Override
    public void onItemClick(int whichItem, String string) {
        if (pageList != null && pageList.size() - 1 < ApiConstants.maxPageCount) {
            addPage();
        } else {
            showMessage(getString(R.string.max_add_page_error));
        }
    }

    @Override
    public void onItemClick(int position, Object object) {
        // On a valid page the editor is scrolled to it; otherwise selectedIndex falls back to 0
        // while selectedPage keeps its previous value.
        if (position >= 0 && object != null && object instanceof DesignItem) {
            selectedIndex = position;
            selectedPage = (DesignItem) object;

            scrollToPage(position);
        } else {
            selectedIndex = 0;
        }
    }

    @Override
    public void onItemChecked(int position, Boolean isChecked) {
        if (btnClose != null) {
            btnClose.performClick();
        }
    }

    /**
     * The parameter is a page index. The cast throws ClassCastException unless
     * pageSelectionListener is an EditorFragment; navigation is posted to the editor's designPager
     * only when the index is below the editor adapter's fragment count.
     */
    public final void scrollToPage(int selectedPage) {
        if ((pageSelectionListener) != null && selectedPage >= 0) {
            EditorFragment editorFragment = (EditorFragment) pageSelectionListener;
            if (editorFragment.designPager != null && selectedPage >= 0) {
                PageAdapter editorPageAdapter = editorFragment.pageAdapter;
                if (editorPageAdapter != null && selectedPage < editorPageAdapter.fragments.size()) {
                    editorFragment.designPager.post(new PagerNavigationTask(editorFragment, selectedPage, 1));
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
                closeDialog();
                break;

            case R.id.btnAddPage:
                // Debounce: the flag is set before any work, so a double tap adds only one page.
                if (!clickBlocked) {
                    clickBlocked = true;
                    if (handler != null && unlockRunnable != null) {
                        handler.postDelayed(unlockRunnable, 500);
                    }
                    if (pageList != null && pageList.size() - 1 < ApiConstants.maxPageCount) {
                        addPage();
                    } else {
                        showMessage(getString(R.string.max_add_page_error));
                    }
                }
                break;

            case R.id.btnPageDelete:
                if (!clickBlocked) {
                    clickBlocked = true;
                    if (handler != null && unlockRunnable != null) {
                        handler.postDelayed(unlockRunnable, 550);
                    }
                    if (selectedIndex != -1) {
                        // Size 2 means one real page plus the trailing entry, so the last
                        // remaining page cannot be deleted.
                        if (pageList != null && pageList.size() == 2) {
                            showMessage(getString(R.string.all_page_delete_error));
                            return;
                        }
                        // Defaults to true, so the confirmation is shown until the user opts out
                        // through its checkbox.
                        boolean showConfirmDialog = ((SharedPreferences) AppStateManager.getPendingList().host).getBoolean("is_remove_page_dialog_show", true);
                        if (!showConfirmDialog) {
                            deletePage();
                        } else {
                            // A dialog already on screen is left as it is and no second one is
                            // built.
                            if (confirmDialog != null && confirmDialog.isShowing()) {
                            } else {
                                LayoutInflater inflater = LayoutInflater.from(getActivity());
                                View dialogLayout = inflater.inflate(R.layout.confirm_page_delete_dialog, null);
                                TextView txtViewRE_Yes = dialogLayout.findViewById(R.id.txtViewRE_Yes);
                                TextView txtViewRE_No = dialogLayout.findViewById(R.id.txtViewRE_No);
                                ImageView btnCloseDialog = dialogLayout.findViewById(R.id.btnCloseDialog);
                                CheckBox checkboxRE = dialogLayout.findViewById(R.id.checkboxRE);
                                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
                                dialogBuilder.setView(dialogLayout);
                                confirmDialog = dialogBuilder.create();
                                if (confirmDialog.getWindow() != null) {
                                    confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                }
                                if (confirmDialog != null) {
                                    confirmDialog.setCanceledOnTouchOutside(false);
                                }
                                // Stores the inverse of the checkbox, so a checked box writes
                                // false and later deletes skip the confirmation.
                                checkboxRE.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ((SharedPreferences) AppStateManager.getPendingList().host).edit()
                                                .putBoolean("is_remove_page_dialog_show", !checkboxRE.isChecked())
                                                .apply();
                                    }
                                });
                                txtViewRE_No.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (confirmDialog != null && confirmDialog.isShowing()) {
                                            confirmDialog.dismiss();
                                        }
                                    }
                                });

                                btnCloseDialog.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (confirmDialog != null && confirmDialog.isShowing()) {
                                            confirmDialog.dismiss();
                                        }
                                    }
                                });

                                // Dismisses first, then deletes the page at selectedIndex as it
                                // stands when Yes is tapped.
                                txtViewRE_Yes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (confirmDialog != null && confirmDialog.isShowing()) {
                                            confirmDialog.dismiss();
                                        }
                                        deletePage();
                                    }
                                });
                                confirmDialog.show();
                            }
                        }
                    }
                }
                break;

            case R.id.btnDuplicatePage:
                if (!clickBlocked) {
                    clickBlocked = true;
                    if (handler != null && unlockRunnable != null) {
                        handler.postDelayed(unlockRunnable, 550);
                    }
                    // Same page limit as adding, with its own error message.
                    if (pageList != null && pageList.size() - 1 < ApiConstants.maxPageCount) {
                        int totalPageSize = pageList.size() - 1;

                        // Needs a real page selected; with nothing selected the tap only starts
                        // the debounce.
                        if (selectedIndex >= 0 && selectedPage != null && pageList != null && pageList.size() > 0 && selectedIndex < (pageList.size() - 1) && pageAdapter != null) {
                            // Inserting while RecyclerView is laying out or scrolling is skipped,
                            // so a tap at that moment adds nothing.
                            if (recyclerPages != null && !recyclerPages.isComputingLayout() && recyclerPages.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                                // A copy of the selected page is inserted, so editing one
                                // page leaves the other as it was.
                                try {
                                    pageList.add(selectedIndex + 1, selectedPage.clone());
                                } catch (CloneNotSupportedException e) {
                                    // Rethrown as an unchecked AssertionError, so a DesignItem
                                    // that refuses cloning stops this call.
                                    throw new AssertionError(e);
                                }

                                pageAdapter.notifyItemInserted(selectedIndex + 1);
                                updateProTagVisibility();
                                Handler handler = new Handler();
                                // Posted so the listener runs after the insert has been
                                // dispatched; it reads selectedIndex when it runs. The fragment's
                                // own selectedIndex and selectedPage stay on the original page,
                                // while ApiConstants and the listener move to the copy at
                                // selectedIndex + 1.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (pageSelectionListener != null) {
                                            if (selectedIndex + 1 >= 0 && selectedPage != null) {
                                                ApiConstants.selectedPageIndex = selectedIndex + 1;
                                                pageSelectionListener.onPageSelect(selectedIndex + 1);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    } else {
                        showMessage(getString(R.string.max_duplicate_page_error));
                    }
                }
                break;
        }
    }

    /**
     * Clears pageList and resets the shared indices: -1 for no selected page and -2 for
     * initialPageIndex, a value distinct from -1. Dismisses only if showing; any error is printed
     * and swallowed.
     */
    private void closeDialog() {
        try {
            if (pageList != null) {
                pageList.clear();
            }
            selectedIndex = -1;
            selectedPage = null;
            ApiConstants.selectedPageIndex = -1;
            ApiConstants.initialPageIndex = -2;

            if (getDialog() != null) {
                if (getDialog().isShowing()) {
                    getDialog().dismiss();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * The pro tags are shown only when the user is not ad-free, the adapter exists and its item
     * count is above ApiConstants.freePageLimit, e.g. limit plus one items; every other case hides
     * them. If either tag view is null, neither changes.
     */
    public final void updateProTagVisibility() {
        boolean isAdFree = AppStateManager.getPendingList().isAdFree();
        if (!isAdFree) {
            if (pageAdapter != null) {
                if (pageAdapter.items.size() > ApiConstants.freePageLimit) {
                    if (addProTag != null && duplicateProTag != null) {
                        addProTag.setVisibility(View.VISIBLE);
                        duplicateProTag.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (addProTag != null && duplicateProTag != null) {
                        addProTag.setVisibility(View.GONE);
                        duplicateProTag.setVisibility(View.GONE);
                    }
                }
            } else {
                if (addProTag != null && duplicateProTag != null) {
                    addProTag.setVisibility(View.GONE);
                    duplicateProTag.setVisibility(View.GONE);
                }
            }
        } else {
            if (addProTag != null && duplicateProTag != null) {
                addProTag.setVisibility(View.GONE);
                duplicateProTag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Without a selection it falls back to the last real page: size 4 gives index 2, while size 1
     * (only the trailing entry) gives -1 and no page is added.
     */
    public final void addPage() {
        if (selectedIndex == -1 && pageList != null && pageList.size() > 0) {
            selectedIndex = pageList.size() - 2;
            ApiConstants.selectedPageIndex = pageList.size() - 2;

            if (selectedIndex >= 0 && selectedIndex < (pageList.size() - 1)) {
                selectedPage = pageList.get(selectedIndex);
            }
        }

        if (selectedIndex >= 0 && selectedPage != null && pageList != null && pageList.size() > 0 && selectedIndex < (pageList.size() - 1) && pageAdapter != null) {
            // A blank page of the same width and height as the selected page, with a plain
            // background colour, an empty frame and empty text, image-sticker and sticker lists.
            DesignItem json_obj = new DesignItem();

            json_obj.setWidth(selectedPage.getWidth());
            json_obj.setHeight(selectedPage.getHeight());
            json_obj.setPreviewOriginall(false);
            json_obj.setShowLastEditDialog(true);

            json_obj.setIsOffline(1);
            json_obj.setIsFree(1);

            BackgroundJson backgroundJson = new BackgroundJson();
            backgroundJson.setBackgroundColor("#DEE0E6");
            json_obj.setBackgroundJson(backgroundJson);

            json_obj.setFrameJson(new FrameJson());

            json_obj.setTextJson(new ArrayList<>());
            json_obj.setImageStickerJson(new ArrayList<>());
            json_obj.setStickerJson(new ArrayList<>());

            // As with duplicate, nothing is inserted while RecyclerView is laying out or
            // scrolling.
            if (recyclerPages != null && !recyclerPages.isComputingLayout() && recyclerPages.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                pageList.add(selectedIndex + 1, json_obj);
                pageAdapter.notifyItemInserted(selectedIndex + 1);
                updateProTagVisibility();

                Handler handler = new Handler();
                // Posted after the insert; selects the new page in the listener and ApiConstants,
                // while selectedIndex here still names the page it was added after.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (pageSelectionListener != null) {
                            if (selectedIndex + 1 >= 0 && selectedPage != null) {
                                ApiConstants.selectedPageIndex = selectedIndex + 1;
                                pageSelectionListener.onPageSelect(selectedIndex + 1);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Acts only on a real page index and an idle RecyclerView; otherwise nothing is removed.
     */
    public final void deletePage() {
        if (selectedIndex >= 0) {
            if (pageList != null && pageList.size() > 0 && selectedIndex < (pageList.size() - 1) && pageAdapter != null) {
                if (recyclerPages != null && !recyclerPages.isComputingLayout() && recyclerPages.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    ApiConstants.selectedPageIndex = -1;
                    pageList.remove(selectedIndex);
                    // notifyDataSetChanged after notifyItemRemoved rebinds every item, so
                    // thumbnails after the removed one are refreshed too.
                    pageAdapter.notifyItemRemoved(selectedIndex);
                    pageAdapter.notifyDataSetChanged();

                    Handler handler = new Handler();
                    // The listener always receives -1 after a delete, matching the -1 written to
                    // ApiConstants.selectedPageIndex. The editor reads selectedIndex to remove its
                    // page, so the selection is cleared only after the listener has run.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (pageSelectionListener != null) {
                                ApiConstants.selectedPageIndex = -1;
                                pageSelectionListener.onPageSelect(-1);
                            }
                            selectedIndex = -1;
                            selectedPage = null;
                        }
                    });
                    // Runs right away, before the posted task clears the selection.
                    updateProTagVisibility();
                }
            }
        }
    }

    /**
     * Shows msg as a snackbar anchored to btnClose inside layMainPanel; skipped when btnClose is
     * null or the activity is no longer usable, and any error is printed.
     */
    public final void showMessage(String msg) {
        try {
            if (btnClose != null && AppUtils.isContextValid(getActivity())) {
                AppUtils.showSnackbarAnchored(getActivity(), btnClose, layMainPanel, msg);
            }
        } catch (Throwable message) {
            message.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (TAG != null) {
            TAG = null;
        }
        if (bannerContainer != null) {
            bannerContainer = null;
        }
        // Cancels a pending unlock so it cannot run after destroy; both references are then
        // dropped.
        if (handler != null && unlockRunnable != null) {
            handler.removeCallbacks(unlockRunnable);
            handler = null;
            unlockRunnable = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Acts only for ad-free users: hides the banner and the pro tags and rebinds every
        // thumbnail. Nothing changes otherwise.
        boolean isAdFree = AppStateManager.getPendingList().isAdFree();
        if (isAdFree) {
            if (bannerContainer != null) {
                bannerContainer.setVisibility(View.GONE);
            }
            updateProTagVisibility();
            if (pageAdapter != null) {
                pageAdapter.notifyDataSetChanged();
            }
        }
    }
}
