/*
 * Adapts an AnimatedImageDecoder to Glide's ResourceDecoder for two input types chosen by kind: 0
 * means the source is a ByteBuffer, and any other value means an InputStream. Both decode and
 * handles cast the source on that same kind, so kind must match what is actually passed in.
 */
package unnamed;

import android.graphics.ImageDecoder;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.drawable.AnimatedImageDecoder;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AnimatedImageResourceDecoder implements ResourceDecoder {
	public final int kind;
	public final AnimatedImageDecoder decoder;

	public AnimatedImageResourceDecoder(AnimatedImageDecoder decoder, int kind) {
		this.kind = kind;
		this.decoder = decoder;
	}

	@Override
	public final Resource decode(Object source, int width, int height, Options options) throws IOException {
		switch (kind) {
		case 0:
			return decoder.decode(ImageDecoder.createSource((ByteBuffer) source), width, height, options);
		default:
			// The stream is read whole into a ByteBuffer first, because ImageDecoder.createSource
			// is only called here with a buffer.
			return decoder.decode(ImageDecoder.createSource(ByteBufferUtil.fromStream((InputStream) source)), width, height, options);
		}
	}

	@Override
	public final boolean handles(Object source, Options options) throws IOException {
		switch (kind) {
		case 0:
			return decoder.handles((ByteBuffer) source);
		default:
			return decoder.handles((InputStream) source);
		}
	}
}
