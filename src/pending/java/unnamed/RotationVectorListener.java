/*
 * Turns rotation-vector sensor events into a 3x3 rotation matrix adjusted for the display's
 * rotation. Each event's matrix is stored under a lock, and threads waiting on the listener's
 * monitor are woken. Other threads read the latest matrix through getMatrixIfReady, which returns
 * false until the first non-zero reading allocates rotationMatrix. unregister stops sensor
 * delivery and drops the handler.
 */
package unnamed;

import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.zzcid;
import com.google.android.gms.internal.ads.zzgbp;
import com.google.android.gms.internal.ads.zzgbs;

public final class RotationVectorListener extends zzgbs {
    public final SensorManager sensorManager;
    public final Display display;

    /**
     * These scratch arrays are reused on every event and written outside the lock; only
     * rotationMatrix is guarded.
     */
    public final float[] rawMatrix;
    public final float[] remappedMatrix;

    public float[] rotationMatrix;

    public zzcid listener;

    public zzgbp handler;

    /**
     * Guards allocating rotationMatrix and copying into and out of it.
     */
    public final Object lock;

    public RotationVectorListener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.display = windowManager.getDefaultDisplay();
        this.rawMatrix = new float[9];
        this.remappedMatrix = new float[9];
        this.lock = new Object();
    }

    /**
     * Handles a rotation vector sensor event.
     */
    @Override
    public void a(SensorEvent event) {
        float[] sensorValues = event.values;

        // Ignore all-zero readings.
        if (sensorValues[0] == 0.0f && sensorValues[1] == 0.0f && sensorValues[2] == 0.0f) {
            // The early return comes before allocation, so a stream of zero readings keeps
            // getMatrixIfReady returning false.
            return;
        }

        synchronized (lock) {
            if (this.rotationMatrix == null) {
                this.rotationMatrix = new float[9];
            }
        }

        // Get rotation matrix from sensor values.
        float[] rawMatrix = this.rawMatrix;
        SensorManager.getRotationMatrixFromVector(rawMatrix, sensorValues);
        // Rotate the matrix to account for device rotation.
        int rotation = display.getRotation();

        // Cases 1, 2 and 3 are Surface.ROTATION_90, ROTATION_180 and ROTATION_270. For example, at
        // 90 degrees the device Y axis becomes the new X and minus X becomes the new Y. Rotation 0
        // falls to default and copies the matrix unchanged.
        switch (rotation) {
            case 1:
                SensorManager.remapCoordinateSystem(rawMatrix, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, remappedMatrix);
                break;
            case 2:
                SensorManager.remapCoordinateSystem(rawMatrix, SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y, remappedMatrix);
                break;
            case 3:
                SensorManager.remapCoordinateSystem(rawMatrix, SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X, remappedMatrix);
                break;
            default:
                System.arraycopy(rawMatrix, 0, remappedMatrix, 0, 9);
                break;
        }

        // Transpose the matrix.
        float[] remappedMatrix = this.remappedMatrix;
        // Swapping the off-diagonal pairs (1,3), (2,6) and (5,7) of the row-major matrix
        // transposes it in place. For a rotation matrix this equals its inverse.
        float tmpVal = remappedMatrix[1];
        remappedMatrix[1] = remappedMatrix[3];
        remappedMatrix[3] = tmpVal;
        tmpVal = remappedMatrix[2];
        remappedMatrix[2] = remappedMatrix[6];
        remappedMatrix[6] = tmpVal;
        tmpVal = remappedMatrix[5];
        remappedMatrix[5] = remappedMatrix[7];
        remappedMatrix[7] = tmpVal;

        synchronized (lock) {
            // Copying under the lock stops getMatrixIfReady from seeing a half-written matrix.
            System.arraycopy(remappedMatrix, 0, rotationMatrix, 0, 9);
        }
        zzcid listener = this.listener;
        if (listener != null) {
            // Waiters blocked on listener.u's monitor are woken only after the new matrix is in
            // place.
            Object monitor = listener.u;
            synchronized (monitor) {
                monitor.notifyAll();
            }
        }
    }

    /**
     * Unregisters the listener.
     */
    public final void unregister() {
        // A null handler means the listener is not registered, so a repeated call does nothing.
        if (handler == null) {
            return;
        }
        sensorManager.unregisterListener(this);
        // The PurgeTask is posted before the handler reference is dropped, because the handler is
        // unreachable afterwards.
        handler.post(new PurgeTask(10));
        handler = null;
    }

    /**
     * Copies the current rotation matrix into the provided array.
     *
     * @param matrix The array that should receive a copy of the rotation matrix.
     * @return true if the matrix was copied successfully, or false if a rotation matrix has not
     * yet been calculated.
     */
    public final boolean getMatrixIfReady(float[] matrix) {
        synchronized (lock) {
            // The destination needs at least 9 elements. Before the first valid event nothing is
            // copied and false is returned.
            if (this.rotationMatrix != null) {
                System.arraycopy(this.rotationMatrix, 0, matrix, 0, 9);
                return true;
            }
            return false;
        }
    }
}
