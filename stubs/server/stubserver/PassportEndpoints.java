/**
 * Stand-in server: the endpoints of login, SMS codes, passwords and profiles.
 */
package stubserver;

final class PassportEndpoints {
    private PassportEndpoints() {
    }

    static void register(StubServer server) {
    }
}
