// Stand-in for the push/analytics SDK's base of typed in-app actions (renamed as
// app.actions.InAppActionType): built from an in-app action, whose type it keeps.
package app.actions

import app.actions.model.InAppAction

open class InAppActionType(action: InAppAction) {
    val actionType = action.actionType
}
