// Stand-in for the stream side of Flutter's event channel: each listen makes a new active sink.
package e;

import java.util.concurrent.atomic.AtomicReference;

import s1.g_2;
import s1.h_2;

public final class p0_2 {
    public final Object g = new AtomicReference<g_2>();
    public final Object h_3;
    private final z0.d handler;

    public p0_2(h_2 channel, z0.d handler) {
        this.h_3 = channel;
        this.handler = handler;
    }

    @SuppressWarnings("unchecked")
    public void listen() {
        g_2 sink = new g_2(this);
        ((AtomicReference<g_2>) g).set(sink);
        handler.listen(sink);
    }
}
