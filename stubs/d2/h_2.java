// Stand-in for Kotlin's CoroutineContext.
package d2;

public interface h_2 {
}
