package unnamed;

// Told when a tooltip closes.
public interface TooltipListener {
    void onDismiss();
}
