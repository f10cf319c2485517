package unnamed;

import android.view.View;

/**
 * A tap on the rating sheet: it keeps the tapped view and submits the rating when the 4-second
 * SplashCountdownTimer (mode 2) ends, if the sheet is still showing then.
 */
public final class RatingClickListener implements View.OnClickListener {
    public final RatingDialog ratingDialog;
    public View clickedView;

    public RatingClickListener(RatingDialog ratingDialog) {
        this.ratingDialog = ratingDialog;
    }

    @Override
    public void onClick(View view) {
        this.clickedView = view;
        new SplashCountdownTimer(this).start();
    }
}
