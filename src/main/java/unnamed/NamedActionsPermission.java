package unnamed;

import java.security.Permission;
import java.util.HashSet;

/**
 * <code>Permission</code> holding a set of action names, starting with its own name.
 */
public final class NamedActionsPermission extends Permission {
    /**
     * Always contains the permission's own name. equals and hashCode look only at this set, so two
     * permissions with different names but equal sets are equal.
     */
    public final HashSet<String> actions = new HashSet<>();

    public NamedActionsPermission(String name) {
        super(name);
        actions.add(name);
    }

    /**
     * Returns true if the given permission has the same name or all of its actions are held here.
     */
    @Override
    public final boolean implies(Permission permission) {
        if ((permission instanceof NamedActionsPermission)) {
            NamedActionsPermission that = (NamedActionsPermission) permission;
            // A matching name alone is enough, even when the other permission holds actions this
            // one lacks.
            return (getName().equals(that.getName())) || (actions.containsAll(that.actions));
        }
        return false;
    }

    /**
     * Checks two NamedActionsPermission objects for equality.
     */
    @Override
    public final boolean equals(Object object) {
        if ((object instanceof NamedActionsPermission)) {
            NamedActionsPermission that = (NamedActionsPermission) object;
            return (this.actions.equals(that.actions));
        }
        return false;
    }

    /**
     * Returns the hash code value for this Permission object.
     */
    @Override
    public final int hashCode() {
        return actions.hashCode();
    }

    /**
     * Returns the string form of the action set.
     */
    @Override
    public final String getActions() {
        // Element order follows HashSet iteration and is not fixed.
        return actions.toString();
    }
}
