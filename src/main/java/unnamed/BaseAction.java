/*
 * Abstract subclass of AbstractAction that declares no members of its own.
 */
package unnamed;

public abstract class BaseAction extends AbstractAction {
}
