/*
 * Wraps an InAppAction as the action type for navigating to Settings; toString reports only its
 * actionType field.
 */
package app.action2

import app.actions.InAppActionType
import app.actions.model.InAppAction

/**
 * Represents the action to navigate to Settings.
 *
 */
internal class NavigateToSettingsAction(action: InAppAction) : InAppActionType(action) {

    override fun toString(): String {
        return "NavigateToSettingsAction{" +
            "actionType=" + actionType +
            '}'
    }

}
