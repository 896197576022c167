/*
 * Builds, once at class load, a lookup table of connectors between the primary and secondary
 * colour spaces. It holds an identity connector from primary to itself and one connector in each
 * direction between primary and secondary.
 */
package unnamed;

public abstract class TransitionTable {
    public static final IntKeyMap TABLE;

    static {
        ColorSpaceInfo primary = ColorSpaceRegistry.PRIMARY;
        int primaryId = primary.id;
        IdentityConnector identity = new IdentityConnector(primary, primary, 1);
        int sourceId = primary.id;
        ColorSpaceInfo secondary = ColorSpaceRegistry.SECONDARY;
        // keys pack the source id in the low six bits and the target id above them
        int forwardKey = secondary.id << 6 | sourceId;
        SpaceConnector forward = new SpaceConnector(primary, secondary, 0);
        int backwardKey = sourceId << 6 | secondary.id;
        SpaceConnector backward = new SpaceConnector(secondary, primary, 0);
        IntKeyMap empty = IntKeyMaps.EMPTY;
        IntKeyMap table = new IntKeyMap();
        // The identity key uses the primary id in both fields. Example: primary id 1 and secondary
        // id 2 give keys 65, 129 and 66. Ids must stay below 64, or the two fields overlap.
        table.put(primaryId | primaryId << 6, identity);
        table.put(forwardKey, forward);
        table.put(backwardKey, backward);
        TABLE = table;
    }
}
