/*
 * Subtype of BaseFailure that only forwards its message to BaseFailure's constructor.
 */
package app.display;

public class LoadFailure extends BaseFailure {
    public LoadFailure(String message) { super(message); }
}
