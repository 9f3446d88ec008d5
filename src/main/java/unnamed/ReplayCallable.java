/*
 * Defers building a replaying source until call(): kind 0 treats source as a Flowable and any
 * other kind as an Observable. Each call returns a new replay bounded to bufferSize items.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.concurrent.Callable;

public final class ReplayCallable implements Callable {
	public final int bufferSize;
	public final int kind;
	public final Object source;

	public ReplayCallable(int bufferSize, int kind, Object source) {
		this.kind = kind;
		this.source = source;
		this.bufferSize = bufferSize;
	}

	@Override
	public final Object call() {
		switch (kind) {
		case 0:
			return ((Flowable) source).replay(bufferSize);
		default:
			return ((Observable) source).replay(bufferSize);
		}
	}
}
