// Stand-in for Flutter's key event response handler: it keeps the framework's answer.
package h1;

public class z_2 {
    public Boolean handled;

    public void a(boolean handled) {
        this.handled = handled;
    }
}
