// Stand-in for Flutter's event sink: a is set once Dart has cancelled, b is its stream.
package s1;

import e.p0_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class g_2 {
    public final AtomicBoolean a = new AtomicBoolean();
    public final p0_2 b;

    public g_2(p0_2 stream) {
        this.b = stream;
    }
}
