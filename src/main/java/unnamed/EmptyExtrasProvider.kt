package unnamed

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provider that always returns [CreationExtras.Empty].
 */
internal object EmptyExtrasProvider : () -> CreationExtras {
    /**
     * The same shared empty instance is returned on every call.
     */
    override fun invoke(): CreationExtras = CreationExtras.Empty
}
