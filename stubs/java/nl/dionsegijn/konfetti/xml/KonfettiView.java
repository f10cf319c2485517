// Stand-in for Konfetti's nl.dionsegijn.konfetti.xml.KonfettiView (library not served): a plain view that keeps the started confetti systems and draws nothing.
package nl.dionsegijn.konfetti.xml;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class KonfettiView extends View {
    private final List<Object> activeSystems = new ArrayList<>();

    public KonfettiView(Context context) {
        super(context);
    }

    public KonfettiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<Object> getActivePartySystems() {
        return activeSystems;
    }

    public void start(Object party) {
        activeSystems.add(party);
        invalidate();
    }

    public void reset() {
        activeSystems.clear();
        invalidate();
    }

    public boolean isActive() {
        return !activeSystems.isEmpty();
    }
}
