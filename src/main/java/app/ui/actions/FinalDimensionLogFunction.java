/*
 * Builds a log message for a ViewDimension, choosing the label by index: 0 labels it the primary
 * container's campaign dimension, 1 a text view's final dimensions, and any other index an image
 * view's final dimensions.
 */
package app.ui.actions;

import app.privacy.ViewDimension;

import kotlin.jvm.functions.Function0;

public final class FinalDimensionLogFunction implements Function0 {
        public final int index;
        public final ViewDimension payload;

        public FinalDimensionLogFunction(ViewDimension payload, int index) {
            this.index = index;
            this.payload = payload;
        }

        @Override
        public final Object invoke() {
            switch (index) {
                case 0:
                    return "InApp_6.9.0_ViewEngine createPrimaryContainer() : Campaign Dimension: " + payload;
                case 1:
                    return "InApp_6.9.0_ViewEngine createTextView() : Final Dimensions: " + payload;
                default:
                    return "InApp_6.9.0_ViewEngine createImageView() : Final Dimensions: " + payload;
            }
        }
    }
