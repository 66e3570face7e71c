/*
 * Continuation whose resume step rethrows a failed result and otherwise returns the value
 * unchanged. Its context is always empty, so it carries no dispatcher or job of its own.
 */
package app.flow;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public final class FlowWrapper extends BaseContinuationImpl {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }

    public FlowWrapper(Continuation delegate) {
        super(delegate);
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
