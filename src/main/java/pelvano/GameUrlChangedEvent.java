package pelvano;

/**
 * Posted on the event bus when GetGameUrlTask has cached new game urls (crossword, small talk).
 */
public class GameUrlChangedEvent {
}
