/*
 * Wraps the throwable from a failed read as a ReadResult.
 */
package unnamed

internal class ReadFailure(@JvmField val readException: Throwable) : ReadResult() {
}
