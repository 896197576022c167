/*
 * Interface constants holding object identifiers. Each is built by a static helper during
 * interface initialization, in declaration order: ARC_3_4_2, then PRIMARY, the six values copied
 * from OidRegistry, then EXTRA_ARCS_CREATED. Each helper constructs several identifiers but
 * returns one value, so the constants expose only the returned identifier or flag.
 */
package unnamed;

public interface ObjectIdentifiers {
    ObjectIdentifier123 ARC_3_4_2 = createArc();

    /**
     * Builds two parent arcs and calls getExtensionSchemeSwap23 with the suffixes 1 through 5 on
     * each. It returns a separate identifier ending in .3.4.2, which is the value ARC_3_4_2 holds.
     */
    static ObjectIdentifier123 createArc() {
        ObjectIdentifier123 arc532 = new ObjectIdentifier123("1.3.6.1.4.1.8301.3.1.3.5.3.2");
        arc532.getExtensionSchemeSwap23("1");
        arc532.getExtensionSchemeSwap23("2");
        arc532.getExtensionSchemeSwap23("3");
        arc532.getExtensionSchemeSwap23("4");
        arc532.getExtensionSchemeSwap23("5");
        ObjectIdentifier123 arc33 = new ObjectIdentifier123("1.3.6.1.4.1.8301.3.1.3.3");
        arc33.getExtensionSchemeSwap23("1");
        arc33.getExtensionSchemeSwap23("2");
        arc33.getExtensionSchemeSwap23("3");
        arc33.getExtensionSchemeSwap23("4");
        arc33.getExtensionSchemeSwap23("5");
        new ObjectIdentifier123("1.3.6.1.4.1.8301.3.1.3.4.1");
        return new ObjectIdentifier123("1.3.6.1.4.1.8301.3.1.3.4.2");
    }

    ObjectIdentifier123 PRIMARY = createBranches();

    /**
     * Constructs three children under the .3.4.2 arc, then returns OidRegistry.PRIMARY. PRIMARY
     * therefore refers to the registry's instance, not to any of these three.
     */
    static ObjectIdentifier123 createBranches() {
        new ObjectIdentifier123("1.3.6.1.4.1.8301.3.1.3.4.2.1");
        new ObjectIdentifier123("1.3.6.1.4.1.8301.3.1.3.4.2.2");
        new ObjectIdentifier123("1.3.6.1.4.1.8301.3.1.3.4.2.3");
        return OidRegistry.PRIMARY;
    }

    ObjectIdentifier123 SECONDARY = OidRegistry.SECONDARY;
    ObjectIdentifier123 TERTIARY = OidRegistry.TERTIARY;
    ObjectIdentifier123 QUATERNARY = OidRegistry.QUATERNARY;
    ObjectIdentifier123 QUINARY = OidRegistry.QUINARY;
    ObjectIdentifier123 SENARY = OidRegistry.SENARY;
    ObjectIdentifier123 SEPTENARY = OidRegistry.SEPTENARY;
    /**
     * True once initialization completes. The helper constructs ten identifiers under one arc,
     * numbered 1 through 10.
     */
    boolean EXTRA_ARCS_CREATED = createExtraArcs();

    static boolean createExtraArcs() {
        new ObjectIdentifier123("2.16.840.1.114027.80.5.1.1");
        new ObjectIdentifier123("2.16.840.1.114027.80.5.1.2");
        new ObjectIdentifier123("2.16.840.1.114027.80.5.1.3");
        new ObjectIdentifier123("2.16.840.1.114027.80.5.1.4");
        new ObjectIdentifier123("2.16.840.1.114027.80.5.1.5");
        new ObjectIdentifier123("2.16.840.1.114027.80.5.1.6");
        new ObjectIdentifier123("2.16.840.1.114027.80.5.1.7");
        new ObjectIdentifier123("2.16.840.1.114027.80.5.1.8");
        new ObjectIdentifier123("2.16.840.1.114027.80.5.1.9");
        new ObjectIdentifier123("2.16.840.1.114027.80.5.1.10");
        return true;
    }
}
