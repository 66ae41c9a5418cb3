package app.gesture;

import com.airbnb.lottie.model.content.ShapeGroup;
import java.util.List;

public class SymbolKey {
    public final List<ShapeGroup> items;
    public final String family;
    public final String style;
    public final char symbol;
    public final double width;

    public SymbolKey(List<ShapeGroup> list, char c, double d, double d2, String str, String str2) {
        this.items = list;
        this.symbol = c;
        this.width = d2;
        this.family = str;
        this.style = str2;
    }

    @Override
    public int hashCode() {
        return hashKey(this.symbol, this.style, this.family);
    }

    /**
     * Null style or family throws NullPointerException. Symbol 'A' (65) gives (style.hashCode() +
     * 2015) * 31 + family.hashCode().
     */
    public static int hashKey(char c, String str, String str2) {
        return ((str.hashCode() + ((0 + c) * 31)) * 31) + str2.hashCode();
    }
}
