// Stand-in for the Kotlin base class of the shim bridges.
package c2;

public abstract class c_2 {
}
