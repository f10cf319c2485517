/*
 * Holds one shared instance, created on the first getInstance call, whose public fields carry
 * tutorial image strings, a shown flag and a context for other code to set and read. Synchronizing
 * getInstance stops concurrent first calls from creating two instances.
 */
package unnamed;

import android.content.Context;

/**
 * Background-remover library configuration: its tutorial images and context.
 */
public final class BgRemoverManager {
    private static BgRemoverManager instance;
    public boolean tutorialShown;
    public String surfaceFirstImage;
    public String surfaceSecondImage;
    public String backgroundFirstImage;
    public String backgroundSecondImage;
    public String lightingFirstImage;
    public String lightingSecondImage;
    public String takeCareFirstImage;
    public String takeCareSecondImage;
    public String flashImage;
    public Context context;

    public static synchronized BgRemoverManager getInstance() {
        if (instance == null) {
            instance = new BgRemoverManager();
        }
        return instance;
    }
}
