// Stands in for the payment SDK's order presenter (renamed): its repository reports an order's
// status to the payment server; there is none here, so the report is dropped. view is the screen
// it reports an order's status to.
package orders;

public class OrderPresenter {
    public static class Repository {
        public void updateOrderStatus(String status, String orderId, String message) {
        }
    }

    public interface View {
        void onOrderStatus(String status, String orderId, String message);
    }

    public final Repository repository = new Repository();
    public View view;
}
