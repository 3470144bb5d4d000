/*
 * Provider that returns the UtkashRoom from FeedModule.roomDbInsatance() on each get(). A null
 * result throws NullPointerException.
 */
package com.elranex.android.feeds.module;

import com.elranex.android.Room.UtkashRoom;

import java.util.Objects;

import javax.inject.Provider;

public final class FeedModule_RoomDbInsatanceFactory implements Provider<UtkashRoom> {
  private final FeedModule module;

  public FeedModule_RoomDbInsatanceFactory(FeedModule module) {
    this.module = module;
  }

  @Override
  public UtkashRoom get() {
    return roomDbInsatance(module);
  }

  public static FeedModule_RoomDbInsatanceFactory create(FeedModule module) {
    return new FeedModule_RoomDbInsatanceFactory(module);
  }

  /**
   * Static, so callers can fetch the database without a factory instance. Each call asks the
   * module again.
   */
  public static UtkashRoom roomDbInsatance(FeedModule instance) {
    UtkashRoom room = instance.roomDbInsatance();
    Objects.requireNonNull(room, "Cannot return null from a non-@Nullable @Provides method");
    return room;
  }
}
