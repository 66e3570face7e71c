// Stand-in for Flutter's reply callback.
package s1;

public interface c_2 {
    void p(Object reply);
}
