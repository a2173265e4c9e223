package unnamed;

/**
 * A {@link WorkResult} that represents a failure, carrying its output data.
 */
public final class FailureResult2 extends WorkResult {

    public final OutputData outputData;

    /**
     * Creates a failure with empty {@link OutputData} as output.
     */
    public FailureResult2() {
        // Uses OutputData.EMPTY rather than null, so equals and hashCode never see a null output.
        super();
        this.outputData = OutputData.EMPTY;
    }

    @Override
    public String toString() {
        return "Failure {"
                + "mOutputData=" + outputData
                + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FailureResult2 failure = (FailureResult2) o;

        return outputData.equals(failure.outputData);
    }

    @Override
    public int hashCode() {
        // Seeding with the class name keeps this hash apart from other results that have the same
        // output.
        int result = FailureResult2.class.getName().hashCode();
        result = 31 * result + outputData.hashCode();
        return result;
    }
}
