/*
 * Contract for fetching an int by index from a primary or secondary table, with an error code
 * argument.
 */
package app.net;

public interface IntLookup {
    int lookupPrimary(int index, int errCode);

    int lookupSecondary(int index, int errCode);
}
