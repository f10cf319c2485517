/*
 * Click handler for one of five rating options on a FeedbackFragment. Indexes 0 to 4 map to Poor,
 * Bad, Ok, Good and Excellent. A click stores that label in the owner's feedBackText and shows
 * only the matching selection and highlight views, hiding the other eight. Each click sets all ten
 * views, so the result depends only on the last option clicked, not on earlier view state.
 */
package unnamed;

import android.view.View;

public final class FeedbackClickListener implements View.OnClickListener
    {
        /**
         * Fixed at construction and the only input to the branch taken in onClick, so each option
         * view needs its own listener instance.
         */
        public final int feedbackIndex;
        /**
         * Fragment whose feedBackText and binding views every click rewrites; its binding must
         * already be set when a click arrives.
         */
        public final FeedbackFragment owner;

        public FeedbackClickListener(final FeedbackFragment owner, final int feedbackIndex) {
            this.feedbackIndex = feedbackIndex;
            this.owner = owner;
        }

        /**
         * The clicked view argument is ignored; the branch comes only from feedbackIndex.
         */
        @Override
        public final void onClick(final View view) {
            // Any index outside 0 to 4 (the text field) focuses the text field through
            // FeedbackFragment.requestFeedbackFocus instead.
            switch (feedbackIndex) {
                default: {
                    FeedbackFragment.requestFeedbackFocus(owner);
                    break;
                }
                // Each case writes the same ten views. Its own selection and highlight get 0
                // (View.VISIBLE) and the rest get 4 (View.INVISIBLE), which hides them but keeps
                // their layout space. Adding an option means adding its pair to every case.
                case 4: {
                    // Overwrites any label from an earlier click, so only the latest choice is
                    // kept.
                    owner.feedBackText = "Excellent";
                    owner.binding.poorSelection.setVisibility(4);
                    owner.binding.badSelection.setVisibility(4);
                    owner.binding.okSelection.setVisibility(4);
                    owner.binding.goodSelection.setVisibility(4);
                    owner.binding.excellentSelection.setVisibility(0);
                    owner.binding.poorHighlight.setVisibility(4);
                    owner.binding.badHighlight.setVisibility(4);
                    owner.binding.okHighlight.setVisibility(4);
                    owner.binding.goodHighlight.setVisibility(4);
                    owner.binding.excellentHighlight.setVisibility(0);
                    break;
                }
                case 3: {
                    owner.feedBackText = "Good";
                    owner.binding.poorSelection.setVisibility(4);
                    owner.binding.badSelection.setVisibility(4);
                    owner.binding.okSelection.setVisibility(4);
                    owner.binding.goodSelection.setVisibility(0);
                    owner.binding.excellentSelection.setVisibility(4);
                    owner.binding.poorHighlight.setVisibility(4);
                    owner.binding.badHighlight.setVisibility(4);
                    owner.binding.okHighlight.setVisibility(4);
                    owner.binding.goodHighlight.setVisibility(0);
                    owner.binding.excellentHighlight.setVisibility(4);
                    break;
                }
                case 2: {
                    owner.feedBackText = "Ok";
                    owner.binding.poorSelection.setVisibility(4);
                    owner.binding.badSelection.setVisibility(4);
                    owner.binding.okSelection.setVisibility(0);
                    owner.binding.goodSelection.setVisibility(4);
                    owner.binding.excellentSelection.setVisibility(4);
                    owner.binding.poorHighlight.setVisibility(4);
                    owner.binding.badHighlight.setVisibility(4);
                    owner.binding.okHighlight.setVisibility(0);
                    owner.binding.goodHighlight.setVisibility(4);
                    owner.binding.excellentHighlight.setVisibility(4);
                    break;
                }
                case 1: {
                    owner.feedBackText = "Bad";
                    owner.binding.poorSelection.setVisibility(4);
                    owner.binding.badSelection.setVisibility(0);
                    owner.binding.okSelection.setVisibility(4);
                    owner.binding.goodSelection.setVisibility(4);
                    owner.binding.excellentSelection.setVisibility(4);
                    owner.binding.poorHighlight.setVisibility(4);
                    owner.binding.badHighlight.setVisibility(0);
                    owner.binding.okHighlight.setVisibility(4);
                    owner.binding.goodHighlight.setVisibility(4);
                    owner.binding.excellentHighlight.setVisibility(4);
                    break;
                }
                // Index 0 is the lowest rating; only poorSelection and poorHighlight become
                // visible.
                case 0: {
                    owner.feedBackText = "Poor";
                    owner.binding.poorSelection.setVisibility(0);
                    owner.binding.badSelection.setVisibility(4);
                    owner.binding.okSelection.setVisibility(4);
                    owner.binding.goodSelection.setVisibility(4);
                    owner.binding.excellentSelection.setVisibility(4);
                    owner.binding.poorHighlight.setVisibility(0);
                    owner.binding.badHighlight.setVisibility(4);
                    owner.binding.okHighlight.setVisibility(4);
                    owner.binding.goodHighlight.setVisibility(4);
                    owner.binding.excellentHighlight.setVisibility(4);
                    break;
                }
            }
        }
    }
