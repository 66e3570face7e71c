// Stand-in for Kotlin's Continuation.
package d2;

public interface d {
}
