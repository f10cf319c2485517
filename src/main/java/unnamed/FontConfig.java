package unnamed;

/**
 * What the font picker tells the screen that opened it (AppConfig.fontCallback): a locked family
 * was tapped (open the sign-up screen), a font page failed to load, and a new session token to
 * keep (both font screens store the string they get in setSelectedFont as the app's token).
 */
public interface FontConfig {
    void openSignupActivity(BaseActivity baseActivity);

    void onReceivedError(int errorCode, String description, String failingUrl);

    void setSelectedFont(String fontPath);
}
