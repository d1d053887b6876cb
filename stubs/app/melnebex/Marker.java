// Stands in for kotlinx.coroutines' Symbol (a named marker object), copied by R8 into app.melnebex.
package app.melnebex;

public final class Marker {
    public final String symbol;

    public Marker(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
