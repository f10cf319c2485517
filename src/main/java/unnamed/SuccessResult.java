/*
 * Successful work result that holds output data. Two results are equal only when both are exactly
 * SuccessResult and their output data are equal. The hash mixes the class name with the data's
 * hash, so it agrees with equals.
 */
package unnamed;

public final class SuccessResult extends WorkResult {
    public final OutputData mOutputData;

    public SuccessResult(OutputData outputData) {
        mOutputData = outputData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SuccessResult.class != o.getClass()) {
            return false;
        }

        SuccessResult that = (SuccessResult) o;

        return mOutputData.equals(that.mOutputData);
    }

    @Override
    public int hashCode() {
        int result = SuccessResult.class.getName().hashCode();
        result = 31 * result + mOutputData.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Success {" +
                "mOutputData=" + mOutputData +
                '}';
    }
}
