package app.display;

/**
 * The unchecked base of the runtime's failure types; subclasses differ only by type.
 */
public class BaseFailure extends RuntimeException {
    public BaseFailure(String message) {
        super(message);
    }
}
