// Stand-in for ExoPlayer 2's DefaultTrackSelector: keeps its selection parameters.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends MappingTrackSelector {
    public final AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory;
    private Parameters parameters = new ParametersBuilder().build();

    public DefaultTrackSelector(AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory) {
        this.adaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
    }

    /**
     * Unlike ExoPlayer, a null value is stored without a check, and no new track selection is
     * triggered.
     */
    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    public void setParameters(ParametersBuilder builder) {
        setParameters(builder.build());
    }

    public Parameters getParameters() {
        return parameters;
    }

    public ParametersBuilder buildUponParameters() {
        return new ParametersBuilder(parameters);
    }

    /**
     * Holds only three of ExoPlayer's parameters and, unlike it, defines no equals or hashCode, so
     * two copies compare by identity.
     */
    public static final class Parameters {
        public final int maxVideoWidth;
        public final int maxVideoHeight;
        public final boolean forceHighestSupportedBitrate;

        Parameters(int maxVideoWidth, int maxVideoHeight, boolean forceHighestSupportedBitrate) {
            this.maxVideoWidth = maxVideoWidth;
            this.maxVideoHeight = maxVideoHeight;
            this.forceHighestSupportedBitrate = forceHighestSupportedBitrate;
        }
    }

    public static final class ParametersBuilder {
        private int maxVideoWidth = Integer.MAX_VALUE;
        private int maxVideoHeight = Integer.MAX_VALUE;
        private boolean forceHighestSupportedBitrate;

        public ParametersBuilder() {
        }

        ParametersBuilder(Parameters parameters) {
            maxVideoWidth = parameters.maxVideoWidth;
            maxVideoHeight = parameters.maxVideoHeight;
            forceHighestSupportedBitrate = parameters.forceHighestSupportedBitrate;
        }

        public ParametersBuilder setMaxVideoSize(int maxVideoWidth, int maxVideoHeight) {
            this.maxVideoWidth = maxVideoWidth;
            this.maxVideoHeight = maxVideoHeight;
            return this;
        }

        public ParametersBuilder setForceHighestSupportedBitrate(boolean forceHighestSupportedBitrate) {
            this.forceHighestSupportedBitrate = forceHighestSupportedBitrate;
            return this;
        }

        public Parameters build() {
            return new Parameters(maxVideoWidth, maxVideoHeight, forceHighestSupportedBitrate);
        }
    }
}
