package pelvano;

/**
 * Posted on the event bus once the home page has started loading its data.
 */
public class HomeInitEvent {
}
