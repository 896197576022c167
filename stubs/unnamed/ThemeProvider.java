// Stand-in for the lifecycle observer that androidx.navigation's controller registers on its owner,
// written for this program.
package unnamed;

public final class ThemeProvider {
}
