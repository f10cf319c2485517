package unnamed;

import com.jaygoo.widget.RangeSeekBar;

/**
 * Told when a range seek bar's values change.
 */
public interface RangeListener {
    void onRangeChanged(RangeSeekBar view);
}
