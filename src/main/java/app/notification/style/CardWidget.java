/*
 * Holds the view ids for one card in a notification layout: the card itself and three image views.
 * One image view is vertical and the other two are horizontal with different scaling.
 */
package app.notification.style;

import org.jetbrains.annotations.NotNull;

public final class CardWidget {
    public final int cardId;
    public final int horizontalCenterCropImageId;
    public final int horizontalFitCenterImageId;
    public final int verticalImageId;

    /**
     * Arguments come in the order card, vertical, center-crop, fit-center, which differs from the
     * order the fields are declared in.
     */
    public CardWidget(int i, int i2, int i3, int i4) {
        this.cardId = i;
        this.verticalImageId = i2;
        this.horizontalCenterCropImageId = i3;
        this.horizontalFitCenterImageId = i4;
    }

    @Override
    @NotNull
    public String toString() {
        return "CardWidget(cardId=" + this.cardId + ", verticalImageId=" + this.verticalImageId + ", horizontalCenterCropImageId=" + this.horizontalCenterCropImageId + ", horizontalFitCenterImageId=" + this.horizontalFitCenterImageId + ')';
    }
}
