// Stand-in for the push/analytics SDK's consent settings (renamed as consent.ConsentSettings): the
// user's consent details sent with a batch of data.
package consent

class ConsentSettings
