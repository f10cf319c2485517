/*
 * Shows a paged grid of catalog images for one catalog id, loading pages over Volley. onAttach
 * takes the activity, onCreate builds helpers and reads the catalog_id, is_free and
 * come_from_pattern_dialog arguments, and onViewCreated builds the grid and a BlogItemHolder
 * adapter that shares this fragment's items list, then requests page 1. requestPage sends an
 * authorised paged request when a session token exists and otherwise falls back to
 * requestBackgrounds. Because adapter and fragment share items, each removal here is paired with a
 * notifyItemRemoved at the matching index.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.infographicmaker.R;

import java.util.ArrayList;
import java.util.HashMap;

public class PatternListFragment extends BaseFragment implements ItemClickListener2, OnLoadMoreListener {
	public static final int DEFAULT_PAGE = 0;
	public Activity activity;
	public int catalogId;
	public BlogItemHolder adapter;
	public boolean isFree;
	public boolean fromPatternDialog;
	public RecyclerView recyclerView;
	public ImageView bottomImage;
	public TextView progressIndicator;
	public RelativeLayout errorView;
	public RelativeLayout emptyView;
	public ProgressBar errorProgressBar;
	public View rootView;
	public LinearLayout rootLayout;
	public MultiTypeCallback requestHelper;
	/**
	 * Final and only ever cleared, never replaced, so the reference shared with the adapter as
	 * bgList stays valid.
	 */
	public final ArrayList items;
	public Handler handler;
	/**
	 * Created in onCreate with code 2 and posted 500 ms after an image click; releaseResources
	 * cancels it.
	 */
	public PageRunnable pendingRunnable;
	/**
	 * Set by the first image click, after which onItemClick ignores clicks. Nothing in this class
	 * sets it back to false.
	 */
	public boolean itemClickLocked;
	public MediaStoreQuery cacheHelper;
	public AppStateManager userSession;
	/**
	 * Catalog ids taken from PatternCatalogFragment in onViewCreated. onResume treats the catalog
	 * as free when catalogId is in this list.
	 */
	public ArrayList freeCatalogIds;
	public String currentFilter;
	public AttachmentHelper callback;

	public PatternListFragment() {
		items = new ArrayList<>();
		currentFilter = "";
		isFree = false;
		fromPatternDialog = false;
	}

	/**
	 * Clears the trailing null entry and the loader entry first. For page 1 with no items it calls
	 * updateEmptyState, which shows the error view. When loadMore is set, it hides the adapter
	 * footer and posts PageRunnable code 1 on the RecyclerView.
	 */
	public static void refreshPage(PatternListFragment fragment, int page, boolean loadMore) {
		fragment.removeTrailingLoader();
		fragment.removeLoadingFooter();
		if (page == 1) {
			ArrayList data = fragment.items;
			if (data == null || data.size() == 0) {
				ArrayList<ImageListResponse.ImageItem> list = new ArrayList<>();
				if (list.size() > 0) {
					data.addAll(list);
					BlogItemHolder adapter = fragment.adapter;
					adapter.notifyItemInserted(adapter.bgList.size());
				} else {
					fragment.updateEmptyState();
				}
			}
		}
		if (loadMore && fragment.recyclerView != null && fragment.adapter != null) {
			fragment.adapter.showFooter = false;
			fragment.recyclerView.post(new PageRunnable(fragment, 1));
		}
	}

	/**
	 * Called from both onDestroy and onDetach; the null checks mean a second call only clears
	 * items again. The handler is dropped only when a runnable was also held.
	 */
	public final void releaseResources() {
		if (handler != null && pendingRunnable != null) {
			handler.removeCallbacks(pendingRunnable);
			handler = null;
			pendingRunnable = null;
		}
		if (cacheHelper != null) {
			cacheHelper = null;
		}
		if (requestHelper != null) {
			requestHelper = null;
		}
		if (items != null) {
			items.clear();
		}
		if (activity != null) {
			activity = null;
		}
	}

	/**
	 * Used by requestPage when there is no session token. It posts an empty JSON object to API_URL
	 * with caching off, and CatalogResponseListener carries the page and the progress flag.
	 */
	public final void requestBackgrounds(int page, Boolean showProgress) {
		String url = ApiConstants.API_URL;
		JsonRequest fontListRequest = new JsonRequest(url, "{}", CatalogResponse.class, null, new CatalogResponseListener(this, page, showProgress), new CatalogErrorListener(this));
		// The request is built first but queued only while the activity is valid and the fragment
		// is added.
		if (AppUtils.isContextValid(activity) && isAdded()) {
			fontListRequest.setShouldCache(false);
			// Volley DefaultRetryPolicy with the shared timeout, one retry and a backoff
			// multiplier of 1.0, so the retry waits the same timeout again.
			fontListRequest.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT_MS.intValue(), 1, 1.0F));
			FontUtils.enqueueRequest(activity, fontListRequest);
		}
	}

	/**
	 * Requests one page of 40 items for catalogId.
	 */
	public final void requestPage(Integer page, Boolean showProgress) {
		String apiUrl;
		// A leftover loader row is removed and the progress text hidden before each new request.
		removeLoadingFooter();
		if (progressIndicator != null) {
			progressIndicator.setVisibility(View.GONE);
		}
		apiUrl = ApiConstants.API_NAME;
		String authToken = AppStateManager.getPendingList().getSessionToken();
		// A null or empty session token switches to requestBackgrounds with the same page and
		// flag.
		if (authToken != null && !authToken.isEmpty()) {
			CatalogPageRequest catalogRequest = new CatalogPageRequest();
			catalogRequest.setPage(page);
			catalogRequest.setItemCount(40);
			catalogRequest.setCatalogId(catalogId);
			boolean cacheEnabled = AppStateManager.getPendingList().isApiCachingEnabled();
			// The caching setting is sent in the body as 1 or 0.
			catalogRequest.setIsCacheEnable(cacheEnabled ? 1 : 0);
			String requestBody = GsonProvider.getGson().toJson(catalogRequest, CatalogPageRequest.class);
			// The progress text shows when requested, or for page 1 while the list is empty, as on
			// the first load from onViewCreated.
			if (showProgress || (page.intValue() == 1 && items.size() == 0)) {
				if (progressIndicator != null) {
					progressIndicator.setVisibility(View.VISIBLE);
				}
			}
			if (adapter != null) {
				adapter.loading = false;
			}
			HashMap<String, String> headers = new HashMap<>();
			headers.put("Authorization", "Bearer ".concat(authToken));
			// PageResponseListener gets the page; PageErrorListener also gets the progress flag.
			JsonRequest volleyRequest = new JsonRequest(apiUrl, requestBody, StickerResponse.class, headers,
				new PageResponseListener(this, page), new PageErrorListener(this, page, showProgress));
			if (AppUtils.isContextValid(activity) && isAdded()) {
				// The API name and JSON body are also attached as request params.
				volleyRequest.addParam("api_name", apiUrl);
				volleyRequest.addParam("request_json", requestBody);
				volleyRequest.setShouldCache(true);
				// With API caching on, the response is kept for 86,400,000 ms, which is 24 hours.
				// Otherwise the entry under this request's cache key is soft-invalidated
				// (fullExpire false) so it is refetched.
				if (AppStateManager.getPendingList().isApiCachingEnabled()) {
					volleyRequest.setCacheTtl(86400000L);
				} else {
					FontUtils.getCache(activity).invalidate(volleyRequest.getCacheKey(), false);
				}
				volleyRequest.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT_MS.intValue(), 1, 1.0F));
				FontUtils.enqueueRequest(activity, volleyRequest);
			}
		} else {
			requestBackgrounds(page, showProgress);
		}
	}

	// Removes the loader placeholder (image id -11) from the last or second-to-last position
	public final void removeLoadingFooter() {
		ArrayList data = items;
		// Exceptions are printed and ignored, including a cast failure on an element that is not a
		// ImageListResponse.ImageItem or a null adapter. At most one placeholder is removed per call.
		try {
			// Example: items [a, b, loader] removes index 2 and notifies position 2. Items [a,
			// loader, c] removes index 1 and, with the size now 2, notifies position 1.
			if (data.size() > 0 && data.get(data.size() - 1) != null && ((ImageListResponse.ImageItem) data.get(data.size() - 1)).getImgId() != null && ((ImageListResponse.ImageItem) data.get(data.size() - 1)).getImgId().intValue() == -11) {
				data.remove(data.size() - 1);
				adapter.notifyItemRemoved(data.size());
			} else if (data.size() > 1 && data.get(data.size() - 2) != null && ((ImageListResponse.ImageItem) data.get(data.size() - 2)).getImgId() != null && ((ImageListResponse.ImageItem) data.get(data.size() - 2)).getImgId().intValue() == -11) {
				data.remove(data.size() - 2);
				adapter.notifyItemRemoved(data.size() - 1);
			}
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}

	/**
	 * Hides the progress text and removes the last entry when MiscUtils.getFromEndList(data, 1)
	 * returns null. refreshPage calls it before removeLoadingFooter.
	 */
	public final void removeTrailingLoader() {
		if (progressIndicator != null) {
			progressIndicator.setVisibility(View.GONE);
		}
		ArrayList data = items;
		if (data.size() > 0 && MiscUtils.getFromEndList(data, 1) == null) {
			try {
				data.remove(data.size() - 1);
				adapter.notifyItemRemoved(data.size());
			} catch (Throwable th) {
				th.printStackTrace();
			}
		}
	}

	/**
	 * Acts only when errorView, errorProgressBar and emptyView are all bound. A non-empty list
	 * hides all three; an empty or null list shows errorView. emptyView stays hidden either way,
	 * and the progress bar is INVISIBLE, so it keeps its space.
	 */
	public final void updateEmptyState() {
		if (errorView != null && errorProgressBar != null) {
			if (emptyView != null) {
				if (items != null && items.size() != 0) {
					errorView.setVisibility(View.GONE);
					emptyView.setVisibility(View.GONE);
					errorProgressBar.setVisibility(View.INVISIBLE);
				} else {
					errorView.setVisibility(View.VISIBLE);
					errorProgressBar.setVisibility(View.INVISIBLE);
					emptyView.setVisibility(View.GONE);
				}
			}
		}
	}

	public final void showSnackbar(String message) {
		// Shows only while the view and its root exist, the activity is alive and the fragment is
		// added.
		if (rootView != null && rootView.getRootView() != null && AppUtils.isActivityAlive(activity) && isAdded()) {
			AppUtils.showSnackbarAnchored(activity, rootView.getRootView(), rootLayout, message);
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// activity comes from the inherited baseActivity field, not from the context argument.
		this.activity = baseActivity;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The Android lifecycle calls onAttach before onCreate, so these helpers receive the
		// activity set there.
		this.requestHelper = new MultiTypeCallback(this.activity);
		this.cacheHelper = new MediaStoreQuery(this.activity);
		this.userSession = new AppStateManager(this.activity);
		Bundle arguments = getArguments();
		// Without arguments, catalogId stays 0 and both flags stay false.
		if (arguments != null) {
			catalogId = arguments.getInt("catalog_id");
			arguments.getInt("orientation");
			isFree = arguments.getBoolean("is_free");
			fromPatternDialog = arguments.getBoolean("come_from_pattern_dialog");
		}
		// new Handler() binds to the current thread's looper, which for onCreate is the main
		// thread.
		handler = new Handler();
		pendingRunnable = new PageRunnable(this, 2);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Views are only looked up here; listeners, layout manager and adapter are wired in
		// onViewCreated.
		rootView = inflater.inflate(R.layout.background_list_new, container, false);
		recyclerView = rootView.findViewById(R.id.listAllBg);
		bottomImage = rootView.findViewById(R.id.imgBottomTop);
		progressIndicator = rootView.findViewById(R.id.txtProgressIndicator);
		errorView = rootView.findViewById(R.id.errorView);
		emptyView = rootView.findViewById(R.id.emptyView);
		errorProgressBar = rootView.findViewById(R.id.errorProgressBar);
		TextView labelError = rootView.findViewById(R.id.labelError);
		return rootView;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		releaseResources();
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Detaches the adapter and clears its fragment field so neither keeps the other once the
		// view is gone. items survives until releaseResources.
		if (recyclerView != null) {
			recyclerView.setAdapter(null);
			recyclerView = null;
		}
		if (adapter != null) {
			adapter.fragment = null;
			adapter = null;
		}
		if (emptyView != null) {
			emptyView.removeAllViews();
			emptyView = null;
		}
		if (errorView != null) {
			errorView.setOnClickListener(null);
			errorView.removeAllViews();
			errorView = null;
		}
		if (errorProgressBar != null) {
			errorProgressBar = null;
		}
		if (progressIndicator != null) {
			progressIndicator = null;
		}
	}

	@Override
	public final void onDetach() {
		super.onDetach();
		releaseResources();
	}

	@Override
	public final void onItemChecked(int position, Boolean checked) {
	}

	@Override
	public final void onItemClick(View view, int position) {
	}

	@Override
	public final void onLoadMore(int page, Boolean loadMore) {
		// Posts PageRunnable code 3 first. Then it either requests the given page without the
		// progress text or, when loadMore is false, posts code 0.
		if (recyclerView != null) {
			recyclerView.post(new PageRunnable(this, 3));
		}
		if (loadMore) {
			requestPage(page, false);
		} else if (recyclerView != null) {
			recyclerView.post(new PageRunnable(this, 0));
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		int currentCatalogId = catalogId;
		// The catalog counts as free when isFree is already set, the user is ad-free, or catalogId
		// is in freeCatalogIds. Example: isFree false, not ad-free, freeCatalogIds [5, 9] and
		// catalogId 9 give true.
		boolean currentIsFree = true;
		boolean adFree = isFree;
		if (!adFree && !AppStateManager.getPendingList().isAdFree()) {
			if (freeCatalogIds == null || freeCatalogIds.size() <= 0 || !freeCatalogIds.contains((Integer) currentCatalogId)) {
				currentIsFree = false;
			}
		}
		// Only a change is written back, to the arguments and to the adapter. A fragment recreated
		// from its arguments then reads the updated is_free.
		if (currentIsFree != isFree) {
			isFree = currentIsFree;
			Bundle arguments = getArguments();
			if (arguments != null) {
				arguments.putBoolean("is_free", isFree);
			}
			if (adapter != null) {
				adapter.isFree = isFree;
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		GridLayoutManager layoutManager;
		BlogItemHolder blogItemHolder;
		boolean isTablet = false;
		super.onViewCreated(view, savedInstanceState);
		if (AppUtils.isContextValid(getActivity()) && isAdded()) {
			// The catalog fragment is found with its class name as tag. A missing fragment or
			// empty selection gives a new empty list; otherwise its list is shared by reference.
			Fragment fragmentByTag = getActivity().getSupportFragmentManager().findFragmentByTag(PatternCatalogFragment.class.getName());
			if (fragmentByTag != null && fragmentByTag instanceof PatternCatalogFragment) {
				ArrayList<Integer> selectedCatalogIds = ((PatternCatalogFragment) fragmentByTag).selectedCatalogIds;
				if (selectedCatalogIds == null || selectedCatalogIds.size() <= 0) {
					selectedCatalogIds = new ArrayList<>();
				}
				freeCatalogIds = selectedCatalogIds;
			} else {
				freeCatalogIds = new ArrayList<>();
			}
		} else {
			freeCatalogIds = new ArrayList<>();
		}
		if (bottomImage != null) {
			bottomImage.setOnClickListener(new ViewClickListener(this, 0));
		}
		if (errorView != null) {
			errorView.setOnClickListener(new ViewClickListener(this, 1));
		}
		// Without a RecyclerView or a valid activity, no adapter is built and only the request
		// below runs.
		if (recyclerView != null && AppUtils.isContextValid(activity) && isAdded()) {
			isTablet = getResources().getBoolean(R.bool.isTablet);
			// Tablets and landscape phones use createSixColumnGrid; portrait phones (orientation
			// 1, ORIENTATION_PORTRAIT) use createFourColumnGrid.
			if (isTablet) {
				layoutManager = AppUtils.createSixColumnGrid(activity);
			} else if (getResources().getConfiguration().orientation == 1) {
				layoutManager = AppUtils.createFourColumnGrid(activity);
			} else {
				layoutManager = AppUtils.createSixColumnGrid(activity);
			}
			if (recyclerView != null && layoutManager != null) {
				recyclerView.setLayoutManager(layoutManager);
			}
			Activity context = activity;
			RecyclerView recyclerView2 = recyclerView;
			Context applicationContext = context.getApplicationContext();
			AppStateManager configHelper = new AppStateManager(applicationContext);
			blogItemHolder = new BlogItemHolder(1);
			blogItemHolder.bgList = new ArrayList<>();
			blogItemHolder.itemSize = 0.0F;
			blogItemHolder.baseSize = 0.0F;
			blogItemHolder.headerText = "";
			blogItemHolder.showFooter = true;
			blogItemHolder.loading = false;
			blogItemHolder.columnCount = 1;
			blogItemHolder.imageLoader = configHelper;
			blogItemHolder.bgList.clear();
			// bgList becomes items itself, so fragment and adapter index one list.
			blogItemHolder.bgList = items;
			if (recyclerView2 != null) {
				layoutManager = (GridLayoutManager) recyclerView2.getLayoutManager();
				if (layoutManager != null) {
					// The span lookup and the paging scroll listener are tied to this adapter and
					// to the layout manager set above.
					layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(blogItemHolder, layoutManager, 1));
					recyclerView2.addOnScrollListener(new PagingScrollListener(blogItemHolder, layoutManager, 7));
				}
			}
			// MiscUtils.solveForX derives the item size from screen height and width, using 56 and
			// 6 for six-column layouts and 40 and 4 for portrait phones. A zero width leaves
			// baseSize at 0.
			if (AppUtils.isContextValid(context)) {
				float widthPx = AssetUtils.getWidthPx(context);
				float heightPx = AssetUtils.getHeightPx(context);
				if (isTablet) {
					if (widthPx > 0.0F) {
						blogItemHolder.baseSize = MiscUtils.solveForX(56.0F, heightPx, widthPx, 6.0F);
					}
				} else if (context.getResources().getConfiguration().orientation == 1) {
					if (widthPx > 0.0F) {
						blogItemHolder.baseSize = MiscUtils.solveForX(40.0F, heightPx, widthPx, 4.0F);
					}
				} else if (widthPx > 0.0F) {
					blogItemHolder.baseSize = MiscUtils.solveForX(56.0F, heightPx, widthPx, 6.0F);
				}
				blogItemHolder.itemSize = blogItemHolder.baseSize;
			}
			adapter = blogItemHolder;
			blogItemHolder.isFree = isFree;
			adapter.fragment = this;
			recyclerView.setAdapter(adapter);
			adapter.visibilityListener = new CallbackDispatcher4(this, 26);
			adapter.bg = this;
		}
		// Clearing before page 1 is requested makes a recreated view start empty, so requestPage
		// shows the progress text.
		items.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		requestPage(1, false);
	}

	@Override
	public final void onItemClick(final int position, final String id) {
		// The lock is taken before the image load starts, so rapid repeat clicks load only one
		// image.
		if (!itemClickLocked) {
			itemClickLocked = true;
			if (handler != null && pendingRunnable != null) {
				handler.postDelayed(pendingRunnable, 500L);
			}
			ImageLoadListener opts = new ImageLoadListener(13);
			// userSession loads the image for id, and ImageSaveCallback receives this fragment and
			// the clicked position.
			userSession.loadUrlImage(id, opts, new ImageSaveCallback(this, position, 0));
		}
	}

	@Override
	public final void onItemClick(final int position, final Object item) { }
}
