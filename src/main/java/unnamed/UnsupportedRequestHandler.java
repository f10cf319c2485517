/*
 * Request handler whose handle runs FontUtils.validate on its argument and then throws, so it
 * never returns a MultiCallback.
 */
package unnamed;

public final class UnsupportedRequestHandler extends BaseRequestHandler {

    @Override
    public final MultiCallback handle(AppStateManager variables) {
        FontUtils.validate(variables);
        throw null;
    }

    public UnsupportedRequestHandler(HandlerConfig config, HandlerConfig config2, TaggedHolder taggedHolder) {
        super(config, config2, taggedHolder);
    }
}
