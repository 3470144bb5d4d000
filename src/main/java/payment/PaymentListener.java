package payment;

/**
 * Told when a payment fails, with the gateway's error code and reply.
 */
public interface PaymentListener {
    void onPaymentError(int code, String response);
}
