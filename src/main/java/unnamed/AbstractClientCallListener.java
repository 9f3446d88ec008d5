/*
 * Abstract gRPC call listener adding an onStart hook; its int constructor argument is ignored.
 */
package unnamed;

import io.grpc.ClientCall;

public abstract class AbstractClientCallListener extends ClientCall.Listener {
    public AbstractClientCallListener(int i) {}

    public abstract void onStart();
}
