/*
 * Shows a row of ten background-scale options and a cancel control, and keeps the highlighted
 * option in step with the shared TextStyleDefaults.backgroundImageScale. onCreateView binds the
 * views, onViewCreated wires the ten option buttons and cancel to onClick and paints the first
 * state, and setUserVisibleHint repaints when the page becomes visible. Each repaint is two calls
 * in a fixed order: resetScaleOptions gives every bound option its plain look, then
 * highlightSelectedScale marks the one whose number, 1 to 10, matches the shared value. A tap on
 * an option stores its number, repaints and passes that number to the listener, while cancel
 * either asks the listener to close the panel or pops a back stack. onDestroyView drops the view
 * references, and because each option group is checked for null before it is painted, later
 * repaint calls skip the unbound groups.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;

import com.infographicmaker.R;

/**
 * Panel of ten background scale options plus a cancel button. The chosen option lives in the
 * static TextStyleDefaults.backgroundImageScale, not in this fragment, so it outlives the view and is read back
 * whenever the panel is repainted.
 */
public class BackgroundScaleFragment extends BaseFragment implements
		View.OnClickListener {

	/**
	 * Receives the chosen scale number and the close-panel request. Nothing in this class assigns
	 * it, so it must be set from outside before taps do anything. While it is null, a tap on an
	 * option changes nothing, not even the shared value, and a cancel tap in portrait is ignored.
	 */
	public EditorListener2 listener;

	// Scale Options
	public HorizontalScrollView scaleScrollView;

	/**
	 * Each of the ten options is bound as four views found by id: this clickable container, a main
	 * layout that carries the border, an image for the icon and a text for the label. Only the
	 * container gets a click listener in onViewCreated. Painting never changes the container
	 * itself, but it still requires all four views to be non-null before it touches a group.
	 */
	public LinearLayoutCompat aspectFillButton;

	public LinearLayoutCompat topButton;

	public LinearLayoutCompat bottomButton;

	public LinearLayoutCompat leftButton;

	public LinearLayoutCompat rightButton;

	public LinearLayoutCompat topLeftButton;

	public LinearLayoutCompat topRightButton;

	public LinearLayoutCompat bottomLeftButton;

	public LinearLayoutCompat bottomRightButton;

	public LinearLayoutCompat centerButton;

	//Layouts of Scale Options
	public LinearLayout aspectFillMainLayout;

	/**
	 * Main layouts switch between the select_bkg_scale_border frame when selected and the
	 * select_bkg_pattern_border_white frame otherwise.
	 */
	public LinearLayout centerMainLayout;

	public LinearLayout topMainLayout;

	public LinearLayout bottomMainLayout;

	public LinearLayout leftMainLayout;

	public LinearLayout rightMainLayout;

	public LinearLayout topLeftMainLayout;

	public LinearLayout topRightMainLayout;

	public LinearLayout bottomLeftMainLayout;

	public LinearLayout bottomRightMainLayout;

	/**
	 * Icons swap between a plain drawable and the matching _select drawable as the option loses or
	 * gains the highlight.
	 */
	public ImageView aspectFillImage;

	public ImageView centerImage;

	public ImageView topImage;

	public ImageView bottomImage;

	public ImageView leftImage;

	public ImageView rightImage;

	public ImageView topLeftImage;

	public ImageView topRightImage;

	public ImageView bottomLeftImage;

	public ImageView bottomRightImage;

	/**
	 * The labels are also the views handed to the scroll view, so the highlighted option's label
	 * decides where the row scrolls.
	 */
	public TextView aspectFillText;

	public TextView centerText;

	public TextView topText;

	public TextView bottomText;

	public TextView leftText;

	public TextView rightText;

	public TextView topLeftText;

	public TextView topRightText;

	public TextView bottomLeftText;

	public TextView bottomRightText;

	@Override
	public final void onDetach() {
		super.onDetach();
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);

	}

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		// The view is inflated without attaching it to the container (false), as a fragment's view
		// must be, because the framework attaches the returned view itself.
		View inflate = layoutInflater.inflate(R.layout.background_scale_fragment, viewGroup, false);
		// A missing id leaves its field null, and a view of the wrong type throws
		// ClassCastException at its assignment. Such a throw is printed and swallowed. Fields
		// assigned before it keep their views and the rest stay null, which the null checks in
		// onViewCreated, resetScaleOptions and highlightSelectedScale tolerate.
		try {
			this.scaleScrollView = inflate.findViewById(R.id.layScrollScale);

			this.aspectFillButton = inflate.findViewById(R.id.btnScaleAspectFill);
			this.topButton = inflate.findViewById(R.id.btnScaleTop);
			this.bottomButton = inflate.findViewById(R.id.btnScaleBottom);
			this.leftButton = inflate.findViewById(R.id.btnScaleLeft);
			this.rightButton = inflate.findViewById(R.id.btnScaleRight);
			this.topLeftButton = inflate.findViewById(R.id.btnScaleTopLeft);
			this.topRightButton = inflate.findViewById(R.id.btnScaleTopRight);
			this.bottomLeftButton = inflate.findViewById(R.id.btnScaleBottomLeft);
			this.bottomRightButton = inflate.findViewById(R.id.btnScaleBottomRight);
			this.centerButton = inflate.findViewById(R.id.btnScaleCenter);

			this.aspectFillMainLayout = inflate.findViewById(R.id.layMainScaleAspectFill);
			this.centerMainLayout = inflate.findViewById(R.id.layMainScaleCenter);
			this.topMainLayout = inflate.findViewById(R.id.layMainScaleTop);
			this.bottomMainLayout = inflate.findViewById(R.id.layMainScaleBottom);
			this.leftMainLayout = inflate.findViewById(R.id.layMainScaleLeft);
			this.rightMainLayout = inflate.findViewById(R.id.layMainScaleRight);
			this.topLeftMainLayout = inflate.findViewById(R.id.layMainScaleTopLeft);
			this.topRightMainLayout = inflate.findViewById(R.id.layMainScaleTopRight);
			this.bottomLeftMainLayout = inflate.findViewById(R.id.layMainScaleBottomLeft);
			this.bottomRightMainLayout = inflate.findViewById(R.id.layMainScaleBottomRight);

			this.aspectFillImage = inflate.findViewById(R.id.imgAspectFill);
			this.centerImage = inflate.findViewById(R.id.imgCenter);
			this.topImage = inflate.findViewById(R.id.imgTop);
			this.bottomImage = inflate.findViewById(R.id.imgBottom);
			this.leftImage = inflate.findViewById(R.id.imgLeft);
			this.rightImage = inflate.findViewById(R.id.imgRight);
			this.topLeftImage = inflate.findViewById(R.id.imgTopLeft);
			this.topRightImage = inflate.findViewById(R.id.imgTopRight);
			this.bottomLeftImage = inflate.findViewById(R.id.imgBottomLeft);
			this.bottomRightImage = inflate.findViewById(R.id.imgBottomRight);

			this.aspectFillText = inflate.findViewById(R.id.txtAspectFill);
			this.centerText = inflate.findViewById(R.id.txtCenter);
			this.topText = inflate.findViewById(R.id.txtTop);
			this.bottomText = inflate.findViewById(R.id.txtBottom);
			this.leftText = inflate.findViewById(R.id.txtLeft);
			this.rightText = inflate.findViewById(R.id.txtRight);
			this.topLeftText = inflate.findViewById(R.id.txtTopLeft);
			this.topRightText = inflate.findViewById(R.id.txtTopRight);
			this.bottomLeftText = inflate.findViewById(R.id.txtBottomLeft);
			this.bottomRightText = inflate.findViewById(R.id.txtBottomRight);
			this.cancelButton = inflate.findViewById(R.id.btnCancel);

		}  catch (Throwable th) {
			th.printStackTrace();
		}
		return inflate;
	}

	/**
	 * Cancel is an ImageView rather than an option container, and onViewCreated wires it
	 * separately from the ten options.
	 */
	public ImageView cancelButton;

	@Override
	public final void setUserVisibleHint(boolean z) {
		super.setUserVisibleHint(z);
		// Repainting happens only when the page becomes visible. Because TextStyleDefaults.backgroundImageScale is
		// shared, the highlight then reflects whatever mode is current at that moment.
		if (z) {
			// Paint errors are printed and swallowed, so a visibility change cannot crash the
			// panel. If this runs before onCreateView has bound the views, every group is null and
			// both calls paint nothing.
			try {
				resetScaleOptions();


				highlightSelectedScale();
			} catch (Throwable th) {
				th.printStackTrace();
			}
		}
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		// The ten option buttons are wired all or none. If even one is missing, none of them gets
		// a click listener, so the row never works for only some of its options.
		if (!(aspectFillButton == null || topButton == null || bottomButton == null || leftButton == null || rightButton == null || topLeftButton == null || topRightButton == null || bottomLeftButton == null || bottomRightButton == null || centerButton == null)) {
			aspectFillButton.setOnClickListener(this);
			topButton.setOnClickListener(this);
			bottomButton.setOnClickListener(this);
			leftButton.setOnClickListener(this);
			rightButton.setOnClickListener(this);
			topLeftButton.setOnClickListener(this);
			topRightButton.setOnClickListener(this);
			bottomLeftButton.setOnClickListener(this);
			bottomRightButton.setOnClickListener(this);
			centerButton.setOnClickListener(this);
		}

		// Cancel gets its own check, so it still works when the option row is left unwired.
		if (cancelButton != null) {
			cancelButton.setOnClickListener(this);
		}
		// This is the first paint for the new view. Any earlier setUserVisibleHint call may have
		// found the views still null and painted nothing.
		resetScaleOptions();
		highlightSelectedScale();
	}

	@Override
	public final void onDestroyView() {
		// Clears click listeners and drops every view reference in blocks: cancel first, then main
		// layouts, buttons, images and texts. Afterwards resetScaleOptions and
		// highlightSelectedScale find each group null and skip it, so a late visibility change
		// paints nothing.
		super.onDestroyView();

		if (cancelButton != null) {
			cancelButton.setOnClickListener(null);
			cancelButton = null;
		}


		//// Scale Options

		if (aspectFillMainLayout != null) {
			// Each block checks the field first, so a view that was never bound is simply left
			// null.
			aspectFillMainLayout.setOnClickListener(null);
			aspectFillMainLayout = null;
		}

		if (bottomMainLayout != null) {
			bottomMainLayout.setOnClickListener(null);
			bottomMainLayout = null;
		}

		if (bottomLeftMainLayout != null) {
			bottomLeftMainLayout.setOnClickListener(null);
			bottomLeftMainLayout = null;
		}

		if (bottomRightMainLayout != null) {
			bottomRightMainLayout.setOnClickListener(null);
			bottomRightMainLayout = null;
		}

		if (centerMainLayout != null) {
			centerMainLayout.setOnClickListener(null);
			centerMainLayout = null;
		}

		if (leftMainLayout != null) {
			leftMainLayout.setOnClickListener(null);
			leftMainLayout = null;
		}

		if (rightMainLayout != null) {
			rightMainLayout.setOnClickListener(null);
			rightMainLayout = null;
		}

		if (topMainLayout != null) {
			topMainLayout.setOnClickListener(null);
			topMainLayout = null;
		}

		if (topLeftMainLayout != null) {
			topLeftMainLayout.setOnClickListener(null);
			topLeftMainLayout = null;
		}

		if (topRightMainLayout != null) {
			topRightMainLayout.setOnClickListener(null);
			topRightMainLayout = null;
		}


		// These containers are the views onViewCreated registered with this fragment. Clearing
		// them stops the old view tree from calling back into onClick.
		if (aspectFillButton != null) {
			aspectFillButton.setOnClickListener(null);
			aspectFillButton = null;
		}

		if (centerButton != null) {
			centerButton.setOnClickListener(null);
			centerButton = null;
		}

		if (topButton != null) {
			topButton.setOnClickListener(null);
			topButton = null;
		}

		if (bottomButton != null) {
			bottomButton.setOnClickListener(null);
			bottomButton = null;
		}

		if (leftButton != null) {
			leftButton.setOnClickListener(null);
			leftButton = null;
		}

		if (rightButton != null) {
			rightButton.setOnClickListener(null);
			rightButton = null;
		}

		if (topLeftButton != null) {
			topLeftButton.setOnClickListener(null);
			topLeftButton = null;
		}

		if (topRightButton != null) {
			topRightButton.setOnClickListener(null);
			topRightButton = null;
		}

		if (bottomLeftButton != null) {
			bottomLeftButton.setOnClickListener(null);
			bottomLeftButton = null;
		}

		if (bottomRightButton != null) {
			bottomRightButton.setOnClickListener(null);
			bottomRightButton = null;
		}


		// The image references are only ever painted, and they are dropped here along with the
		// rest of each group.
		if (aspectFillImage != null) {
			aspectFillImage.setOnClickListener(null);
			aspectFillImage = null;
		}

		if (centerImage != null) {
			centerImage.setOnClickListener(null);
			centerImage = null;
		}

		if (topImage != null) {
			topImage.setOnClickListener(null);
			topImage = null;
		}

		if (bottomImage != null) {
			bottomImage.setOnClickListener(null);
			bottomImage = null;
		}

		if (leftImage != null) {
			leftImage.setOnClickListener(null);
			leftImage = null;
		}

		if (rightImage != null) {
			rightImage.setOnClickListener(null);
			rightImage = null;
		}

		if (topLeftImage != null) {
			topLeftImage.setOnClickListener(null);
			topLeftImage = null;
		}

		if (topRightImage != null) {
			topRightImage.setOnClickListener(null);
			topRightImage = null;
		}

		if (bottomLeftImage != null) {
			bottomLeftImage.setOnClickListener(null);
			bottomLeftImage = null;
		}

		if (bottomRightImage != null) {
			bottomRightImage.setOnClickListener(null);
			bottomRightImage = null;
		}


		// The labels go last. After this block no option view is referenced by this fragment.
		if (aspectFillText != null) {
			aspectFillText.setOnClickListener(null);
			aspectFillText = null;
		}

		if (centerText != null) {
			centerText.setOnClickListener(null);
			centerText = null;
		}

		if (topText != null) {
			topText.setOnClickListener(null);
			topText = null;
		}

		if (bottomText != null) {
			bottomText.setOnClickListener(null);
			bottomText = null;
		}

		if (leftText != null) {
			leftText.setOnClickListener(null);
			leftText = null;
		}

		if (rightText != null) {
			rightText.setOnClickListener(null);
			rightText = null;
		}

		if (topLeftText != null) {
			topLeftText.setOnClickListener(null);
			topLeftText = null;
		}

		if (topRightText != null) {
			topRightText.setOnClickListener(null);
			topRightText = null;
		}

		if (bottomLeftText != null) {
			bottomLeftText.setOnClickListener(null);
			bottomLeftText = null;
		}

		if (bottomRightText != null) {
			bottomRightText.setOnClickListener(null);
			bottomRightText = null;
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Exactly one option is painted as selected, based on TextStyleDefaults.backgroundImageScale. This assumes
	 * resetScaleOptions has just cleared the others.
	 */
	public final void highlightSelectedScale() {

		// The values 1 to 10 each pick one option. Any other value, such as 0, a negative number
		// or 11, falls to default and is painted as aspect fill, the same as 1. For example, a
		// stored 7 paints the top-left group and scrolls the row to its label.
		switch (TextStyleDefaults.backgroundImageScale) {
		case 1:
			// If any of the group's four views is unbound, the group is skipped and nothing is
			// highlighted, so an option is never half painted.
			if (aspectFillImage == null || aspectFillText == null || aspectFillButton == null || aspectFillMainLayout == null) {
				break;
			}
			// The selected look is four changes: the _select icon, colorStart text, the
			// bg_bkg_option_scale_text label background and the select_bkg_scale_border frame.
			// resetScaleOptions replaces these same four properties.
			aspectFillImage.setImageResource(R.drawable.ic_bkg_options_scale_aspect_fill_select);
			MiscUtils.setTextColorFromResource(activity,R.color.colorStart, aspectFillText);
			aspectFillText.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
			aspectFillMainLayout.setBackgroundResource(R.drawable.select_bkg_scale_border);
			// Passing the label as both child and focused view lets the HorizontalScrollView
			// scroll to it, so an option far along the row, such as bottom-right, is brought into
			// view when it is highlighted.
			scaleScrollView.requestChildFocus(aspectFillText,aspectFillText);
			break;
			
		// The numbers follow this switch, not the layout: 2 is center, 3 to 6 are top, bottom,
		// left and right, and 7 to 10 are the corners. onClick writes the same numbers.
		case 2:
			if (centerImage == null || centerText == null || centerButton == null || centerMainLayout == null) {
				break;
			}
			centerImage.setImageResource(R.drawable.ic_bkg_options_scale_center_select);
			MiscUtils.setTextColorFromResource(activity,R.color.colorStart, centerText);
			centerText.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
			centerMainLayout.setBackgroundResource(R.drawable.select_bkg_scale_border);
			scaleScrollView.requestChildFocus(centerText,centerText);
			break;
			case 3:
				if (topImage == null || topText == null || topButton == null || topMainLayout == null) {
					break;
				}
				topImage.setImageResource(R.drawable.ic_bkg_options_scale_top_select);
				MiscUtils.setTextColorFromResource(activity,R.color.colorStart, topText);
				topText.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
				topMainLayout.setBackgroundResource(R.drawable.select_bkg_scale_border);
				scaleScrollView.requestChildFocus(topText,topText);
				break;
			case 4:
				if (bottomImage == null || bottomText == null || bottomButton == null || bottomMainLayout == null) {
					break;
				}
				bottomImage.setImageResource(R.drawable.ic_bkg_options_scale_bottom_select);
				MiscUtils.setTextColorFromResource(activity,R.color.colorStart, bottomText);
				bottomText.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
				bottomMainLayout.setBackgroundResource(R.drawable.select_bkg_scale_border);
				scaleScrollView.requestChildFocus(bottomText,bottomText);
				break;
			case 5:
				if (leftImage == null || leftText == null || leftButton == null || leftMainLayout == null) {
					break;
				}
				leftImage.setImageResource(R.drawable.ic_bkg_options_scale_left_select);
				MiscUtils.setTextColorFromResource(activity,R.color.colorStart, leftText);
				leftText.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
				leftMainLayout.setBackgroundResource(R.drawable.select_bkg_scale_border);
				scaleScrollView.requestChildFocus(leftText,leftText);
				break;

			case 6:
				if (rightImage == null || rightText == null || rightButton == null || rightMainLayout == null) {
					break;
				}
				rightImage.setImageResource(R.drawable.ic_bkg_options_scale_right_select);
				MiscUtils.setTextColorFromResource(activity,R.color.colorStart, rightText);
				rightText.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
				rightMainLayout.setBackgroundResource(R.drawable.select_bkg_scale_border);
				scaleScrollView.requestChildFocus(rightText,rightText);
				break;
			case 7:
				if (topLeftImage == null || topLeftText == null || topLeftButton == null || topLeftMainLayout == null) {
					break;
				}
				topLeftImage.setImageResource(R.drawable.ic_bkg_options_scale_top_left_select);
				MiscUtils.setTextColorFromResource(activity,R.color.colorStart, topLeftText);
				topLeftText.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
				topLeftMainLayout.setBackgroundResource(R.drawable.select_bkg_scale_border);
				scaleScrollView.requestChildFocus(topLeftText,topLeftText);
				break;
			case 8:
				if (topRightImage == null || topRightText == null || topRightButton == null || topRightMainLayout == null) {
					break;
				}
				topRightImage.setImageResource(R.drawable.ic_bkg_options_scale_top_right_select);
				MiscUtils.setTextColorFromResource(activity,R.color.colorStart, topRightText);
				topRightText.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
				topRightMainLayout.setBackgroundResource(R.drawable.select_bkg_scale_border);
				scaleScrollView.requestChildFocus(topRightText,topRightText);
				break;
			case 9:
				if (bottomLeftImage == null || bottomLeftText == null || bottomLeftButton == null || bottomLeftMainLayout == null) {
					break;
				}
				bottomLeftImage.setImageResource(R.drawable.ic_bkg_options_scale_bottom_left_select);
				MiscUtils.setTextColorFromResource(activity,R.color.colorStart, bottomLeftText);
				bottomLeftText.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
				bottomLeftMainLayout.setBackgroundResource(R.drawable.select_bkg_scale_border);
				scaleScrollView.requestChildFocus(bottomLeftText,bottomLeftText);
				break;
			case 10:
				if (bottomRightImage == null || bottomRightText == null || bottomRightButton == null || bottomRightMainLayout == null) {
					break;
				}
				bottomRightImage.setImageResource(R.drawable.ic_bkg_options_scale_bottom_right_select);
				MiscUtils.setTextColorFromResource(activity,R.color.colorStart, bottomRightText);
				bottomRightText.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
				bottomRightMainLayout.setBackgroundResource(R.drawable.select_bkg_scale_border);
				scaleScrollView.requestChildFocus(bottomRightText,bottomRightText);
				break;
			// Same painting as case 1, so a value that is unset or out of range still shows aspect
			// fill as the selection.
			default:
				if (aspectFillImage == null || aspectFillText == null || aspectFillButton == null || aspectFillMainLayout == null) {
					break;
				}
				aspectFillImage.setImageResource(R.drawable.ic_bkg_options_scale_aspect_fill_select);
				MiscUtils.setTextColorFromResource(activity,R.color.colorStart, aspectFillText);
				aspectFillText.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
				aspectFillMainLayout.setBackgroundResource(R.drawable.select_bkg_scale_border);
				scaleScrollView.requestChildFocus(aspectFillText,aspectFillText);
				break;
		}
	}

	/**
	 * Returns every bound option to the plain look: base icon, editorIconColor text, white label
	 * background and the select_bkg_pattern_border_white frame. It never reads the shared value,
	 * so on its own it leaves nothing highlighted, and highlightSelectedScale must follow it.
	 */
	public final void resetScaleOptions(){


		// Only the aspect-fill group is gated on isAdded(). The nine groups below are repainted
		// whenever their four views are bound.
		if (isAdded()) {
			if (aspectFillImage != null && aspectFillText != null && aspectFillButton != null && aspectFillMainLayout != null) {
				aspectFillImage.setImageResource(R.drawable.ic_bkg_options_scale_aspect_fill);
				MiscUtils.setTextColorFromResource(activity,R.color.editorIconColor, aspectFillText);
				// The white is looked up through the activity field, so this line needs that field
				// to be set whenever a group is bound.
				aspectFillText.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
				aspectFillMainLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
			}
		}

		
		// The empty then-branch skips a group with any unbound view, the same rule
		// highlightSelectedScale uses.
		if (centerImage == null || centerText == null || centerButton == null || centerMainLayout == null) {
			
		}
		else {
			centerImage.setImageResource(R.drawable.ic_bkg_options_scale_center);
			MiscUtils.setTextColorFromResource(activity,R.color.editorIconColor, centerText);
			centerText.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
			centerMainLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
		}

			// The checks from here on list the text before the image, but they test the same four
			// views, so the result does not change.
			if (topText == null || topImage == null || topButton == null || topMainLayout == null) {
			}
			else {
				topImage.setImageResource(R.drawable.ic_bkg_options_scale_top);
				MiscUtils.setTextColorFromResource(activity,R.color.editorIconColor, topText);
				topText.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
				topMainLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
			}

				if (bottomText == null || bottomImage == null || bottomButton == null || bottomMainLayout == null) {
				}
				else {
					bottomImage.setImageResource(R.drawable.ic_bkg_options_scale_bottom);
					MiscUtils.setTextColorFromResource(activity,R.color.editorIconColor, bottomText);
					bottomText.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
					bottomMainLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
				}

					if (leftText == null || leftImage == null || leftButton == null || leftMainLayout == null) {
					}
					else {
						leftImage.setImageResource(R.drawable.ic_bkg_options_scale_left);
						MiscUtils.setTextColorFromResource(activity,R.color.editorIconColor, leftText);
						leftText.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
						leftMainLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
					}

						if (rightText == null || rightImage == null || rightButton == null || rightMainLayout == null) {
						}
						else {
							rightImage.setImageResource(R.drawable.ic_bkg_options_scale_right);
							MiscUtils.setTextColorFromResource(activity,R.color.editorIconColor, rightText);
							rightText.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
							rightMainLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
						}

							if (topLeftText == null || topLeftImage == null || topLeftButton == null || topLeftMainLayout == null) {
							}
							else {
								topLeftImage.setImageResource(R.drawable.ic_bkg_options_scale_top_left);
								MiscUtils.setTextColorFromResource(activity,R.color.editorIconColor, topLeftText);
								topLeftText.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
								topLeftMainLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
							}

								if (topRightText == null || topRightImage == null || topRightButton == null || topRightMainLayout == null) {
								}
								else {
									topRightImage.setImageResource(R.drawable.ic_bkg_options_scale_top_right);
									MiscUtils.setTextColorFromResource(activity,R.color.editorIconColor, topRightText);
									topRightText.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
									topRightMainLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
								}

									if (bottomLeftImage == null || bottomLeftText == null || bottomLeftButton == null || bottomLeftMainLayout == null) {
									}
									else {
										bottomLeftImage.setImageResource(R.drawable.ic_bkg_options_scale_bottom_left);
										MiscUtils.setTextColorFromResource(activity,R.color.editorIconColor, bottomLeftText);
										bottomLeftText.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
										bottomLeftMainLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
									}

										// This is the last of the ten groups. Once all of them are
										// reset, at most one option looks selected after
										// highlightSelectedScale runs.
										if (bottomRightImage == null || bottomRightText == null || bottomRightButton == null || bottomRightMainLayout == null) {

										}
										else {
											bottomRightImage.setImageResource(R.drawable.ic_bkg_options_scale_bottom_right);
											MiscUtils.setTextColorFromResource(activity,R.color.editorIconColor, bottomRightText);
											bottomRightText.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
											bottomRightMainLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
										}

	}

	@Override
	public final void onClick(View view) {
			// Cancel is tested first. Every other id goes to the switch, and an id that matches no
			// case does nothing.
			int viewId = view.getId();
		if (viewId != R.id.btnCancel) {

				switch (viewId) {
					case R.id.btnScaleAspectFill:
						// Each option tap acts only when a listener is set, and then runs four
						// steps in order: store the number in the shared static, reset, highlight,
						// notify. highlightSelectedScale reads the static, so the store must come
						// first. For example, a tap on btnScaleTopRight stores 8, paints the
						// top-right option and calls onWidthChanged(8).
						if (listener != null) {
							TextStyleDefaults.backgroundImageScale= 1;
							resetScaleOptions();
							highlightSelectedScale();
							listener.onWidthChanged(1);
						}
						break;
					// Center is number 2, even though it comes last among the fields and the
					// bindings. What matters is the case order in highlightSelectedScale, which
					// this switch must match.
					case R.id.btnScaleCenter:
						if (listener != null) {
							TextStyleDefaults.backgroundImageScale= 2;
							resetScaleOptions();
							highlightSelectedScale();
							listener.onWidthChanged(2);
						}
						break;
					case R.id.btnScaleTop:
						if (listener != null) {
							TextStyleDefaults.backgroundImageScale= 3;
							resetScaleOptions();
							highlightSelectedScale();
							listener.onWidthChanged(3);
						}
						break;
					case R.id.btnScaleBottom:
						if (listener != null) {
							TextStyleDefaults.backgroundImageScale= 4;
							resetScaleOptions();
							highlightSelectedScale();
							listener.onWidthChanged(4);
						}
						break;
					case R.id.btnScaleLeft:
						if (listener != null) {
							TextStyleDefaults.backgroundImageScale= 5;
							resetScaleOptions();
							highlightSelectedScale();
							listener.onWidthChanged(5);
						}
						break;
					case R.id.btnScaleRight:
						if (listener != null) {
							TextStyleDefaults.backgroundImageScale= 6;
							resetScaleOptions();
							highlightSelectedScale();
							listener.onWidthChanged(6);
						}
						break;

					case R.id.btnScaleTopLeft:
						if (listener != null) {
							TextStyleDefaults.backgroundImageScale= 7;
							resetScaleOptions();
							highlightSelectedScale();
							listener.onWidthChanged(7);
						}
						break;
					case R.id.btnScaleTopRight:
						if (listener != null) {
							TextStyleDefaults.backgroundImageScale= 8;
							resetScaleOptions();
							highlightSelectedScale();
							listener.onWidthChanged(8);
						}
						break;
					case R.id.btnScaleBottomLeft:
						if (listener != null) {
							TextStyleDefaults.backgroundImageScale= 9;
							resetScaleOptions();
							highlightSelectedScale();
							listener.onWidthChanged(9);
						}
						break;
					// 10 is the highest option number, because highlightSelectedScale paints any
					// larger value as aspect fill.
					case R.id.btnScaleBottomRight:
						if (listener != null) {
							TextStyleDefaults.backgroundImageScale= 10;
							resetScaleOptions();
							highlightSelectedScale();
							listener.onWidthChanged(10);
						}
						break;
				}

		} else if (isAdded() && getResources().getConfiguration().orientation == 1) {
			// The orientation value 1 tested above is Configuration.ORIENTATION_PORTRAIT. In
			// portrait, cancel only asks the listener to close the panel and pops nothing, and
			// with no listener the tap is ignored.
			if (this.listener != null) {
				listener.onClosePanel();
			}
		} else {
			// In landscape, or when the fragment is not added, cancel pops a back stack.
			// popBackStack is asynchronous, so the pop happens after this click returns. Failures
			// are printed and swallowed, such as getChildFragmentManager throwing for a fragment
			// that is not attached.
			try {
				FragmentManager fragmentManager = getFragmentManager();
				// The fragment's own manager is used only when it exists and holds at least one
				// entry. A null manager or an empty stack (count 0) falls back to the child
				// manager.
				if (fragmentManager == null || fragmentManager.getBackStackEntryCount() <= 0) {
					getChildFragmentManager().popBackStack();
				} else {
					fragmentManager.popBackStack();
				}

			} catch (Throwable th) {
				th.printStackTrace();
			}
			}

	}
}
