// Stand-in for the obfuscated Kotlin runtime type that LineReader names (outside code), with just what LineReader uses.
package a.a.d.a;

// A function of no arguments
public interface a_2 {
    Object a();
}
