package unnamed;

/**
 * Told the template a list item stands for once it is loaded.
 */
public interface TemplateLoadListener {
    void onTemplateLoaded(DesignItem template);
}
