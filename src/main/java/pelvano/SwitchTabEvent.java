package pelvano;

/**
 * Posted on the event bus to make the home page switch tabs.
 */
public class SwitchTabEvent {
}
