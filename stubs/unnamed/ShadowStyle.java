// Stand-in for Compose UI's Shadow as AppUtils names it, written for this program (see tb4).
package unnamed;

public class ShadowStyle extends tb4 {
}
