/*
 * Holds a device's storage, memory, CPU and screen figures. toString labels sizes in GB and
 * frequency in MB, and prints the screen as width*height.
 */
package unnamed;

public final class DeviceInfo2 {
    public float totalInternalSize;
    public float totalMemory;
    public float cores;
    public float maxFreq;
    public int screenWidth;
    public int screenHeight;

    @Override
    public final String toString() {
        return "DeviceInfo{" +
                "totalInternalSize=" + totalInternalSize +
                "GB, totalMemory=" + totalMemory +
                "GB, maxFreq=" + maxFreq +
                "MB, cores=" + cores +
                ", screen=" + screenWidth + "*" + screenHeight +
                '}';
    }
}
