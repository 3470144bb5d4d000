// Stand-in for the push/analytics SDK's in-app action (renamed as app.actions.model.InAppAction):
// an action of a campaign and its type.
package app.actions.model

import inapp.InAppActionType

class InAppAction(val actionType: InAppActionType)
