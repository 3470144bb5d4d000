package orders;

/** Receives the payment SDK's result: order id, order token and transaction id. */
public interface OrderRepository {
    void onPaymentResult(String orderId, String orderToken, String transactionId);
}
