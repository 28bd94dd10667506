/**
 * Stand-in server: the endpoints of the ticket folder, giving tickets, coupons and key codes.
 */
package stubserver;

final class TicketEndpoints {
    private TicketEndpoints() {
    }

    static void register(StubServer server) {
    }
}
