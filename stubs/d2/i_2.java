// Stand-in for Kotlin's EmptyCoroutineContext.
package d2;

public final class i_2 implements h_2 {
    public static final i_2 f = new i_2();
}
