// Stands in for the push/analytics SDK's in-app campaign context (renamed): the context a campaign
// is shown in, as handed to the app with the campaign's data.
package app.campaign2;

public class CampaignContext {
}
