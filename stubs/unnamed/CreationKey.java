// Stand-in for the value type of the lifecycle CreationExtras key whose toString TagValue kind 14
// copies; the code shows only its simple name being read.
package unnamed;

public final class CreationKey {
    private CreationKey() {
    }
}
