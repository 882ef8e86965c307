/*
 * Adapts SensorEventListener so subclasses implement only handleEvent. Accuracy changes are
 * ignored, and both callbacks are final so subclasses cannot override them.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public abstract class AbstractSensorListener implements SensorEventListener {
    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        handleEvent(sensorEvent);
    }

    public abstract void handleEvent(SensorEvent sensorEvent);
}
