// Stand-in for the obfuscated Kotlin runtime type that LineReader names (outside code), with just what LineReader uses.
package a.a.d.b;

public final class l {

    // A reference that a lambda and its caller share
    public static final class a_2 {
        public Object element;
    }
}
