/*
 * Implements a sticker search screen with two lists: a flexbox list of popular tags and, after a
 * keyword search that is typed or spoken, a paged staggered grid of sticker results. Each list is
 * an ArrayList field that its adapter shares directly. loadPopularTags and searchStickers start
 * the spinner, build a CatalogPageRequest as JSON with a bearer session token, and queue it with a
 * Volley retry policy. When no token is stored, they call loadTagsFromServer instead with type 0
 * (tags) or 1 (stickers). The static onPopularTagsLoaded and onStickersLoaded end a load by
 * stopping spinners, stripping -11 placeholder rows and toggling empty or error views, while
 * onLoadMore and onPageLoad handle paging. A cropped or forwarded image path goes back to the host
 * activity as its result, and the activity then finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.gson.Gson;
import com.infographicmaker.R;
import com.ui.activity.EditorActivity;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class StickerSearchFragment extends BaseFragment implements View.OnClickListener, OnLoadMoreListener, OnPageLoadListener {


    /**
     * Shown views only ever hide this one, in showEmptyState.
     */
    public RelativeLayout emptyStateView;

   

    /**
     * Built from activity in onCreate and set to null in releaseResources.
     */
    public MultiTypeCallback sessionStore;
    public AdConfigManager userPrefs;

    /**
     * Adapter over popularTags. It is created in onViewCreated only when the activity is valid, so
     * it can be null when callers reach it.
     */
    public MultiTypeAdapter2 tagAdapter;



    /**
     * Request methods rebuild this lazily, because releaseResources sets it to null.
     */
    public Gson gson;


    public boolean isSearchPending;
    public static final int INITIAL_PAGE = 0;


    public Handler handler;
    /**
     * A FragmentTask with code 1, made in onCreate. releaseResources removes it from handler's
     * queue before both are set to null.
     */
    public FragmentTask refreshRunnable;

    public boolean isFetching;
    public Activity activity;
    /**
     * Grid adapter over stickerItems. Its loadKey, loadPage and loading fields hold the paging
     * state that performSearch, searchStickers and onStickersLoaded set.
     */
    public StaggeredPagingState stickerAdapter;

    public View fragmentView;

    /**
     * The same list instance is handed to tagAdapter, so every add or remove here must be followed
     * by a matching notify call. It can hold a placeholder tag with id -11 or a null trailing
     * entry while a load is running.
     */
    public final ArrayList<Tag> popularTags = new ArrayList();
    public final ArrayList<Tag> pendingTags = new ArrayList<>();
    public final ArrayList<Tag> tagCache = new ArrayList<>();

    public RelativeLayout tagErrorView;
    public RelativeLayout errorStateView;


    /**
     * Backing list of stickerAdapter, shared by reference. It can hold a placeholder item with
     * imgId -11 or a trailing null during paging.
     */
    public final ArrayList<ImageListResponse.ImageItem> stickerItems = new ArrayList<ImageListResponse.ImageItem>();

    /**
     * Cleared together with stickerItems in performSearch and onDestroyView.
     */
    public final ArrayList<ImageListResponse.ImageItem> stickerCache = new ArrayList<ImageListResponse.ImageItem>();


    public MaterialAutoCompleteTextView searchInput;


    public RelativeLayout searchResultLayout;
    public RelativeLayout searchLayout;

    /**
     * Read from the "sample_width" and "sample_height" arguments in onCreate.
     */
    public float sampleWidth;
    public float sampleHeight;


    public boolean isPending = false;

    public SwipeRefreshLayout stickerRefreshLayout;
    public SwipeRefreshLayout tagRefreshLayout;
    public RecyclerView stickerResultList;
    public ImageView searchButton;

    /**
     * Parsed in onCreate from the same string resource that searchStickers sends as text.
     */
    public int subCategoryId;


    public ImageView voiceButton, scrollTopButton;
    public ShapeableImageView clearButton;



    public ScrollView defaultSearchLayout;
    /**
     * Keyword that load-more paging and the search_icon click search with. While it is empty,
     * onLoadMore does not request further pages.
     */
    public String defaultKeyword = "";
    /**
     * Holds the UCrop output URI as a string. It is returned to the activity as "img_path".
     */
    public String imagePath = "";
    public String tempPath = "";
    /**
     * Set on an item tap (ClickDispatcher2 kind 7): whether the item is free. With deliverToListener
     * the picked path goes to pathListener instead of back to the activity.
     */
    public boolean isUnlocked;
    public boolean deliverToListener;
    public ImagePathListener pathListener;

    public RecyclerView popularTagsList ;

    public ProgressBar emptyProgressBar;
    public ProgressBar tagErrorProgressBar;
    /**
     * Starts at 1. onCreate overwrites it whenever arguments exist, and Bundle.getInt gives 0 if
     * the key is absent.
     */
    public int orientation = 1;
    public LinearLayout clearTextContainer;
    public FragmentManager childFragmentManager;

    public LinearLayout micContainer;
    public Boolean cacheFlag = false;
    public boolean isComeFrom = false;
    /**
     * showSnackbar does nothing while this is null.
     */
    public LinearLayout snackbarContainer;



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = baseActivity;
    }

    public StickerSearchFragment() {
        new ArrayList<>();
    }

    /**
     * Ends a tag page load: stops the spinner and strips the loading placeholder before deciding
     * what to show. When a first page leaves popularTags empty, showTagEmpty switches to the tag
     * error view. If notifyLoaded is set, FragmentTask code 0 is posted to run after the list's
     * pending layout work.
     */
    public static void onPopularTagsLoaded(StickerSearchFragment fragment, int page, boolean notifyLoaded) {
        fragment.stopTagRefresh();
        fragment.removeTagLoadingFooter();
        if (page == 1) {
            ArrayList<Tag> tags = fragment.popularTags;
            if (tags == null || tags.size() == 0) {
                ArrayList<Tag> cachedTags = new ArrayList<>();
                if (cachedTags.size() > 0) {
                    tags.addAll(cachedTags);
                    MultiTypeAdapter2 adapter = fragment.tagAdapter;
                    adapter.notifyItemInserted(((ArrayList) adapter.dataList).size());
                    if (fragment.stickerResultList != null) {
                        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(fragment.stickerResultList.getContext(),
                                R.anim.layout_animation_from_bottom);
                        fragment.stickerResultList.setLayoutAnimation(controller);
                        fragment.stickerResultList.scheduleLayoutAnimation();
                    }
                } else {
                    fragment.showTagEmpty();
                }
            }
        }
        if (notifyLoaded) {
            fragment.popularTagsList.post(new FragmentTask(fragment, 0));
        }
    }

    /**
     * Makes the field focusable before asking for focus, because requestFocus has no effect on a
     * view that can't take focus. Any failure is swallowed.
     */
    public static void requestSearchFocus(StickerSearchFragment fragment) {
        try {
            if (fragment.searchInput != null) {
                fragment.searchInput.setFocusableInTouchMode(true);
                fragment.searchInput.setFocusable(true);
                fragment.searchInput.requestFocus();
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Ends a sticker page load in the same order as the tag version. A first page with no items
     * goes to showStickerEmpty. With notifyLoaded, adapter.loading is cleared so the grid can ask
     * for the next page, and FragmentTask code 4 is posted.
     */
    public static void onStickersLoaded(StickerSearchFragment fragment, int page, boolean notifyLoaded) {
        fragment.stopStickerRefresh();
        fragment.removeStickerLoadingFooter();
        if (page == 1) {
            ArrayList<ImageListResponse.ImageItem> items = fragment.stickerItems;
            if (items == null || items.size() == 0) {
                ArrayList<ImageListResponse.ImageItem> cachedItems = new ArrayList<>();
                if (cachedItems.size() > 0) {
                    items.addAll(cachedItems);
                    StaggeredPagingState adapter = fragment.stickerAdapter;
                    adapter.notifyItemInserted(adapter.itemList.size());
                } else {
                    fragment.showStickerEmpty();
                }
            }
        }
        if (notifyLoaded) {
            if (fragment.stickerResultList != null) {
                StaggeredPagingState adapter = fragment.stickerAdapter;
                if (adapter != null) {
                    adapter.loading = Boolean.FALSE;
                    fragment.stickerResultList.post(new FragmentTask(fragment, 4));
                }
            }
        }
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new MultiTypeCallback(activity);
        userPrefs = new AdConfigManager(activity);

        if (gson == null)
            gson = new Gson();

        Bundle args = this.getArguments();

        if (args != null) {

            orientation = args.getInt("orientation");

            boolean is_come_from_home_create = args.getBoolean("is_come_from_home_create");
            int logoType = args.getInt("logo_sticker_type");

            // Integer.parseInt throws if this resource is not a plain integer, so the resource
            // must stay numeric.
            subCategoryId = Integer.parseInt(getResources().getString(R.string.background_search_sub_cat_id));
            sampleWidth = args.getFloat("sample_width");
            sampleHeight = args.getFloat("sample_height");
            isComeFrom =  args.getBoolean("is_come_from");
        }


        if (childFragmentManager == null) {
            // The child manager is only fetched while the host activity passes the validity check,
            // so the field can stay null.
            if (ActivityUtils.isContextValid(getActivity()))
                childFragmentManager = getChildFragmentManager();
        }


       
        handler = new Handler();
        refreshRunnable = new FragmentTask(this,1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        fragmentView = inflater.inflate(R.layout.sticker_search_fragment, container, false);

        searchInput = fragmentView.findViewById(R.id.searchedTag);
        clearTextContainer = fragmentView.findViewById(R.id.textClearView);

        micContainer = fragmentView.findViewById(R.id.lay_mice);
        voiceButton = fragmentView.findViewById(R.id.btn_voice);
        scrollTopButton = fragmentView.findViewById(R.id.btnBottomTop);


        clearButton = fragmentView.findViewById(R.id.btn_clear);

        defaultSearchLayout = fragmentView.findViewById(R.id.layDefaultSearch);
        searchResultLayout = fragmentView.findViewById(R.id.laySearchResult);
        stickerRefreshLayout = (SwipeRefreshLayout) fragmentView.findViewById(R.id.swipeRefresh);
        // setEnabled(false) turns off the pull gesture. The load methods still show the spinner
        // through setRefreshing.
        if (stickerRefreshLayout != null)
            stickerRefreshLayout.setEnabled(false);


        tagRefreshLayout = (SwipeRefreshLayout) fragmentView.findViewById(R.id.swipeTagRafresh);
        if (tagRefreshLayout != null)
            tagRefreshLayout.setEnabled(false);

        searchLayout = fragmentView.findViewById(R.id.laySearch);

        searchButton = fragmentView.findViewById(R.id.btnSearch);
        LinearLayout listLinearLayout = fragmentView.findViewById(R.id.listLinearLayout);
        popularTagsList = fragmentView.findViewById(R.id.listPopularTags);

        errorStateView = fragmentView.findViewById(R.id.errorView);
        emptyStateView = fragmentView.findViewById(R.id.emptyView);
        emptyProgressBar = fragmentView.findViewById(R.id.errorProgressBar);


        // Uses the same id as emptyProgressBar, so both fields point to one view and changing the
        // visibility of either changes both.
        tagErrorProgressBar = fragmentView.findViewById(R.id.errorProgressBar);
        tagErrorView = fragmentView.findViewById(R.id.tagerrorView);



        stickerResultList = (RecyclerView) fragmentView.findViewById(R.id.listStickerResult);


        return fragmentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);




        // This global layout listener removes itself on the first layout pass, so it fires once.
        if (view != null && view.getViewTreeObserver() != null)
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                }

            });

        if (searchInput != null)
            searchInput.setHint(getString(R.string.hint_search_here));

        if (stickerRefreshLayout != null) {
            // The same accent colour is passed three times, so the spinner never changes colour
            // between cycles.
            stickerRefreshLayout.setColorSchemeColors(androidx.core.content.ContextCompat.getColor(activity, R.color.colorAccent),
                    androidx.core.content.ContextCompat.getColor(activity, R.color.colorAccent),
                    androidx.core.content.ContextCompat.getColor(activity, R.color.colorAccent));

            // Refresh items
            stickerRefreshLayout.setOnRefreshListener(new StickerRefreshListener(this));
        }

        if (tagRefreshLayout != null) {
            tagRefreshLayout.setColorSchemeColors(androidx.core.content.ContextCompat.getColor(activity, R.color.colorAccent),
                    androidx.core.content.ContextCompat.getColor(activity, R.color.colorAccent),
                    androidx.core.content.ContextCompat.getColor(activity, R.color.colorAccent));

            // Refresh items
            tagRefreshLayout.setOnRefreshListener(new TagRefreshListener(this));
        }
        if (searchInput != null) {
            // The helper listeners take the fragment and an int code. The code picks which action
            // each instance runs.
            searchInput.setOnClickListener(new ViewClickListener(this,2));

            searchInput.addTextChangedListener(new SearchTextWatcher(this,4));


            searchInput.setOnEditorActionListener(new EditorActionListener(this,5));
        }

        searchButton.setOnClickListener(new ViewClickListener(this,3));


        // Flexbox with row direction and wrapping lays tags out left to right and breaks onto a
        // new line when a row is full.
        if (ActivityUtils.isContextValid(activity) && popularTagsList != null) {
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setAlignItems(AlignItems.CENTER);
            popularTagsList.setLayoutManager(layoutManager);


            if (popularTags != null) {

                tagAdapter = new MultiTypeAdapter2(popularTags);

                tagAdapter.items =  new StickerRefreshListener(this);


                popularTagsList.setAdapter(tagAdapter);
                // Wires the adapter's two callbacks to helper listener instances that hold this
                // fragment.
                tagAdapter.activity = new TagRefreshListener(this);

            }
        }
        // isAdded is also required here, because getResources throws on a fragment that is not
        // attached.
        if (ActivityUtils.isContextValid(activity) && isAdded()  && stickerResultList != null) {

            boolean  isTablet= getResources().getBoolean(R.bool.isTablet);
           StaggeredGridLayoutManager mLayoutManager;
           // Column count: tablets always use 4; phones use 2 in portrait and 4 in landscape.
           if(isTablet) {
               mLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);

           }else {
               if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                   mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

               } else {
                   mLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);

               }
           }


            stickerResultList.setLayoutManager(mLayoutManager);

            stickerAdapter = new StaggeredPagingState(activity, stickerResultList, stickerItems);
            stickerAdapter.listener = new ClickDispatcher2(this, 7);
            stickerResultList.setAdapter(stickerAdapter);
            // A null item animator turns off change animations, so cells are not animated when the
            // placeholder is removed or pages are appended.
            stickerResultList.setItemAnimator(null);
            stickerAdapter.visibilityListener = new TagRefreshListener(this);
            // Routes the adapter's load-more callback to onLoadMore below.
            stickerAdapter.loadMoreListener = this;
        }

        // Starts the first tag request once both adapters exist, so its callbacks can notify them.
        loadInitialTags();
        scrollTopButton.setOnClickListener(new ViewClickListener(this,4));
        // Code 0 is the retry handler for the sticker error view; code 1, below, is the one for
        // the tag error view.
        errorStateView.setOnClickListener(new ViewClickListener(this,0));

        if (tagErrorView != null)
            tagErrorView.setOnClickListener(new ViewClickListener(this,1));

        if (voiceButton != null)
            voiceButton.setOnClickListener(this);

        if (clearButton != null)
            clearButton.setOnClickListener(this);

        if (clearTextContainer != null)
            clearTextContainer.setOnClickListener(this);

    }

    /**
     * Empties any tags left over from an earlier load and then requests page 1 as a refresh.
     * Because refresh is true, loadPopularTags always shows the tag spinner.
     */
    public final void loadInitialTags() {

        if (popularTags != null) {
            // True only when there is something to clear and an adapter to notify. Without the
            // adapter the removal notification can't be sent.
            boolean isInvalidState = (popularTags.size() > 0 && tagAdapter != null);
            if (isInvalidState) {
                int oldDataSize = popularTags.size();
                popularTags.clear();

                // The payload is set before the removal notice, so the adapter can tell this
                // removal apart. Example: 12 old tags are cleared and removal of the range 0 to 12
                // is reported.
                tagAdapter.payload = 1;
                tagAdapter.notifyItemRangeRemoved(0, oldDataSize);
            }

        }

        loadPopularTags(1, true);

    }


    @Override
    public void onClick(View v) {
        // Picks the action by view id. textClearView clears the text and returns to the default
        // layout. btn_clear only empties the field. search_icon needs non-blank typed text.
        switch (v.getId()) {
            case R.id.textClearView:
                if (this.searchInput != null)
                    this.searchInput.setText("");

                if (this.searchResultLayout != null && this.defaultSearchLayout != null) {
                    this.searchResultLayout.setVisibility(View.GONE);
                    this.defaultSearchLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_clear:
                if (this.searchInput != null)
                    this.searchInput.setText("");

                break;

            case R.id.btn_voice:
                try {



                    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    intent.putExtra(
                            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    // Request code 3000 is matched in onActivityResult. If no app can handle the
                    // intent, the catch shows a snackbar instead.
                    startActivityForResult(intent, 3000);
                } catch (Throwable exp) {
                    if (isAdded())
                        showSnackbar(getString(R.string.speech_not_supported));
                    exp.printStackTrace();
                }
                break;

            case R.id.search_icon:


                if (this.searchInput != null && ActivityUtils.isContextValid(activity) && !this.searchInput.getText().toString().trim().isEmpty()) {
                    // The typed text only gates the call; the search itself runs with
                    // defaultKeyword.
                    performSearch(defaultKeyword);

                }
                break;


            default:
                break;

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Four request codes are handled: 3000 is speech, UCrop.REQUEST_CROP is cropping, and 1812
        // and 2712 are images picked by other screens.
        switch (requestCode) {
            case 3000:
                // -1 is Activity.RESULT_OK. The first recognition result is used; it is put in the
                // field with the cursor at its end and searched right away.
                if (resultCode == -1 && data != null) {
                    ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (matches != null && matches.size() > 0) {
                        String searchWrd = matches.get(0);
                        if (!searchWrd.isEmpty() && this.searchInput != null) {
                            this.searchInput.setText(searchWrd);
                            this.searchInput.setSelection(searchWrd.length());
                            performSearch(searchWrd);
                        }
                    }
                }
                break;

            case UCrop.REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {

                    Uri resultUri = UCrop.getOutput(data);
                    Objects.toString(resultUri);

                    try {
                        // An empty or missing output URI ends the crop branch without setting a
                        // result.
                        if (resultUri != null && resultUri.toString() != null && resultUri.toString().length() > 0) {
                            imagePath = resultUri.toString();

                            if ( ActivityUtils.isContextValid(activity)) {
                                if (imagePath != null && !imagePath.trim().isEmpty()) {
                                    // Both orientation branches put the same extras in the intent
                                    // and then finish the host activity.
                                    if (orientation == 1) {
                                        Intent intent = new Intent();
                                        intent.putExtra("img_path", imagePath);
                                        intent.putExtra("orientation", orientation);
                                        activity.setResult(Activity.RESULT_OK, intent);
                                        activity.finish();
                                    } else {
                                        Intent intent = new Intent();
                                        intent.putExtra("img_path", imagePath);
                                        intent.putExtra("orientation", orientation);
                                        activity.setResult(Activity.RESULT_OK, intent);
                                        activity.finish();
                                    }
                                }
                            }
                        }
                    } catch (Throwable exp) {
                        exp.printStackTrace();
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    try {
                        Throwable cropError = UCrop.getError(data);
                        if (cropError != null && cropError.getMessage() != null) {
                            showSnackbar(getString(R.string.err_no_unable_to_connect));

                            cropError.getMessage();
                        }
                    } catch (Throwable exp) {
                        exp.printStackTrace();

                    }
                }

                break;

            // The path from the other screen is copied into a new intent targeting EditorActivity.
            // That intent becomes this activity's result, not a started activity.
            case 1812:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {

                        Intent intent = new Intent(baseActivity, EditorActivity.class);

                        intent.putExtra("img_path", data.getStringExtra("img_path"));


                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();


                    }
                }break;

            // Same as the 1812 branch, but it carries "pattern_img_path".
            case 2712:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {

                        Intent intent = new Intent(baseActivity, EditorActivity.class);

                        intent.putExtra("pattern_img_path", data.getStringExtra("pattern_img_path"));


                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();


                    }
                }break;
        }

    }


    /**
     * Shows the message only when the root view, snackbarContainer and the activity are present
     * and the fragment is added. Otherwise it does nothing, and any exception is logged.
     */
    public final void showSnackbar(String message) {
        try {
            if (fragmentView != null && fragmentView.getRootView() != null && snackbarContainer != null && AppUtils.isActivityAlive(activity) && isAdded())
                AppUtils.showSnackbarAnchored(activity, fragmentView.getRootView(), snackbarContainer, message);
        } catch (Throwable exp) {
            exp.printStackTrace();
        }

    }

    /**
     * Hides the soft keyboard attached to the search field's window. With no valid activity or no
     * field, it does nothing.
     */
    public final void hideKeyboard() {
        if (ActivityUtils.isContextValid(activity) && this.searchInput != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(this.searchInput.getWindowToken(), 0);
        }
    }


    /**
     * Starts a new search. It switches to the results layout, shows the clear control, closes the
     * keyboard and empties both sticker lists before requesting page 1 as a refresh.
     */
    public final void performSearch(String keyword) {
        if (defaultSearchLayout != null && searchResultLayout != null) {
            defaultSearchLayout.setVisibility(View.GONE);
            searchResultLayout.setVisibility(View.VISIBLE);
        }

        if (clearTextContainer != null)
            clearTextContainer.setVisibility(View.VISIBLE);
        hideKeyboard();
        // The lists are cleared only when the adapter exists. Otherwise earlier results stay in
        // stickerItems.
        if (stickerItems != null && stickerCache != null && stickerAdapter != null) {

            final int oldDataSize = stickerItems.size();

            stickerCache.clear();
            stickerItems.clear();


            if (stickerAdapter != null) {

                stickerAdapter.notifyDataSetChanged();
                // loadKey (the page) goes back to 1 so load-more after a new search continues from page 2
                // of that search, not from the previous one.
                stickerAdapter.loadKey = 1;
                stickerAdapter.notifyItemRangeRemoved(0, oldDataSize);
            }
        }
        // refresh=true makes searchStickers always show the spinner, whatever the page or list
        // size.
        searchStickers(true, 1, keyword);


    }

    /**
     * Requests one page of stickers for a keyword. Any throwable during setup is logged and the
     * request is dropped.
     */
    public final void searchStickers(Boolean refresh, Integer page, String keyword) {
        try {
            removeStickerLoadingFooter();


            if (refresh) {
                if (stickerRefreshLayout != null) {
                    stickerRefreshLayout.setRefreshing(true);
                }
            } else {
                // Without refresh, the spinner only shows for an empty first page. Example: page 1
                // with 0 items shows it; page 3 does not.
                boolean isFirstPage = page == 1 &&
                        (stickerItems != null && stickerItems.size() == 0);
                if (isFirstPage && stickerRefreshLayout != null) {
                    stickerRefreshLayout.setRefreshing(true);
                }
            }


            // The session token is read from AppStateManager's shared instance.
            AppStateManager stickerImageLoader = AppStateManager.getPendingList();

            String sessionToken = stickerImageLoader.getSessionToken();
            // With no token, it calls loadTagsFromServer with type 1 and the same page, refresh
            // and keyword, then stops.
            if (sessionToken == null || sessionToken.length() == 0) {
                loadTagsFromServer(1, page, refresh, keyword);
                return;
            }

            // Prepare request payload
            CatalogPageRequest request = new CatalogPageRequest();
            // The sub-category goes out as the raw resource string, while loadPopularTags sends
            // the parsed subCategoryId.
            request.setSubCategoryId(getResources().getString(R.string.background_search_sub_cat_id));
            request.setSearchCategory(keyword);
            request.setPage(page);
            // Each page asks for 40 items.
            request.setItemCount(40);
            request.setPlatform((ApiConstants.PLATFORM));
            request.setCountryCode(AppContextHolder.getInstance().getCountryCode());


            if (AppStateManager.getPendingList() != null) {
                // The cache flag sent to the server follows the API caching setting: 1 when it is
                // on, 0 when it is off.
                request.setIsCacheEnable(AppStateManager.getPendingList().isApiCachingEnabled() ?
                        1 : 0);
            } else {
                request.setIsCacheEnable(1);
            }


            if (gson == null) {
                gson = new Gson();
            }
            String payload = gson.toJson(request, CatalogPageRequest.class);
            // loadPage (more pages) is reset for every request so a new search can page again after an
            // earlier one reached its end.
            if (stickerAdapter != null)
                stickerAdapter.loadPage = Boolean.TRUE;


            Map<String, String> requestHeaders = new HashMap<>();
            requestHeaders.put("Authorization", "Bearer " + sessionToken);

            String endpoint = ApiConstants.STICKER_SEARCH_URL;
            // The success listener gets only the page number. The error listener also gets refresh
            // and keyword, so it has everything needed to repeat this search.
            JsonRequest<StickerResponse> apiRequest = new JsonRequest<StickerResponse>(
                    endpoint,
                    payload,
                    StickerResponse.class,
                    requestHeaders,
                    new StickerSuccessListener(this,page),
                    new StickerSearchErrorListener(this,page,refresh, keyword));

            // Nothing is queued unless the activity is valid and the fragment is added.
            if (ActivityUtils.isContextValid(activity) && isAdded()) {
                apiRequest.addParam("api_name", endpoint);
                apiRequest.addParam("request_json", payload);

                boolean isCachingEnabled = true;
                apiRequest.setShouldCache(isCachingEnabled);

                // 86400000 ms is 24 hours. When API caching is off, any stored response for this
                // key is invalidated so it is not served.
                if (isCachingEnabled)
                    if (AppStateManager.getPendingList().isApiCachingEnabled())
                        apiRequest.setCacheTtl(86400000L);
                    else
                        CodedOutput.getInstance(activity.getApplicationContext()).getRequestQueue().getCache().invalidate(apiRequest.getCacheKey(), false);


                // Volley policy: ApiConstants.RETRY_COUNT as the initial timeout in ms, then
                // Volley's default retry count and backoff multiplier.
                apiRequest.setRetryPolicy(new DefaultRetryPolicy(
                        ApiConstants.RETRY_COUNT,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                CodedOutput.getInstance(activity).addRequest(apiRequest);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onLoadMore(int page, Boolean refresh) {
        if (stickerResultList != null) {
            stickerResultList.post(new FragmentTask(this,2));
            if (refresh) {
                if (!this.defaultKeyword.isEmpty())
                    searchStickers(false, page, this.defaultKeyword);
            } else {
                stickerResultList.post(new FragmentTask(this,3));
            }
        }


    }


    @Override
    public void onPageLoad(int page, Boolean refresh) {
        popularTagsList.post(new FragmentTask(this,5));
        if (refresh) {
            loadPopularTags(page, false);
        } else {
            popularTagsList.post(new FragmentTask(this,6));
        }


    }

    /**
     * Requests one page of popular tags. Its structure matches searchStickers, without the
     * keyword, platform or country, and with isTemplate 0.
     */
    public final void loadPopularTags(Integer page, Boolean refresh) {
        removeTagLoadingFooter();

        try {
            // Read as refresh || (page == 1 && popularTags empty). Example: refresh false on page
            // 2 shows no spinner.
            boolean isFirstPage = refresh || page == 1 && popularTags.size() == 0;
            if (isFirstPage && tagRefreshLayout != null) {
                tagRefreshLayout.setRefreshing(true);
            }
            String sessionToken = AppStateManager.getPendingList().getSessionToken();
            if (sessionToken == null || sessionToken.length() == 0) {
                // With no token, it calls loadTagsFromServer with type 0 and an empty tag, then
                // stops.
                loadTagsFromServer(0, page, refresh, "");
                return;
            }

            // Prepare request payload
            CatalogPageRequest request = new CatalogPageRequest();
            request.setSubCategoryId(subCategoryId);
            request.setPage(page);
            request.setItemCount(40);
            request.setIsTemplate(0);


            if (AppStateManager.getPendingList() != null) {
                request.setIsCacheEnable(AppStateManager.getPendingList().isApiCachingEnabled() ?
                        1 : 0);
            } else {
                request.setIsCacheEnable(1);
            }


            if (gson == null) {
                gson = new Gson();
            }
            String payload = gson.toJson(request, CatalogPageRequest.class);


            Map<String, String> requestHeaders = new HashMap<>();
            requestHeaders.put("Authorization", "Bearer " + sessionToken);

            String endpoint = ApiConstants.CATALOG_URL;
            JsonRequest<CatalogApiResponse> apiRequest = new JsonRequest<CatalogApiResponse>(
                    endpoint,
                    payload,
                    CatalogApiResponse.class,
                    requestHeaders,
                    new PopularTagResponseListener(this,page),
                    new PopularTagErrorListener(this, page, refresh));

            if (ActivityUtils.isContextValid(activity) && isAdded()) {
                apiRequest.addParam("api_name", endpoint);
                apiRequest.addParam("request_json", payload);

                boolean isCachingEnabled = true;
                apiRequest.setShouldCache(isCachingEnabled);

                if (isCachingEnabled)
                    if (AppStateManager.getPendingList().isApiCachingEnabled())
                        apiRequest.setCacheTtl(86400000L);
                    else
                        CodedOutput.getInstance(activity.getApplicationContext()).getRequestQueue().getCache().invalidate(apiRequest.getCacheKey(), false);


                apiRequest.setRetryPolicy(new DefaultRetryPolicy(
                        ApiConstants.RETRY_COUNT,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                // Queued through the application context, where searchStickers passes the
                // activity.
                CodedOutput.getInstance(activity.getApplicationContext()).addRequest(apiRequest);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the request loadPopularTags and searchStickers fall back to when no session token is
     * stored. type, page, refresh and tag are passed to the listeners: type 0 comes from the tag
     * path and 1 from the sticker path.
     */
    public final void loadTagsFromServer(int type, int page, Boolean refresh, String tag) {
        String url = ApiConstants.TAG_URL;

        TagServerResponseListener responseListener = new TagServerResponseListener(this,type,page,refresh,tag);
        TagServerErrorListener errorListener = new TagServerErrorListener(this,type,page);

        Class<CatalogResponse2> responseClass = CatalogResponse2.class;
        // The body is "{}" and no headers are sent, because this request needs no token.
        JsonRequest<CatalogResponse2> apiRequest = new JsonRequest<CatalogResponse2>(
                url,
                "{}",
                responseClass,
                null,
                responseListener,
                errorListener);


        if (ActivityUtils.isContextValid(activity)) {
            apiRequest.setShouldCache(false);
            // Not cached. It allows one retry with a multiplier of 1.0, so the timeout does not
            // grow.
            apiRequest.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.RETRY_COUNT, 1, 1.0f));

            CodedOutput.getInstance(activity).addRequest(apiRequest);
        }


    }


    /**
     * Removes the placeholder tag with id -11, first checking the last position and then the one
     * before it. Example: [a, b, P] removes index 2 and notifies position 2; [a, P, b] removes
     * index 1 and notifies position 1.
     */
    public final void removeTagLoadingFooter() {
        try {
            if (popularTags.size() > 0 && popularTags.get(popularTags.size() - 1) != null && popularTags.get(popularTags.size() - 1).getId() != null && popularTags.get(popularTags.size() - 1).getId() == -11) {
                popularTags.remove(popularTags.size() - 1);
                tagAdapter.notifyItemRemoved(popularTags.size());
            } else if (popularTags.size() > 1 && popularTags.get(popularTags.size() - 2) != null && popularTags.get(popularTags.size() - 2).getId() != null && popularTags.get(popularTags.size() - 2).getId() == -11) {
                popularTags.remove(popularTags.size() - 2);
                tagAdapter.notifyItemRemoved(popularTags.size() - 1);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sticker version of removeTagLoadingFooter, using imgId -11. Errors are logged, for example
     * when stickerAdapter is already null.
     */
    public final void removeStickerLoadingFooter() {
        try {
            if (stickerItems.size() > 0 && stickerItems.get(stickerItems.size() - 1) != null && stickerItems.get(stickerItems.size() - 1).getImgId() != null && stickerItems.get(stickerItems.size() - 1).getImgId() == -11) {
                stickerItems.remove(stickerItems.size() - 1);
                stickerAdapter.notifyItemRemoved(stickerItems.size());
            } else if (stickerItems.size() > 1 && stickerItems.get(stickerItems.size() - 2) != null && stickerItems.get(stickerItems.size() - 2).getImgId() != null && stickerItems.get(stickerItems.size() - 2).getImgId() == -11) {
                stickerItems.remove(stickerItems.size() - 2);
                stickerAdapter.notifyItemRemoved(stickerItems.size() - 1);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports whether keyword exactly matches an entry in the shared recent history. An empty
     * history gives false.
     */
    public static boolean isKeywordInHistory(String keyword) {
        String[] history = (String[]) AppStateManager.getPendingList().getRecentHistory().toArray(new String[0]);
        if (history != null && history.length > 0) {
            ArrayList<String> iHistory = new ArrayList<>();
            Collections.addAll(iHistory, history);
            if (iHistory.size() > 0) {
                return iHistory.contains(keyword);
            }

        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    /**
     * Rebinds every sticker cell when the fragment comes back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (stickerAdapter != null)
            stickerAdapter.notifyDataSetChanged();
    }


    /**
     * Hides the tag error view and shows the tag list container. It runs only when all three views
     * are bound.
     */
    public final void showTagErrorState() {
        if (tagErrorView != null && tagErrorProgressBar != null && tagRefreshLayout != null) {

            tagErrorView.setVisibility(View.GONE);
            tagErrorProgressBar.setVisibility(View.INVISIBLE);
            tagRefreshLayout.setVisibility(View.VISIBLE);

        }
    }

    public final void showResultList() {
        if (errorStateView != null && emptyProgressBar != null && stickerResultList != null) {
            stickerResultList.setVisibility(View.VISIBLE);
            errorStateView.setVisibility(View.INVISIBLE);
            emptyProgressBar.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Hides both emptyStateView and errorStateView. The progress bar it hides is the same view as
     * tagErrorProgressBar.
     */
    public final void showEmptyState() {
        if (emptyStateView != null && errorStateView != null && emptyProgressBar != null) {

            emptyStateView.setVisibility(View.GONE);
            errorStateView.setVisibility(View.INVISIBLE);
            emptyProgressBar.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * An empty or null tag list shows the tag error view and hides the list; otherwise the list is
     * shown.
     */
    public final void showTagEmpty() {


        if (popularTags == null || popularTags.size() == 0) {
            if (tagErrorView != null && tagErrorProgressBar != null && tagRefreshLayout != null) {

                tagErrorView.setVisibility(View.VISIBLE);
                tagErrorProgressBar.setVisibility(View.INVISIBLE);
                tagRefreshLayout.setVisibility(View.GONE);

            }
        } else {
            showTagErrorState();
        }
    }


    /**
     * With sticker items, the grid is shown. With none, the grid is hidden and the error view is
     * shown.
     */
    public final void showStickerEmpty() {

        if (stickerItems != null && stickerItems.size() != 0) {
            showResultList();
        } else if (errorStateView != null && emptyProgressBar != null && stickerResultList != null) {

            stickerResultList.setVisibility(View.GONE);
            errorStateView.setVisibility(View.VISIBLE);
            emptyProgressBar.setVisibility(View.INVISIBLE);

        }
    }

   /**
    * Stops the sticker spinner, calls BaseFragment's hideProgressBar, and then removes a trailing
    * null entry if MiscUtils.getFromEndList reports one.
    */
   public final void stopStickerRefresh() {
        if (stickerRefreshLayout != null)
            stickerRefreshLayout.setRefreshing(false);
       hideProgressBar();

    if (stickerItems.size() > 0 &&
            MiscUtils.getFromEndList(stickerItems, 1)== null) {
        try {
            stickerItems.remove(stickerItems.size() - 1);
            stickerAdapter.notifyItemRemoved(stickerItems.size());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}

    /**
     * Same steps for tags, without hideProgressBar.
     */
    public final void stopTagRefresh() {
        if (tagRefreshLayout != null)
            tagRefreshLayout.setRefreshing(false);

        if (popularTags.size() > 0 &&
                MiscUtils.getFromEndList(popularTags, 1)== null) {
            try {
                popularTags.remove(popularTags.size() - 1);
                tagAdapter.notifyItemRemoved(popularTags.size());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();


        if (searchInput != null)
            searchInput = null;
        if (searchLayout != null)
            searchLayout = null;
        if (searchResultLayout != null)
            searchResultLayout = null;
        if (emptyProgressBar != null)
            emptyProgressBar = null;

        if (scrollTopButton != null)
            scrollTopButton = null;

        // setAdapter(null) lets the adapter release its view holders before the reference is
        // dropped.
        if (popularTagsList != null) {
            popularTagsList.setAdapter(null);
            popularTagsList = null;
        }

        if (stickerResultList != null) {
            stickerResultList.setAdapter(null);
            stickerResultList = null;
        }

        if (emptyStateView != null)
            emptyStateView = null;
        if (errorStateView != null)
            errorStateView = null;
        if (defaultSearchLayout != null)
            defaultSearchLayout = null;
        // Callbacks on the adapters are cleared so they no longer refer to this fragment.
        if (tagAdapter != null) {
            tagAdapter.items = null;

            tagAdapter = null;
        }

        if (stickerAdapter != null) {
            stickerAdapter.listener = null;
            stickerAdapter = null;
        }

        if (stickerCache != null)
            stickerCache.clear();
        if (stickerItems != null)
            stickerItems.clear();
        if (popularTags != null)
            popularTags.clear();
        if (pendingTags != null)
            pendingTags.clear();
        if (tagCache != null)
            tagCache.clear();

        if (stickerRefreshLayout != null)
            stickerRefreshLayout = null;


    }

    @Override
    public void onDetach() {
        super.onDetach();
        releaseResources();


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();


    }



    /**
     * Drops the context, helpers and Gson, and removes refreshRunnable from the handler queue so
     * it can't run afterwards. Later request methods rebuild gson when needed.
     */
    public final void releaseResources() {

        if (activity != null) {
            activity = null;
        }

        if (sessionStore != null) {
            sessionStore = null;
        }

        if (userPrefs != null) {
            userPrefs = null;
        }
        if (gson != null) {
            gson = null;
        }

            if (handler != null && refreshRunnable != null) {
                handler.removeCallbacks(refreshRunnable);
                handler = null;
                refreshRunnable = null;
            }


    }

    /**
     * Sets up UCrop to produce PNG output with freestyle crop, visible bottom controls and
     * accent-coloured bars. It needs a non-null activity for the colours.
     */
    public final UCrop applyCropOptions(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);

        // For PNG the quality value has no effect on size, because PNG compression is lossless.
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarColor(androidx.core.content.ContextCompat.getColor(activity, R.color.colorAccent));
        options.setStatusBarColor(androidx.core.content.ContextCompat.getColor(activity, R.color.colorAccent));
        options.setActiveControlsWidgetColor(androidx.core.content.ContextCompat.getColor(activity, R.color.colorAccent));
        options.setToolbarWidgetColor(androidx.core.content.ContextCompat.getColor(activity, R.color.white));
        uCrop = uCrop.withOptions(options);
        return uCrop;
    }
}
