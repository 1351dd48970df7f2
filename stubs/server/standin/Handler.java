// Stand-in backend (test scope): computes the reply of one route from the request and the state.
package standin;

public interface Handler {
    Response handle(Request request) throws Exception;
}
