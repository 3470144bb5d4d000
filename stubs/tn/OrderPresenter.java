// Stands in for the payment SDK's payment presenter (minified package tn): paymentId the payment
// started, holder the payment service that processes SDK payloads (none is set up here, so no
// payment is made).
package tn;

import org.json.JSONObject;

public class OrderPresenter {
    public interface Holder {
        void process(JSONObject payload);
    }

    public String paymentId;
    public Holder holder;
}
