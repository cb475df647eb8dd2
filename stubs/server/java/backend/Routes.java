// Part of the backend stand-in for this app (stubs/server): the app's HTTP backend can't be had, so this small server replaces it.
package backend;

/** One area's routes. Implementations are listed once in {@link Backend#ROUTES}. */
public interface Routes {

    /** Registers this area's handlers; they keep {@code store} to read and change the state. */
    void register(Router router, Store store);
}
