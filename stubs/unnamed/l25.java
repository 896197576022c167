// Stand-in, written for this program, for the Compose animation interface that R8 named l25 in this build: Transition.Segment, a change from an initial state (a()) to a target state (c()); b(from, to) tells whether the segment is that change.
package unnamed;

public interface l25 {
    Object a();

    boolean b(Object from, Object to);

    Object c();
}
