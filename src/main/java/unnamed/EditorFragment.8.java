package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.util.ArrayList;

public class EditorFragment
        extends BaseFragment
        implements View.OnClickListener, TypefaceCallback,

        PagerListener, SelectionListener, View.OnTouchListener,EditorCallback, CardActions{

    public PageAdapter pageAdapter;
    public Gson gson;
    public Activity activity;
    public PageBinder pageBinder;
    public LinkController linkController;
    public ImageView dragHandleRight;
    public ImageView layerIcon;
    public LayerController layerController;
    public ImageView editIcon;

    public RelativeLayout bottomLayout;
    public ToolController toolController;
    public Bitmap originalBitmap = null;
    public Bitmap editedBitmap = null;
    public float currentScale = 0.0F;
    public boolean isChanged = false;

    public final Gson getGson() {
        if (gson == null)
            gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues().
                    create();
        return gson;
    }

    @Override
    public final void onEmpty() {
        // Forwarded only to the page on screen, and only once the pager is ready. The current
        // fragment must be a StickerEditor or the cast throws.
        if (this.isPagerReady()) {
            StickerEditor stickerEditor = (StickerEditor) this.getCurrentFragment();
            stickerEditor.onEmpty();
        }
    }

    @Override
    public final void onRetry() {
        if (this.isPagerReady()) {
            StickerEditor stickerEditor = (StickerEditor) this.getCurrentFragment();
            stickerEditor.onRetry();
        }
    }

    @Override
    public final void onFlagChanged(int flag, boolean data) {
        if (this.isPagerReady()) {
            StickerEditor stickerEditor = (StickerEditor) this.getCurrentFragment();
            stickerEditor.onFlagChanged(flag, data);
        }
    }

    // True when any text or sticker of a loaded page carries a non-empty link.
    public final boolean hasLinks() {
        boolean a = false;
        // With no adapter or no loaded pages, the answer is false.
        if (this.pageAdapter != null && pageAdapter.fragments != null && !pageAdapter.fragments.isEmpty()) {
            for (Fragment fragment : (ArrayList<Fragment>) this.pageAdapter.fragments) {
                if (fragment != null && fragment instanceof StickerEditor) {
                    StickerEditor stickerEditor = (StickerEditor) fragment;

                    boolean temp = false;

                    // A page that is not attached, has an invalid activity or has no page data
                    // counts as having no links.
                    if (AppUtils.isContextValid(stickerEditor.activity) && stickerEditor.isAdded() && stickerEditor.pageJson != null) {
                        boolean isExistText = false;
                        boolean isExistSticker = false;

                        if(stickerEditor.pageJson.getTextJson()!=null) {
                            ArrayList<Text> texts = stickerEditor.pageJson.getTextJson();
                            if (texts != null && texts.size() > 0) {

                                texts.toString();
                                for (Text text : texts) {
                                    if (text != null) {
                                        if (text.getLinkJson() != null) {
                                            text.getLinkJson().getLinkValue();
                                            if (text.getLinkJson().getLinkValue() != null) {
                                                // An empty link value counts as no link. The first
                                                // non-empty one ends the scan of that list.
                                                isExistText = !text.getLinkJson().getLinkValue().isEmpty();

                                                if(isExistText){
                                                    break;
                                                }

                                            }
                                        }
                                    }
                                }
                            }


                        }

                        if(stickerEditor.pageJson.getStickerJson()!=null) {
                            ArrayList<StickerJson> stickers2 = stickerEditor.pageJson.getStickerJson();
                            if (stickers2 != null && stickers2.size() > 0) {
                                stickers2.toString();
                                for (StickerJson sticker : stickers2) {
                                    if (sticker != null) {
                                        if (sticker.getLinkJson() != null) {
                                            sticker.getLinkJson().getLinkValue();
                                            if (sticker.getLinkJson().getLinkValue() != null) {
                                                isExistSticker = !sticker.getLinkJson().getLinkValue().isEmpty();


                                                if(isExistSticker){
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // One linked text or one linked sticker on any page is enough for the
                        // whole check to return true.
                        temp = isExistText || isExistSticker;
                    }

                    if (temp) {
                        return true;
                    }
                }
            }

            return a;
        } else {
            return a;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees the result first. The page currently shown then receives it, so a
        // result that arrives while another page is shown goes to that page.
        super.onActivityResult(requestCode, resultCode, data);
        if (this.isPagerReady()) {
            StickerEditor stickerEditor = (StickerEditor) this.getCurrentFragment();
            stickerEditor.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Taken from baseActivity rather than from the context argument.
        this.activity = baseActivity;
        activity.getAssets();
    }

}
