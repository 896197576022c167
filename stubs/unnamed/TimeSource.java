// Stand-in for the library interface that the first-commit fragment TimeSourceReader implements: a source of the current time; the library is not identified.
package unnamed;

public interface TimeSource {
    long read();
}
