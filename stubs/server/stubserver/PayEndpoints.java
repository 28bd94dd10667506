/**
 * Stand-in server: the endpoints of orders and payment.
 */
package stubserver;

final class PayEndpoints {
    private PayEndpoints() {
    }

    static void register(StubServer server) {
    }
}
