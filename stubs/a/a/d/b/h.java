// Stand-in for the obfuscated Kotlin runtime type that LineReader names (outside code), with just what LineReader uses.
package a.a.d.b;

// The base of a lambda, knowing how many arguments it takes
public abstract class h {

    public final int arity;

    public h(int arity) {
        this.arity = arity;
    }
}
