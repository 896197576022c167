/*
 * Supplies media extractors on request, choosing the set by the type byte. The only constructor
 * sets type to 3, whose case returns an empty array, so every call yields no extractors.
 */
package unnamed;

public final class ExtractorFactory implements ExtractorsFactory {
    public final byte type;

    public ExtractorFactory() {
        this.type = 3;
    }

    @Override
    public final Extractor[] createExtractors() {
        // The same shared value is passed to both extractors that need it, in cases 6 and 9.
        u31 shared = hr4.l;
        // Any type outside 0 to 9 falls to the default single extractor.
        switch (this.type) {
            case 0:
                return new Extractor[]{new u4()};
            case 1:
                return new Extractor[]{new w4()};
            case 2:
                return new Extractor[]{new b7()};
            case 3:
                return new Extractor[0];
            case 4:
                return new Extractor[]{new i61()};
            case 5:
                return new Extractor[]{new i81()};
            case 6:
                return new Extractor[]{new up2(16, shared)};
            case 7:
                return new Extractor[]{new c63()};
            case 8:
                return new Extractor[]{new ap3()};
            case 9:
                return new Extractor[]{new z35(1, shared, new yz4(0L), new tn0(cs3.u))};
            default:
                return new Extractor[]{new bb5()};
        }
    }
}
