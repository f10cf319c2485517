package unnamed;

import android.graphics.Color;
import android.widget.FrameLayout;

/**
 * Settings handed to the drawing screen before it opens: the container it draws over, where the
 * result goes, the starting brush, the layout and ad switches. One instance for the app.
 */
public final class AppState {
    private static AppState instance;

    public FrameLayout drawingLayout;
    // 1: tools in a bottom sheet with tabs; any other value: a row of buttons
    public int layoutMode;
    public ColorConfig resultHandler;
    public ColorConfig colorConfig;
    public FilterCallback configHandler;
    public int brushType = 1;
    public int brushColor = Color.BLACK;
    public int neonCenterColor = Color.WHITE;
    public int brushSize = 15;
    public int eraserSize = 15;
    public int brushOpacity = 100;
    public int pointerColor = Color.BLACK;
    // size of the saved drawing; 0 keeps the drawing view's own size
    public float editorWidth;
    public float editorHeight;
    public String clickSource;
    public boolean animationEnabled = true;
    public boolean useRoundedDialog;
    public boolean interstitialEnabled;
    public boolean isPurchased;
    public boolean showAdOnSave;
    public boolean needsRefresh;

    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }
}
