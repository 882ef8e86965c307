/*
 * Contract for a controllable playback unit: state queries, pause, resume, clear.
 */
package unnamed;

public interface Playback {
    boolean isCompleted();
    boolean isReady();
    boolean sameAs(Playback other);
    boolean isRunning();
    boolean isPaused();
    void resume();
    void pause();

    void clear();
}
