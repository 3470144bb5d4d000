// Stands in for the push/analytics SDK's in-app campaign payload (renamed, package ej).
package ej;

public class CampaignPayload {
}
