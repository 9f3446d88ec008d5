/*
 * Matrix evaluator that stores each interpolation fraction on its host before delegating to
 * MatrixEvaluator, so the host can read the latest animation progress.
 */
package unnamed;

import android.graphics.Matrix;

import com.google.android.material.animation.MatrixEvaluator;

public final class ProgressMatrixEvaluator extends MatrixEvaluator {
    public final MatrixAnimationHost host;

    public ProgressMatrixEvaluator(MatrixAnimationHost host) {
        this.host = host;
    }

    @Override
    public final Matrix evaluate(float f, Matrix matrix, Matrix matrix2) {
        this.host.matrixFraction = f;
        return super.evaluate(f, matrix, matrix2);
    }
}
