/*
 * Pairs an intent with a list of shortcut entries so both travel as one value; the list reference
 * is stored as given.
 */
package app.gesture;

import android.content.Intent;

import java.util.ArrayList;

public final class IntentWithShortcuts {
  public final Intent intent;
  public final ArrayList<ShortcutEntry> shortcuts;

  public IntentWithShortcuts(Intent intent, ArrayList<ShortcutEntry> shortcuts) {
    this.intent = intent;
    this.shortcuts = shortcuts;
  }
}
