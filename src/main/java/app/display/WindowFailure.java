/*
 * Subtype of BaseFailure that only forwards its message to BaseFailure's constructor.
 */
package app.display;

public class WindowFailure extends BaseFailure {
    public WindowFailure(String message) {
        super(message);
    }
}
