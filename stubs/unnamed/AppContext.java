// Stand-in for Compose UI's Density, written for this program under the name the first commit uses;
// it declares nothing the callers need yet.
package unnamed;

public interface AppContext {
}
