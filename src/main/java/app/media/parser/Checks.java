package app.media.parser;

/**
 * Argument checks for the parsers: a failed check means the data does not have the expected form.
 */
public final class Checks {
  private Checks() {
  }

  public static void checkArgument(boolean expression) {
    if (!expression) {
      // Carries no message, so the failed check is found only from the stack trace.
      throw new IllegalArgumentException();
    }
  }
}
