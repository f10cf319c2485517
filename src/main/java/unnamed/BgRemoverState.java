package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * State of the background-remover module shared by its screens: the service tokens, the last
 * result, and the help video link that open() plays in the viewer the device has.
 */
public final class BgRemoverState {
    private static BgRemoverState instance;

    public String sessionToken;
    public String authToken;
    public String headerToken;
    public String resultImage;
    public Object resultDetails;
    public String infoUrl;

    public static synchronized BgRemoverState getInstance() {
        if (instance == null) {
            instance = new BgRemoverState();
        }
        return instance;
    }

    /** Opens infoUrl as a video; nothing happens without a link or a viewer. */
    public void open(Context context, Bundle options) {
        if (context == null || infoUrl == null || infoUrl.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(infoUrl), "video/mp4");
        try {
            context.startActivity(intent, options);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
