/*
 * Immutable holder that pairs a string with two float values, all set once in the constructor.
 */
package app.gesture;

public class TextMetrics {
   public final float primaryValue;
   public final float secondaryValue;
   public final String text;

   public TextMetrics(String text, float primaryValue, float secondaryValue) {
      this.text = text;
      this.secondaryValue = secondaryValue;
      this.primaryValue = primaryValue;
   }
}
