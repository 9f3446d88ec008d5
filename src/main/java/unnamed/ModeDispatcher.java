/*
 * One object implements many unrelated callback interfaces, and the final mode chosen at
 * construction decides how the switching methods behave. The coverage filter, the byte-transfer
 * method and both predicates branch on mode, while the task, result, observer and probe methods
 * ignore it. A caller must therefore build it with the mode that matches the interface it will be
 * used through; for example, a filter built with mode 0 falls into the Kotlin-class branch.
 */
package unnamed;

import io.grpc.internal.ReadableBuffer;
import io.grpc.stub.StreamObserver;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.ObjectHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

import kotlinx.coroutines.scheduling.TaskContext;

import org.jacoco.core.internal.analysis.filter.IFilter;
import org.jacoco.core.internal.analysis.filter.IFilterContext;
import org.jacoco.core.internal.analysis.filter.IFilterOutput;
import org.jacoco.core.internal.analysis.filter.KotlinGeneratedFilter;
import org.jacoco.core.internal.instr.IProbeArrayStrategy;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.MethodNode;

public final class ModeDispatcher implements Switchable, Switchable2, BufferSink, StreamObserver, Predicate, BiPredicate, ResultSupplier, io.reactivex.rxjava3.functions.Predicate, io.reactivex.rxjava3.functions.BiPredicate, ResultSupplier2, IFilter, IProbeArrayStrategy, TaskContext {
    /**
     * Never changes after construction; it is also what getTaskMode reports to the coroutine
     * scheduler.
     */
    public final int mode;

    public ModeDispatcher(int i) {
        this.mode = i;
    }

    @Override // kotlinx.coroutines.scheduling.TaskContext
    public int getTaskMode() {
        return this.mode;
    }

    @Override // unnamed.ResultSupplier
    public CallResult call() {
        return new DefaultTaskResult(1);
    }

    @Override // org.jacoco.core.internal.instr.IProbeArrayStrategy
    public void addMembers(ClassVisitor classVisitor, int i) {
    }

    @Override // org.jacoco.core.internal.analysis.filter.IFilter
    public void filter(MethodNode methodNode, IFilterContext iFilterContext, IFilterOutput iFilterOutput) {
        // Mode 16 matches instruction patterns, mode 17 checks an access flag, and every other
        // mode defers to the Kotlin generated-class check.
        switch (this.mode) {
            case 16:
                // One cursor is shared by both loops and re-pointed at each start instruction, so
                // no match state carries over between positions.
                InsnCursor insnCursor = new InsnCursorImpl();
                if ("<clinit>".equals(methodNode.name)) {
                    for (AbstractInsnNode abstractInsnNode : methodNode.instructions) {
                        String className = iFilterContext.getClassName();
                        insnCursor.current = abstractInsnNode;
                        // From each instruction of the static initializer, the cursor tries a
                        // desiredAssertionStatus call, a fixed run of instructions and a PUTSTATIC
                        // on this class; a non-null current afterwards marks the match end, and
                        // the whole span is ignored.
                        insnCursor.addMethodInsn(182, "java/lang/Class", "desiredAssertionStatus", "()Z");
                        insnCursor.addInsn(154);
                        insnCursor.addInsn(4);
                        insnCursor.addInsn(167);
                        insnCursor.addInsn(3);
                        insnCursor.addTypeInsn(Opcodes.PUTSTATIC, className);
                        AbstractInsnNode abstractInsnNode2 = insnCursor.current;
                        if (abstractInsnNode2 != null) {
                            iFilterOutput.ignore(abstractInsnNode, abstractInsnNode2);
                        }
                    }
                }
                // Runs for every method, including the static initializer, but ignores only the
                // single node the cursor stops on after the GETSTATIC/jump pair, not the span from
                // its start.
                for (AbstractInsnNode abstractInsnNode3 : methodNode.instructions) {
                    String className2 = iFilterContext.getClassName();
                    insnCursor.current = abstractInsnNode3;
                    insnCursor.addTypeInsn(Opcodes.GETSTATIC, className2);
                    insnCursor.addInsn(154);
                    AbstractInsnNode abstractInsnNode4 = insnCursor.current;
                    if (abstractInsnNode4 != null) {
                        iFilterOutput.ignore(abstractInsnNode4, abstractInsnNode4);
                    }
                }
                return;
            case 17:
                // When bit 64 of the method's access flags is set, every instruction from first to
                // last is ignored; otherwise nothing is reported.
                if ((methodNode.access & 64) != 0) {
                    iFilterOutput.ignore(methodNode.instructions.getFirst(), methodNode.instructions.getLast());
                    return;
                }
                return;
            default:
                if (KotlinGeneratedFilter.isKotlinClass(iFilterContext)) {
                    new InsnCursorImpl((ConstructorTag) null).applyFilter(methodNode, iFilterOutput);
                    return;
                }
                return;
        }
    }

    @Override // unnamed.BufferSink
    public int transferBytes(ReadableBuffer readableBuffer, int length, Object obj, int offset) throws IOException {
        switch (this.mode) {
            // The return value is a running offset only for the byte-array mode; the other modes
            // return 0.
            case 0:
                readableBuffer.skipBytes(length);
                return 0;
            case 1:
                byte[] bytes = (byte[]) obj;
                readableBuffer.readBytes(bytes, offset, length);
                // Returns the next write position, so offset 4 with length 10 yields 14 for a
                // following call.
                return offset + length;
            case 2:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                int limit = byteBuffer.limit();
                // Narrows the limit so that at most length bytes are read: position 8 with length
                // 5 sets the limit to 13. Restoring the saved limit afterwards leaves the buffer's
                // remaining space as it was.
                byteBuffer.limit(byteBuffer.position() + length);
                readableBuffer.readBytes(byteBuffer);
                byteBuffer.limit(limit);
                return 0;
            default:
                readableBuffer.readBytes((OutputStream) obj, length);
                return 0;
        }
    }

    @Override // io.grpc.stub.StreamObserver
    public void onNext(Object obj) {
    }

    @Override // io.grpc.stub.StreamObserver
    public void onError(Throwable throwable) {
    }

    @Override // io.grpc.stub.StreamObserver
    public void onCompleted() {
    }

    @Override // kotlinx.coroutines.scheduling.TaskContext
    public void afterTask() {
    }

    @Override
    public boolean test(Object obj) {
        // Modes 6 and 10 reject every value; any other mode accepts every value.
        switch (this.mode) {
            case 6:
            case 10:
                return false;
            default:
                return true;
        }
    }

    @Override
    public boolean test(Object obj, Object obj2) {
        switch (this.mode) {
            case 8:
                // Only mode 8 routes through RxJava's helper; all other modes use Objects.equals,
                // which treats two nulls as equal.
                return ObjectHelper.equals(obj, obj2);
            default:
                return Objects.equals(obj, obj2);
        }
    }

    @Override // unnamed.ResultSupplier2
    public TaskResult call_2() {
        return new DefaultTaskResult(0);
    }

    @Override // org.jacoco.core.internal.instr.IProbeArrayStrategy
    public int storeInstance(MethodVisitor methodVisitor, boolean z, int i) {
        // Any call in any mode throws, so this object cannot emit probe-array loading code.
        throw new UnsupportedOperationException();
    }
}
