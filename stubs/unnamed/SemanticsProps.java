// Stand-in for Jetpack Compose UI's SemanticsPropertiesKt, written for this program: the delegated
// property table the compiled lambdas read, and the role setter.
package unnamed;

public final class SemanticsProps {
    public static final PropertyRef[] delegatedProperties = {new PropertyRef(), new PropertyRef(), new PropertyRef()};
    public static final PropertyKey ROLE = new PropertyKey("Role");

    private SemanticsProps() {
    }

    public static void setRole(SemanticsScope scope, int role) {
        scope.set(ROLE, role);
    }
}
