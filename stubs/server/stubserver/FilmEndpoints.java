/**
 * Stand-in server: the endpoints of films for sale, film detail, likes, sessions, articles and short videos.
 */
package stubserver;

final class FilmEndpoints {
    private FilmEndpoints() {
    }

    static void register(StubServer server) {
    }
}
