// Stand-in for Kotlin's lambda base class, with Result.throwOnFailure as K.
package a;

public abstract class a_2 {
    public a_2(int arity) {
    }

    public static void K(Object result) {
        if (result instanceof RuntimeException) {
            throw (RuntimeException) result;
        }
        if (result instanceof Error) {
            throw (Error) result;
        }
        if (result instanceof Throwable) {
            throw new RuntimeException((Throwable) result);
        }
    }
}
