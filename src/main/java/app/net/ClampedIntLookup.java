/*
 * Maps an index to an int from a table, clamping indices at or past the end to the last entry;
 * both lookups read the same array given at construction.
 */
package app.net;

// indices past the end of the table map to its last entry
public class ClampedIntLookup implements IntLookup {
    private final int[] primary;
    private final int[] secondary;

    public ClampedIntLookup(int[] indice) {
        this.primary = indice;
        this.secondary = indice;
    }

    @Override
    public int lookupPrimary(int index, int errCode) {
        // With a table of length 4, index 9 becomes 3 and returns the last value; indices below
        // the length are used unchanged.
        if (index >= this.primary.length) {
            index = this.primary.length - 1;
        }
        return this.primary[index];
    }

    @Override
    public int lookupSecondary(int index, int errCode) {
        if (index >= this.secondary.length) {
            index = this.secondary.length - 1;
        }
        return this.secondary[index];
    }
}
