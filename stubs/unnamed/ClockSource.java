// Stand-in for the library clock that the first-commit fragment TimeSourceReader reads: the time in milliseconds, from the monotonic clock or the wall clock.
package unnamed;

public interface ClockSource {
    long readTime(boolean monotonic);
}
