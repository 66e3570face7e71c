/*
 * Continuation that rethrows a failed result and otherwise returns it unchanged, like FlowWrapper,
 * but runs in whatever context the caller supplies.
 */
package app.flow;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StatefulFlowWrapper extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }

    public StatefulFlowWrapper(Continuation delegate, CoroutineContext context) {
        super(delegate, context);
    }
}
