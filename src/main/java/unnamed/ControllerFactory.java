/*
 * Factory that passes both algorithm identifiers and the tagged holder unchanged to
 * BindingFactoryBase; createBinding runs FontUtils.validate on the state manager first.
 */
package unnamed;

public final class ControllerFactory extends BindingFactoryBase
{
    @Override
    public final MultiCallback createBinding(final AppStateManager appStateManager) {
        FontUtils.validate(appStateManager);
        throw null;
    }

    public ControllerFactory(final AlgorithmIdentifier algorithmIdentifier1, final AlgorithmIdentifier algorithmIdentifier2, final TaggedHolder taggedHolder) {
        super(algorithmIdentifier1, algorithmIdentifier2, taggedHolder);
    }
}
