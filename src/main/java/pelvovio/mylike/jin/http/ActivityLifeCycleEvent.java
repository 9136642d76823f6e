/*
 * Lifecycle stages a screen can publish; RxHelper ends a request when the chosen stage appears.
 */
package pelvovio.mylike.jin.http;

public enum ActivityLifeCycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY;
}
