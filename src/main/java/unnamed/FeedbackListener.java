package unnamed;

/**
 * Gets the text a user wrote after giving a low rating.
 */
public interface FeedbackListener {
    void sendFeedback(String feedback);
}
