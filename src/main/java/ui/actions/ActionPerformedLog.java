/*
 * Zero-argument Kotlin function whose invoke() builds a message from the handler's tag and the
 * action's string form, putting off the concatenation until it is called.
 */
package ui.actions;

import kotlin.jvm.internal.Lambda;

import model.Action;

import kotlin.jvm.functions.Function0;

public final class ActionPerformedLog extends Lambda implements Function0 {
  public final CacheStrategy handler;
  public final Action action;

  public ActionPerformedLog(CacheStrategy handler, Action action) {
    super(0);
    this.handler = handler;
    this.action = action;
  }

  @Override
  public Object invoke() {
    return handler.tag + " onActionPerformed() : " + action;
  }
}
