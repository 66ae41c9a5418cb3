/*
 * Groups integer style resource identifiers for the card view themes as constants in an abstract
 * holder class.
 */
package app.gesture;

public abstract class CardViewStyle {
   public static final int Base_CardView = 2132017169;
   public static final int CardView = 2132017371;
   public static final int CardView_Dark = 2132017372;
   public static final int CardView_Light = 2132017373;
}
