// Stand-in for androidx.work.OneTimeWorkRequest.
package androidx.work;

public final class OneTimeWorkRequest {
    /**
     * This Builder has no build(), which the library's builder offers.
     */
    public static final class Builder {
        private final Class<? extends Worker> workerClass;
        private Constraints constraints;
        private Data inputData;

        public Builder(Class<? extends Worker> workerClass) {
            this.workerClass = workerClass;
        }

        public Builder setConstraints(Constraints constraints) {
            this.constraints = constraints;
            return this;
        }

        public Builder setInputData(Data inputData) {
            this.inputData = inputData;
            return this;
        }
    }
}
