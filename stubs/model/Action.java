// Stands in for the push/analytics SDK's in-app action (renamed as model.Action): an action the user
// performed on a campaign.
package model;

public class Action {
}
