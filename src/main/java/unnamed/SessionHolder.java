/*
 * Mutable holder for one aa5 value, kept in the public session field.
 */
package unnamed;

public final class SessionHolder
{
    public aa5 session;
}
