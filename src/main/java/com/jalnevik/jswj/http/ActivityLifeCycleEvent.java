package com.jalnevik.jswj.http;

/** {@code Activity}'s lifecycle events. */
public enum ActivityLifeCycleEvent {
  /**
   * A lifecycle event indicating an {@link android.app.Activity#onCreate(Bundle)} callback.
   */
  CREATE,
  /**
   * A lifecycle event indicating an {@link android.app.Activity#onStart()} callback.
   */
  START,
  /**
   * A lifecycle event indicating an {@link android.app.Activity#onResume()} callback.
   */
  RESUME,
  /**
   * A lifecycle event indicating an {@link android.app.Activity#onPause()} callback.
   */
  PAUSE,

  /**
   * A lifecycle event indicating an {@link android.app.Activity#onStop()} callback.
   */
  STOP,

  /**
   * A lifecycle event indicating an {@link android.app.Activity#onDestroy()} callback.
   */
  DESTROY
}
