/*
 * Failure kind of WorkResult that always holds the empty OutputData. Equality requires the exact
 * same class plus equal output data, so any two instances compare equal whenever OutputData.EMPTY
 * equals itself.
 */
package unnamed;

public final class FailureResult extends WorkResult {

    public final OutputData outputData;

    public FailureResult() {
        super();
        this.outputData = OutputData.EMPTY;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o){
            return true;
        }
        if (o != null) {
            Class cls = o.getClass();
            if (FailureResult.class == cls){
                return this.outputData.equals(((FailureResult)o).outputData);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the class name's hash with the output data hash, matching what equals compares.
        return ((FailureResult.class.getName().hashCode() * 31) + this.outputData.hashCode());
    }

    @Override
    public final String toString() {
        return "Failure {mOutputData=" + this.outputData + "}";
    }

}
