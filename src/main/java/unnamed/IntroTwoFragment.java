/*
 * Shows the second intro screen as a fragment. The framework runs the lifecycle methods in order,
 * so each one can use what the one before it stored. onAttach copies the host activity, onCreate
 * wraps it in an AppStateManager, onCreateView checks that seven child views exist and keeps two
 * in a TaggedHolder, and onViewCreated gives those two click listeners. onDestroy and onDetach
 * drop the activity and loader references.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;

import com.infographicmaker.R;

public class IntroTwoFragment extends BaseFragment {
    public static final int position = 0;
    public Activity activity;
    public AppStateManager imageLoader;
    public TaggedHolder binding;
    public IntroHelper adapter;


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // baseActivity comes from BaseFragment, and onCreate builds the loader from this copy, so
        // it must be taken here before onCreate runs.
        this.activity = baseActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageLoader = new AppStateManager(activity);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intro_two, container, false);

        // id is reassigned before every lookup, so when a lookup returns null it still names the
        // missing view and the message below can report it.
        int id = R.id.btnSkip;
        MaterialTextView skip = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (skip != null) {
            id = R.id.introTwo;
            ShapeableImageView img = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
            if (img != null) {
                id = R.id.layView;
                LinearLayout lay = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (lay != null) {
                    id = R.id.layView_1;
                    RelativeLayout lay2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (lay2 != null) {
                        id = R.id.splash_round_two_pink;
                        ShapeableImageView sr = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                        if (sr != null) {
                            id = R.id.tvDescription;
                            MaterialTextView des = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                            if (des != null) {
                                id = R.id.tvTitle;
                                MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                if (title != null) {
                                    // The root is cast to RelativeLayout, so the layout's root
                                    // must be one. Only skip and img are kept; the other lookups
                                    // just prove those views are present.
                                    RelativeLayout views = (RelativeLayout) view;
                                    binding = new TaggedHolder(views, skip, img, 15);
                                    return views;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup above returned null; the resource name of that id points
        // the failure message at the missing view.
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // onDestroy and onDetach clear the same references, so whichever runs first releases them
        // and the other finds them already null.
        if (activity != null) {
            activity = null;
        }
        if (imageLoader != null) {
            imageLoader = null;
        }
    }
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public final void onDetach() {
        super.onDetach();
        if (activity != null) {
            activity = null;
        }
        if (imageLoader != null) {
            imageLoader = null;
        }
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // binding was filled by onCreateView, which runs first. The casts need secondary to be a
        // ShapeableImageView and primary a MaterialTextView. IntroClickListener gets code 0 for
        // the image and 1 for the skip text.
        super.onViewCreated(view, savedInstanceState);

        ((ShapeableImageView) this.binding.secondary).setOnClickListener(new IntroClickListener(this, 0));
        ((MaterialTextView) this.binding.primary).setOnClickListener(new IntroClickListener(this, 1));
    }
}
