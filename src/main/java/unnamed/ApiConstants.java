package unnamed;

/**
 * The API's addresses and the app-wide settings and selection state read beside them. Every
 * address is built from FontLoadCallback.serviceUrl (the native config's service name plus base
 * URL), which the Application sets before anything reads this class. Several screens name the same
 * address differently; those names are listed together.
 */
public class ApiConstants {

    public static final String TAG = "ApiConstants";
    public static final String errorTag = "PrefixUrl";
    public static final String logTag = errorTag;
    public static final String defaultTag = TAG;
    public static final String appVariant = "infographic";
    public static final String DEFAULT_ALIGN_NAME = "center";

    // Base of the API, of the files bucket and of downloadable content.
    public static final String baseUrl = FontLoadCallback.serviceUrl;
    public static final String apiUrl = baseUrl;
    public static final String bucketUrl = FontLoadCallback.s3Bucket;
    // Replaced by the template's prefix_url (+ "resource/", + "fonts/") once one arrives.
    public static String resourceBaseUrl = bucketUrl + "resource/";
    public static String fontBaseUrl = bucketUrl + "fonts/";
    // Place search of the location picker (the stand-in API server answers it).
    public static final String placeSearchUrl = baseUrl + "places/search";

    // Guest session token (body "{}", no header).
    public static final String SESSION_TOKEN_URL = baseUrl + "guest/token";
    public static final String TOKEN_URL = SESSION_TOKEN_URL;
    public static final String sessionUrl = SESSION_TOKEN_URL;
    public static final String sessionTokenUrl = SESSION_TOKEN_URL;
    public static final String tagsUrl = SESSION_TOKEN_URL;
    public static final String categoryUrl = SESSION_TOKEN_URL;
    public static final String catalogUrl = SESSION_TOKEN_URL;
    public static final String TAG_URL = SESSION_TOKEN_URL;
    public static final String defaultUrl = SESSION_TOKEN_URL;
    public static final String API_URL = SESSION_TOKEN_URL;
    public static final String CATEGORY_API_URL = SESSION_TOKEN_URL;

    // Items of one catalog, paged.
    public static final String CATALOG_ITEMS_URL = baseUrl + "catalog/items";
    public static final String catalogItemsUrl = CATALOG_ITEMS_URL;
    public static final String CATALOG_PAGE_URL = CATALOG_ITEMS_URL;
    public static final String BACKGROUND_LIST_URL = CATALOG_ITEMS_URL;
    public static final String API_NAME = CATALOG_ITEMS_URL;

    // Template (page) JSON by json_id.
    public static final String JSON_BY_ID_URL = baseUrl + "template/json";
    public static final String templateJsonUrl = JSON_BY_ID_URL;
    public static final String templateUrl = JSON_BY_ID_URL;
    public static final String jsonDetailUrl = JSON_BY_ID_URL;

    // Catalogs of a sub-category.
    public static final String SUB_CATEGORY_URL = baseUrl + "catalogs/by-sub-category";
    public static final String BACKGROUND_API_URL = SUB_CATEGORY_URL;
    public static final String stickerUrl = SUB_CATEGORY_URL;
    public static final String patternsUrl = SUB_CATEGORY_URL;
    public static final String textUrl = SUB_CATEGORY_URL;

    // Tag lists of a sub-category.
    public static final String TAG_LIST_URL = baseUrl + "tags";
    public static final String CATALOG_URL = TAG_LIST_URL;
    public static final String smartViewUrl = TAG_LIST_URL;
    public static final String templatesUrl = TAG_LIST_URL;

    // Search by tag: templates, and images (stickers, backgrounds).
    public static final String searchUrl = baseUrl + "search/templates";
    public static final String SEARCH_URL = baseUrl + "search/images";
    public static final String STICKER_SEARCH_URL = SEARCH_URL;

    // Background sync lists and the category list.
    public static final String SYNC_CATALOGS_URL = baseUrl + "sync/catalogs";
    public static final String SYNC_CARDS_URL = baseUrl + "sync/cards";
    public static final String SAMPLE_LIST_URL = baseUrl + "sync/samples";
    public static final String CATEGORY_LIST_URL = baseUrl + "categories";

    // Font picker and shape crop modules.
    public static final String fontListUrl = baseUrl + "fonts";
    public static final String fontCatUrl = fontListUrl;
    public static final String fallbackUrl = SESSION_TOKEN_URL;
    public static final String fontKey = "font_list";
    public static final String fontCatKey = "font_catalogs";
    public static final String shapeCropUrl = SUB_CATEGORY_URL;
    public static final String shapeCropKey = "shape_list";
    public static final String apiKey = "";

    public static final Integer PLATFORM = 1;
    public static final Integer platform = PLATFORM;

    // Request timeout in ms, under each name the screens use.
    public static final Integer TIMEOUT = 60000;
    public static final Integer TIMEOUT_MS = TIMEOUT;
    public static final Integer REQUEST_TIMEOUT = TIMEOUT;
    public static final Integer REQUEST_TIMEOUT_MS = TIMEOUT;
    public static final Integer requestTimeout = TIMEOUT;
    public static final Integer retryTimeout = TIMEOUT;
    public static final Integer retryCount = TIMEOUT;
    public static final Integer RETRY_COUNT = TIMEOUT;
    public static final Integer timeoutMs = TIMEOUT;

    // Orientation and size mode a screen starts with.
    public static final int DEFAULT_ORIENTATION = 1;
    public static final int orientation = DEFAULT_ORIENTATION;
    public static final int ORIENTATION = DEFAULT_ORIENTATION;
    public static final int defaultOrientation = DEFAULT_ORIENTATION;
    public static final int currentOrientation = DEFAULT_ORIENTATION;
    public static final int DEFAULT_SIZE_MODE = DEFAULT_ORIENTATION;
    public static int MULTI_PAGE_MODE = -1;

    // Pages of a design: the most a design holds, and the first one that needs premium.
    public static final int maxPageCount = 10;
    public static final int MAX_PAGES = maxPageCount;
    public static final int MAX_ITEMS = maxPageCount;
    public static final int lockFromIndex = 2;
    public static final int freePageLimit = lockFromIndex;

    // Recent colour/texture lists keep this many entries after the leading "none" entry.
    public static final int MAX_RECENT_COLORS = 20;
    public static final int MAX_COLORS = MAX_RECENT_COLORS;
    public static final int COLOR_LIST_LIMIT = MAX_RECENT_COLORS;
    public static final int defaultColorCount = MAX_RECENT_COLORS;
    public static final int maxColorCount = MAX_RECENT_COLORS;
    public static final int MAX_ITEM_COUNT = MAX_RECENT_COLORS;
    public static final int maxTextureCount = MAX_RECENT_COLORS;
    public static final int baseListSize = MAX_RECENT_COLORS;

    public static final int COLUMN_COUNT = 3;
    public static final float sizeRatio = 1.0f;
    public static final float densityScale = 1.0f;

    // Selection state shared by the page and size lists.
    public static int selectedPageIndex = -1;
    public static int initialPageIndex = -2;
    public static int selectedIndex = 0;
    public static int lastPosition = 0;
    public static int currentPage = 0;
    public static int previousPage = 0;
    public static int selectedPosition = 0;
    public static String selectedKey = "";
}
