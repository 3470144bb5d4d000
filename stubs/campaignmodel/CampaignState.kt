// Stands in for the push/analytics SDK's in-app campaign state (renamed): how often a campaign was
// shown, when last, and whether it was clicked.
package campaignmodel

class CampaignState(val showCount: Long, lastShowTime: Long, val isClicked: Boolean)
