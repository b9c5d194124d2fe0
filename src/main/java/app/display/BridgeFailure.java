/*
 * Subtype of BaseFailure that only forwards its message to BaseFailure's constructor.
 */
package app.display;

public class BridgeFailure extends BaseFailure {
    public BridgeFailure(String message) {
        super(message);
    }
}
