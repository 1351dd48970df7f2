package app.net;

public interface IntLookup {
    int lookupPrimary(int i, int i2);

    int lookupSecondary(int i, int i2);
}
