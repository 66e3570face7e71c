// Stand-in for Flutter's method call result: it keeps the reply that goes back to Dart.
package r1;

public class k_2 {
    public Object reply;
    public boolean notImplemented;

    public void d(Object result) {
        reply = result;
    }

    public void b() {
        notImplemented = true;
    }
}
