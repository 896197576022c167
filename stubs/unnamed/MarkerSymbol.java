// Stand-in for kotlinx.coroutines' internal Symbol, written for this program; only what CommonUtils calls.
package unnamed;

public final class MarkerSymbol {
    public final String symbol;
    public final byte kind;

    public MarkerSymbol(String symbol, byte kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
