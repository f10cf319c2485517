/*
 * Builds the case-style panel. onCreateView wires the cancel button and the three case buttons to
 * onClick. onCreateView and onClick both call restoreState, which colours the button matching the
 * static TextStyleDefaults.minFontSize blue and the others dark grey. A case button writes that
 * shared field, recolours the buttons and then passes the value on; cancel only asks the listener
 * to close.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.infographicmaker.R;

/**
 * Style tab of the text panel: upper, lower or title case (TextSticker.TEXT_STYLE_*), kept in
 * TextStyleDefaults.minFontSize (filled from the sticker's text style). A pick goes out through
 * listener.onWeightChanged; the current one is shown selected.
 */
public class StyleFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set by the host; while it is null, clicks still change the shared field and the colours but
     * report nothing.
     */
    public EditorListener2 listener;
    public ImageView btnCancel;
    public TextView btnUpperCase, btnLowerCase, btnTitleCase;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_style_fragment, container, false);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnUpperCase = view.findViewById(R.id.btnUpperCase);
        btnLowerCase = view.findViewById(R.id.btnLowerCase);
        btnTitleCase = view.findViewById(R.id.btnTitleCase);
        btnCancel.setOnClickListener(this);
        btnUpperCase.setOnClickListener(this);
        btnLowerCase.setOnClickListener(this);
        btnTitleCase.setOnClickListener(this);
        // Marks the stored style as soon as the view is built, so a reopened panel shows the
        // earlier choice.
        restoreState();
        return view;
    }

    /** Marks the button of the current TextStyleDefaults.minFontSize. */
    public final void restoreState() {
        // The buttons are null until onCreateView runs, and all three are looked up in that same
        // pass.
        if (btnUpperCase == null) return;
        int style = TextStyleDefaults.minFontSize;
        // Example: with minFontSize equal to TEXT_STYLE_LOWERCASE, only btnLowerCase turns blue; a
        // value matching none of the three leaves every button dark grey.
        btnUpperCase.setTextColor(style == TextSticker.TEXT_STYLE_UPPERCASE ? Color.BLUE : Color.DKGRAY);
        btnLowerCase.setTextColor(style == TextSticker.TEXT_STYLE_LOWERCASE ? Color.BLUE : Color.DKGRAY);
        btnTitleCase.setTextColor(style == TextSticker.TEXT_STYLE_TITLECASE ? Color.BLUE : Color.DKGRAY);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnCancel) {
            if (listener != null) listener.onClosePanel();
            // The early return means cancel neither changes the style nor reports one.
            return;
        }
        if (id == R.id.btnUpperCase) {
            TextStyleDefaults.minFontSize = TextSticker.TEXT_STYLE_UPPERCASE;
        } else if (id == R.id.btnLowerCase) {
            TextStyleDefaults.minFontSize = TextSticker.TEXT_STYLE_LOWERCASE;
        } else if (id == R.id.btnTitleCase) {
            TextStyleDefaults.minFontSize = TextSticker.TEXT_STYLE_TITLECASE;
        }
        // An id matching no button leaves the field unchanged, but the current value is still
        // re-shown and reported again.
        restoreState();
        // Sent after the field is written, so a listener reading TextStyleDefaults.minFontSize
        // sees the new value.
        if (listener != null) listener.onWeightChanged(TextStyleDefaults.minFontSize);
    }
}
