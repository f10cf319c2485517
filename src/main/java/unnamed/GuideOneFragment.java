/*
 * Shows one page of the user guide: four image buttons whose pictures are loaded once the view
 * exists. onAttach creates the image loader, onCreateView inflates the layout and binds the four
 * buttons into v, and onViewCreated uses both to load a drawable into each button, so it depends
 * on those two steps having run first. onDestroy and onDetach drop the loader.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.infographicmaker.R;

public class GuideOneFragment extends BaseFragment {

    public AppStateManager imageLoader;
    public GuideViews v;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        imageLoader = new AppStateManager(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_editor_user_guide_one, container, false);

        // id1 always holds the view being looked up next, so when the chain stops the exception
        // names exactly the one that was missing, e.g. a missing btnGuide3 reports the resource
        // name of btnGuide3.
        int id1 = R.id.btnGuide1;

        ShapeableImageView btnGuide1 = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.btnGuide1);

        final View finalInflate = inflate;

        String detail_format;

        if(btnGuide1 != null) {

            id1 = R.id.btnGuide2;

            ShapeableImageView btnGuide2 = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.btnGuide2);

            if(btnGuide2 != null) {

                id1 = R.id.btnGuide3;

                ShapeableImageView btnGuide3 = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.btnGuide3);

                if(btnGuide3 != null) {

                    id1 = R.id.btnGuide4;

                    ShapeableImageView btnGuide4 = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.btnGuide4);

                    if(btnGuide4 != null) {

                        // The root must be a LinearLayout; any other root fails this cast with a
                        // ClassCastException.
                        v = new GuideViews((LinearLayout) inflate, btnGuide1, btnGuide2, btnGuide3, btnGuide4);

                        inflate = (LinearLayout) inflate;

                        return inflate;
                    }
                }
            }
        }

        detail_format = "Missing required view with ID: ";

        detail_format = detail_format.concat(finalInflate.getResources().getResourceName(id1));

        throw new NullPointerException(detail_format);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(imageLoader != null) imageLoader = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if(imageLoader != null) imageLoader = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each button gets its own guide picture; v and imageLoader are still null here if
        // onCreateView or onAttach did not run.
        imageLoader.loadImageResource(v.btnGuide1, R.drawable.bg_user_guide_duplicate);
        imageLoader.loadImageResource(v.btnGuide2, R.drawable.bg_user_guide_layer);
        imageLoader.loadImageResource(v.btnGuide3, R.drawable.bg_user_guide_undo);
        imageLoader.loadImageResource(v.btnGuide4, R.drawable.bg_user_guide_redo);
    }
}
