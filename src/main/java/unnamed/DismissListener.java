package unnamed;

/**
 * Told the gradient picked in a gradient list, and whether it is free.
 */
public interface DismissListener {
    void onGradientChosen(GradientData gradientData, int isFree);
}
