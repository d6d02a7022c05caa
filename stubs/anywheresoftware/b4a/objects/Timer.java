// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a.objects.Timer): a timer over a
// Handler on the main looper that raises <eventName>_tick through its BA while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/**
 * There is no Interval property here, unlike B4A's Timer; Initialize alone sets the interval.
 */
public class Timer {
    private BA ba;
    private String tickEvent;
    private long interval;
    private boolean enabled;
    /** Bumped on every enable/disable so that ticks posted before are dropped. */
    private int generation;

    /** The timer starts disabled. */
    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.tickEvent = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public void setEnabled(boolean value) {
        if (value && ba == null)
            throw new RuntimeException("Timer should first be initialized.");
        generation++;
        enabled = value;
        if (value)
            schedule(generation);
    }

    private void schedule(final int gen) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                if (!enabled || gen != generation)
                    return;
                schedule(gen);
                ba.raiseEvent(Timer.this, tickEvent);
            }
        }, interval);
    }
}
