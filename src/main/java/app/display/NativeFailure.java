/*
 * Subtype of BaseFailure that only forwards its message to BaseFailure's constructor.
 */
package app.display;

public class NativeFailure extends BaseFailure {
    public NativeFailure(String message) {
        super(message);
    }
}
