/*
 * Holds a symbol's shape groups, character, width, family and style.
 */
package app.gesture;

import com.airbnb.lottie.model.content.ShapeGroup;
import java.util.List;

public class SymbolKey {
    public final List<ShapeGroup> items;
    public final String family;
    public final String style;
    public final char symbol;
    public final double width;

    public SymbolKey(List<ShapeGroup> items, char symbol, double d, double width, String family, String style) {
        this.items = items;
        this.symbol = symbol;
        this.width = width;
        this.family = family;
        this.style = style;
    }

    @Override
    public int hashCode() {
        // The hash covers only symbol, style and family; items and width play no part.
        return hashKey(this.symbol, this.style, this.family);
    }

    public static int hashKey(char symbol, String style, String family) {
        // With symbol 'A' (65), style hash s and family hash f, this gives (s + 2015) * 31 + f. A
        // null style or family throws NullPointerException.
        return ((style.hashCode() + ((0 + symbol) * 31)) * 31) + family.hashCode();
    }
}
