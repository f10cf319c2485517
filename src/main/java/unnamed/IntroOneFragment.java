/*
 * Builds the first intro page: it inflates fragment_intro_one, checks that each required child
 * view is present and wires the skip text and the intro image to IntroClickListener instances. The
 * host activity is taken from BaseFragment's baseActivity in onAttach, and an AppStateManager is
 * built from it in onCreate, which relies on onAttach running first. Both references are dropped
 * on destroy and again on detach.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;

import com.infographicmaker.R;

public class IntroOneFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the root view together with the skip text and the intro image, which onViewCreated
     * reads back as primary and secondary.
     */
    public TaggedHolder binding;
    public Activity hostActivity;
    public AppStateManager helper;
    public IntroHelper extraView;
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.hostActivity = this.baseActivity;
    }

    private void clearReferences() {
        if (this.hostActivity != null) {
            this.hostActivity = null;
        }
        if (this.helper != null) {
            this.helper = null;
        }
    }

    public void onClick(@NonNull View view) {
        view.getId();
    }
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Uses the hostActivity stored in onAttach; if baseActivity was null then, the manager is
        // built with null.
        this.helper = new AppStateManager(this.hostActivity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_intro_one, viewGroup, false);
        // i tracks the id being checked so the exception can name it: if tvDescription is missing,
        // the earlier lookups succeed and i holds R.id.tvDescription at the throw.
        int i = R.id.btnSkip;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.btnSkip);
        if (materialTextView != null) {
            i = R.id.introOne;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.introOne);
            if (shapeableImageView != null) {
                i = R.id.layView;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layView);
                if (linearLayout != null) {
                    i = R.id.layView_1;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.layView_1);
                    if (relativeLayout != null) {
                        i = R.id.splash_round_two_pink;
                        ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.splash_round_two_pink);
                        if (shapeableImageView2 != null) {
                            i = R.id.tvDescription;
                            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvDescription);
                            if (materialTextView2 != null) {
                                i = R.id.tvTitle;
                                MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                                if (materialTextView3 != null) {
                                    // Only the skip text and the intro image go into the binding;
                                    // the other views are looked up only to prove the layout has
                                    // them.
                                    RelativeLayout relativeLayout2 = (RelativeLayout) inflate;
                                    this.binding = new TaggedHolder((RelativeLayout) inflate, materialTextView, shapeableImageView, 14);
                                    return relativeLayout2;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id held in i into
        // its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public void onDestroy() {
        super.onDestroy();
        clearReferences();
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
    }

    public void onStop() {
        super.onStop();
    }

    /**
     * binding is set in onCreateView, which runs before this. Listener code 0 goes to the intro
     * image and code 1 to the skip text.
     */
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((ShapeableImageView) this.binding.secondary).setOnClickListener(new IntroClickListener(this, 0));
        ((MaterialTextView) this.binding.primary).setOnClickListener(new IntroClickListener(this, 1));
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onDetach() {
        super.onDetach();
        clearReferences();
    }
}
