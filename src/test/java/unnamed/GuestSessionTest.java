/*
 * Checks the app's JSON request layer end to end against a local API server process that runs for
 * the whole class. The send helper queues a request through the app's own queue, then idles the
 * main looper until the success or the error listener fills the shared AtomicReference. The guest
 * token from one request goes into the Bearer header of the next, so each test chains two or three
 * sends. Each answer is cast to the expected response or error type.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The request layer against the stand-in API server: a guest token, then authorised requests (a tag
 * list; a catalog page and a template by id into DesignItems); no token answered with 400, and an
 * unknown token with 401 whose cause is the new token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuestSessionTest {

    /**
     * One server process serves all tests in the class and is stopped after the last one.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ApiServerProcess.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        ApiServerProcess.stop();
    }

    @Before
    public void serviceAddress() throws Exception {
        // A service URL that is already set is kept; only an empty or null one is pointed at the
        // local server's port.
        if (FontLoadCallback.serviceUrl == null || FontLoadCallback.serviceUrl.isEmpty()) {
            // The Application sets this from the native config at start; without it, the same way.
            FontLoadCallback.serviceUrl = "http://127.0.0.1:" + ApiServerProcess.port() + "/api/public/";
        }
    }

    /** Queues the request as the app does and idles the main looper (where Volley delivers) until an answer came. */
    private static Object send(JsonRequest<?> request, AtomicReference<Object> answer) throws InterruptedException {
        // With caching off, every send reaches the server, so a repeated request gets a fresh
        // answer.
        request.setShouldCache(false);
        // One retry, with a backoff multiplier of 1.0, so the retry waits the same timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT, 1, 1.0f));
        FontUtils.enqueueRequest(RuntimeEnvironment.getApplication(), request);
        // At most 200 rounds with a 25 ms sleep each, about five seconds. If nothing came back,
        // null is returned and the caller's cast or assertion fails.
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return answer.get();
    }

    private static String guestToken() throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        // An empty JSON body with no headers; if an error arrives instead, the cast below throws.
        send(new JsonRequest<>(ApiConstants.SESSION_TOKEN_URL, "{}", SessionResponse.class, null, answer::set, answer::set), answer);
        String token = ((SessionResponse) answer.get()).getResponse().getSessionToken();
        assertNotNull(token);
        return token;
    }

    /**
     * Sends the same tag-list request (sub-category 1, templates, page 1, 40 per page); a null
     * token sends no Authorization header at all.
     */
    private static Object tags(String token) throws InterruptedException {
        CatalogPageRequest body = new CatalogPageRequest();
        body.setSubCategoryId("1");
        body.setIsTemplate(1);
        body.setPage(1);
        body.setItemCount(40);
        HashMap<String, String> headers = new HashMap<>();
        if (token != null) {
            headers.put("Authorization", "Bearer " + token);
        }
        AtomicReference<Object> answer = new AtomicReference<>();
        return send(new JsonRequest<>(ApiConstants.TAG_LIST_URL, new Gson().toJson(body, CatalogPageRequest.class),
                CatalogApiResponse.class, headers, answer::set, answer::set), answer);
    }

    @Test
    public void guestTokenThenAuthorisedTagList() throws Exception {
        Object answer = tags(guestToken());
        CatalogApiResponse response = (CatalogApiResponse) answer;
        assertEquals(Integer.valueOf(200), response.getCode());
        assertEquals("business", response.getData().getTagList().get(0).getTagName());
        assertEquals(Boolean.FALSE, response.getData().getIsNextPage());
    }

    @Test
    public void catalogPageAndTemplateByIdComeBackAsDesignItems() throws Exception {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + guestToken());
        CatalogPageRequest page = new CatalogPageRequest();
        page.setCatalogId(11);
        page.setPage(2);
        page.setItemCount(3);
        AtomicReference<Object> answer = new AtomicReference<>();
        CatalogResponse2 items = (CatalogResponse2) send(new JsonRequest<>(ApiConstants.CATALOG_ITEMS_URL,
                new Gson().toJson(page, CatalogPageRequest.class), CatalogResponse2.class, headers, answer::set, answer::set), answer);
        assertEquals(1, items.getData().getItems().size());
        assertEquals(Boolean.FALSE, items.getData().getHasNextPage());
        DesignItem last = (DesignItem) items.getData().getItems().get(0);

        CatalogPageRequest byId = new CatalogPageRequest();
        byId.setJsonId(last.getJsonId());
        // Cleared so that send waits for the new answer, because its loop stops as soon as the
        // reference is non-null and would otherwise return the catalog answer at once.
        answer.set(null);
        JsonResponse template = (JsonResponse) send(new JsonRequest<>(ApiConstants.templateJsonUrl,
                new Gson().toJson(byId, CatalogPageRequest.class), JsonResponse.class, headers, answer::set, answer::set), answer);
        // The template comes back as a JSON string inside the response and is parsed a second time
        // into a DesignItem.
        DesignItem json = new Gson().fromJson(template.getData().getJsonData(), DesignItem.class);
        assertEquals(Integer.valueOf(104), json.getJsonId());
        assertEquals("sample_104.png", json.getSampleImg());
        assertTrue(json.getPrefixUrl().startsWith("http://127.0.0.1:"));
    }

    @Test
    public void noTokenGets400AndUnknownTokenGets401WithNewTokenThatWorks() throws Exception {
        // With no header the server answers 400, which reaches the error listener as an ApiError.
        Object missing = tags(null);
        assertTrue(String.valueOf(missing), missing instanceof ApiError);
        assertEquals(Integer.valueOf(400), ((ApiError) missing).getCode());

        // A token this server never issued gets 401, and the error's cause carries a new token,
        // which the retry below uses successfully.
        Object answer = tags("token-of-an-earlier-server-run");
        assertTrue(String.valueOf(answer), answer instanceof ApiError);
        ApiError error = (ApiError) answer;
        assertEquals(Integer.valueOf(401), error.getCode());
        assertNotNull(error.getErrCause());
        assertNotEquals("", error.getErrCause());
        CatalogApiResponse retried = (CatalogApiResponse) tags(error.getErrCause());
        assertTrue(retried.getData().getTagList().size() > 0);
    }
}
