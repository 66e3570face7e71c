/*
 * Checks how TraceSections cuts labels, both in its return value and as pushed on the shadow Trace
 * stack. It also checks that the flow wrappers pass a plain result back, rethrow a failed result's
 * own exception, and report either the empty coroutine context or the one they were given.
 */
package app;

import static org.junit.Assert.*;

import app.flow.FlowWrapper;
import app.flow.StatefulFlowWrapper;
import app.trace.TraceSections;
import kotlin.ResultKt;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class RuntimeTest {
    @Test
    public void traceLabelsPast123CharactersAreCut() {
        assertEquals("a".repeat(123), TraceSections.truncate("a".repeat(123)));
        // Cutting starts above 123 characters: a 124-character label keeps all 124 characters and
        // gains "...".
        assertEquals("a".repeat(124) + "...", TraceSections.truncate("a".repeat(124)));
        TraceSections.beginSection("b".repeat(200));
        assertEquals("b".repeat(124) + "...", ShadowTrace.getCurrentSections().peek());
    }

    @Test
    public void flowWrappersResumeAndKeepTheirContext() {
        FlowWrapper flow = new FlowWrapper(null);
        assertEquals("value", flow.invokeSuspend("value"));
        IllegalStateException failure = new IllegalStateException();
        // createFailure wraps the exception in a failed Result, and assertSame demands that exact
        // instance back.
        assertSame(failure, assertThrows(IllegalStateException.class, () -> flow.invokeSuspend(ResultKt.createFailure(failure))));
        assertSame(EmptyCoroutineContext.INSTANCE, flow.getContext());
        CoroutineContext context = new AbstractCoroutineContextElement(new CoroutineContext.Key<>() {}) {};
        assertSame(context, new StatefulFlowWrapper(null, context).getContext());
    }
}
