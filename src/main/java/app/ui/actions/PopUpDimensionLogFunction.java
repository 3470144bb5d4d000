/*
 * Builds a log message for a ViewDimension by index: 0 labels the pop-up view's dimensions, 1 the
 * campaign dimension set on the pop-up, and 2 or any other value a button's calculated dimensions.
 */
package app.ui.actions;

import app.privacy.ViewDimension;

import kotlin.jvm.functions.Function0;

public final class PopUpDimensionLogFunction implements Function0 {
        public final int index;
        public final ViewDimension payload;

        public PopUpDimensionLogFunction(ViewDimension payload, int index) {
            this.index = index;
            this.payload = payload;
        }

        @Override
        public final Object invoke() {
            switch (index) {
                case 0:
                    return "InApp_6.9.0_ViewEngine createPopUp() : Pop up view Dimensions: " + payload;
                case 1:
                    return "InApp_6.9.0_ViewEngine setViewDimensionsPopUp() : Campaign Dimension " + payload;
                // The default label shares the case-2 branch, so any index other than 0 or 1 still
                // returns the button message.
                default:
                case 2:
                    return "InApp_6.9.0_ViewEngine createButton() : Calculated Dimensions: " + payload;
            }
        }
    }
