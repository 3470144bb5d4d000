/*
 * Holds one fixed lookup table from short action keys to action names, built once when the class
 * loads through Kotlin's hashMapOf and shared as a public mutable HashMap.
 */
package app.action;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class ActionNames {

  // Maps action keys to their action names
  public static @NotNull
  final HashMap<String, String> ACTION_NAMES = MapsKt.hashMapOf(
      new Pair<>("m_nav", "navigate"),
      new Pair<>("m_track", "track"),
      new Pair<>("m_share", "share"),
      new Pair<>("m_call", "call"),
      new Pair<>("m_copy", "copy"),
      new Pair<>("m_set", "track"),
      new Pair<>("m_remind_exact", "snooze"),
      new Pair<>("m_remind_inexact", "remindLater"),
      new Pair<>("m_custom", "custom")
  );
}
