/*
 * Exposes one process-wide list of LoginItem entries through a static field that starts empty.
 */
package app.action;

import java.util.ArrayList;
import java.util.List;

import login.LoginItem;

import org.jetbrains.annotations.NotNull;

public final class EntryRegistry {

  public static @NotNull
  final EntryRegistry INSTANCE = null;

  public static @NotNull
  final List<LoginItem> items = new ArrayList<>();
}
