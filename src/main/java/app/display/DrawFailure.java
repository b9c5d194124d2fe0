/*
 * Subtype of BaseFailure that only forwards its message to BaseFailure's constructor.
 */
package app.display;

public class DrawFailure extends BaseFailure {
    public DrawFailure(String message) {
        super(message);
    }
}
