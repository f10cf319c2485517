package unnamed;

/**
 * The font picker's "add your own font" part: after the user confirms, it lets the user choose font
 * files, copies them into fontDirPath and adds them to the stored font catalog.
 */
public class FontPickerController extends BaseFragment {
    public static final String TAG = "FontPickerController";
    public String fontDirPath = AppConfig.fontsLocalPath;
    public FileManager fileManager;

    public FileManager getFileManager() {
        if (fileManager == null) {
            fileManager = new FileManager(activity);
        }
        return fileManager;
    }

    public void hideProgress() {
        hideProgressBar();
    }

    public void showMessage(String message) {
        showErrorToast(message);
    }

    /** Called once the user accepted the confirmation: opens the system file chooser for fonts. */
    public void continueAfterConfirmation() {
        if (AppUtils.isContextValid(activity) && isAdded()) {
            android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(android.content.Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(android.content.Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(intent, 1);
        }
    }
}
