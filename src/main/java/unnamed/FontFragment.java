/*
 * Runs the font download flow: refreshToken asks for a session token, retryRequest fetches the
 * font list with the stored token, and each file's FontDownloadListener reports back through
 * onFontDownloaded. Those callbacks share downloadedCount, failedCount and totalCount. The batch
 * ends once the first two add up to totalCount, which must already hold the batch size. Failures
 * go through onResponseFailed, which hides the progress bar and asks AppConfig's fontListener to
 * retry.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The font picker's download screen: asks the server for the font list (with a guest token),
 * fetches each font file into its catalog folder and counts the files done and failed.
 */
public class FontFragment extends BaseFragment {
    public ArrayList<FontItem> fontList = new ArrayList<>();
    /**
     * Normalized folder/fileName paths of finished files, added by FontDownloadListener.
     */
    public ArrayList<String> downloadedFonts = new ArrayList<>();
    public ArrayList<String> corruptedUrls = new ArrayList<>();
    public ArrayList<FontItem> localFonts;
    public FontFamily localCatalog;
    public FileManager fileManager;
    public boolean trackingEnabled;
    public boolean loading;
    public int downloadedCount;
    public int failedCount;
    public int totalCount;
    public int progress;

    public static void hideProgress(FontFragment fragment) {
        fragment.hideProgressBar();
    }

    public static void dismissProgress(FontFragment fragment) {
        fragment.hideProgressBar();
    }

    /**
     * A failed token request ends the batch as failed and offers a retry.
     */
    public static void onSessionTokenFailed(FontFragment fragment) {
        hideProgress(fragment);
        fragment.onResponseFailed(true);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void showError(String message) {
        showErrorToast(message);
    }

    public void showErrorMessage(String message) {
        showErrorToast(message);
    }

    /** Result 2 (a rejected request) ends the batch as failed. */
    public void handleResult(int result, int requestCode) {
        if (result == 2) {
            onResponseFailed(true);
        }
    }

    public void refreshToken(int requestCode) {
        // Sent with an empty JSON body and no headers; requestCode is passed to both listeners.
        JsonRequest<SessionResponse> request = new JsonRequest<>(ApiConstants.SESSION_TOKEN_URL, "{}",
                SessionResponse.class, null, new SessionTokenListener(this, 2, requestCode), new FragmentErrorListener(this, requestCode));
        // The request is built either way but queued only while the activity is usable and the
        // fragment is attached. Otherwise it is dropped and no callback runs.
        if (AppUtils.isContextValid(activity) && isAdded()) {
            request.setShouldCache(false);
            // One retry at the same timeout, since the backoff multiplier is 1.
            request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT, 1, 1f));
            CodedOutput.getInstance(activity).addRequest(request);
        }
    }

    public void retryRequest() {
        retryRequest(0);
    }

    /** Asks the server for the font list again with the stored token. */
    public void retryRequest(int requestCode) {
        if (fileManager == null && activity != null) {
            fileManager = new FileManager(activity);
        }
        HashMap<String, String> headers = new HashMap<>();
        // The token is read at call time, so a newer token stored in AppConfig is used by the next
        // call.
        headers.put("Authorization", "Bearer " + AppConfig.getInstance().sessionToken);
        JsonRequest<FontListResponse> request = new JsonRequest<>(AppConfig.getInstance().fontListUrl, "{}",
                FontListResponse.class, headers, new FontResponseListener(this), new FragmentErrorListener(this, requestCode));
        if (AppUtils.isContextValid(activity) && isAdded()) {
            showProgressBar();
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT, 1, 1f));
            CodedOutput.getInstance(activity).addRequest(request);
        }
    }

    public void updateProgress(int progress) {
        this.progress = progress;
    }

    /** Counts one font file as done or failed; the last one ends the batch. */
    public void onFontDownloaded(boolean success) {
        if (success) {
            downloadedCount++;
        } else {
            failedCount++;
        }
        // For example, totalCount 3 with two files done and one failed sums to 3, which ends the
        // batch. The counters are not reset here.
        if (downloadedCount + failedCount >= totalCount) {
            hideProgress(this);
            FontBatchListener listener = AppConfig.getInstance().fontListener;
            if (listener != null) {
                listener.onDismissed();
            }
        }
    }

    public void onResponseFailed(boolean showRetry) {
        hideProgress(this);
        FontBatchListener listener = AppConfig.getInstance().fontListener;
        if (showRetry && listener != null) {
            listener.onFontsRetry();
        }
    }
}
