/**
 * Stand-in server: the endpoints of play info, watch progress and analytics uploads.
 */
package stubserver;

final class PlayerEndpoints {
    private PlayerEndpoints() {
    }

    static void register(StubServer server) {
    }
}
