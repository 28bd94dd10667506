/**
 * Stand-in server: the endpoints of the main screen, personal centre, settings, feedback, account binding, web pages and messages.
 */
package stubserver;

final class MainEndpoints {
    private MainEndpoints() {
    }

    static void register(StubServer server) {
    }
}
