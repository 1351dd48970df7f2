package pelvano;

/**
 * Posted on the event bus when login has ended, so every open login screen closes itself.
 */
public class FinishLoginEvent {
}
