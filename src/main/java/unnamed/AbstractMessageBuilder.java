/*
 * Builds a message by mutating one working instance and freezing it on demand. buildPartial makes
 * the instance immutable through its schema and sets the flag, and build also rejects an
 * uninitialized result. Before any further change, ensureMutable must run; it copies the frozen
 * instance into a fresh mutable one. clone freezes this builder's instance and merges it into a
 * new builder obtained from the default instance.
 */
package unnamed;

public abstract class AbstractMessageBuilder implements Cloneable {

  public final MessageLite defaultInstance;
  public MessageLite instance;
  public boolean immutable;

  public AbstractMessageBuilder(MessageLite defaultInstance) {
    this.defaultInstance = defaultInstance;
    instance = (MessageLite) defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE);
    immutable = false;
  }

  public static void mergeInto(MessageLite target, MessageLite source) {
    SchemaRegistry schemas = SchemaRegistry.INSTANCE;
    schemas.schemaFor(target.getClass()).mergeFrom(target, source);
  }

  public final MessageLite build() {
    MessageLite result = buildPartial();
    if (!result.isInitialized()) {
      throw new UninitializedMessageException(result);
    }
    return result;
  }

  public final MessageLite buildPartial() {
    if (immutable) {
      return instance;
    }
    SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).makeImmutable(instance);
    immutable = true;
    return instance;
  }

  public final void ensureMutable() {
    if (immutable) {
      MessageLite newInstance =
          (MessageLite) instance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE);
      // Copying instead of unfreezing leaves any message already returned by buildPartial
      // unchanged.
      mergeInto(newInstance, instance);
      instance = newInstance;
      immutable = false;
    }
  }

  @Override
  public final Object clone() {
    Object builder = defaultInstance.dynamicMethod(MethodToInvoke.NEW_BUILDER);
    AbstractMessageBuilder message = (AbstractMessageBuilder) builder;
    MessageLite a = buildPartial();
    message.ensureMutable();
    mergeInto(message.instance, a);
    return message;
  }
}
