/*
 * Contract for producing values into a downstream FlowCollector, using a continuation.
 */
package unnamed;

public interface Collector {
    Object collect(final FlowCollector downstream, final CoroutineContinuation2 continuation);
}
