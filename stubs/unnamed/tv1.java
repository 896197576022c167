// Stand-in, written for this program, for the Compose code that R8 named tv1 in this build: a property reference (the delegated properties that t84 lists).
package unnamed;

public interface tv1 {
}
