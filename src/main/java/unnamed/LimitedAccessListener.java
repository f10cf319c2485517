package unnamed;

/**
 * Receiver of the limited photo access sheet's choices (select more photos, open settings).
 */
public interface LimitedAccessListener {
}
