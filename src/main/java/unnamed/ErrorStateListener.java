/*
 * Declares callbacks for reporting errors and failures, setting values, and handling status and
 * update objects.
 */
package unnamed;

public interface ErrorStateListener {
    void reportError(Throwable e);

    void reportFailure(Throwable e);

    void setValue(Object value, boolean isWriting);

    void handleStatus(StateStatus status);

    void handleUpdate(boolean facebook, StateUpdate update);
}
