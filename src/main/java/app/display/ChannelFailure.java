/*
 * Subtype of BaseFailure that only forwards its message to BaseFailure's constructor.
 */
package app.display;

public class ChannelFailure extends BaseFailure {
    public ChannelFailure(String message) {
        super(message);
    }
}
