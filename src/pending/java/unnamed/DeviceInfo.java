/*
 * Immutable value describing a device by architecture, model, core count, RAM, disk space,
 * simulator flag, state, manufacturer and model class. equals, hashCode and toString each use all
 * nine fields, so two instances with the same fields are equal and hash alike.
 */
package unnamed;

public final class DeviceInfo extends AbstractValue
{
    public final int arch;
    public final String model;
    public final int cores;
    public final long ram;
    public final long diskSpace;
    public final boolean simulator;
    public final int state;
    public final String manufacturer;
    public final String modelClass;
    
    /**
     * model, manufacturer and modelClass must be non-null, because equals and hashCode call
     * methods on them.
     */
    public DeviceInfo(final int arch, final String model, final int cores, final long ram, final long diskSpace, final boolean simulator, final int state, final String manufacturer, final String modelClass) {
        this.arch = arch;
        this.model = model;
        this.cores = cores;
        this.ram = ram;
        this.diskSpace = diskSpace;
        this.simulator = simulator;
        this.state = state;
        this.manufacturer = manufacturer;
        this.modelClass = modelClass;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Strings are compared with equals and the other fields with ==. The argument is cast to
        // DeviceInfo after the AbstractValue check.
        return o == this || (o instanceof AbstractValue && this.arch == ((DeviceInfo)(AbstractValue)o).arch && this.model.equals(((DeviceInfo)(AbstractValue)o).model) && this.cores == ((DeviceInfo)(AbstractValue)o).cores && this.ram == ((DeviceInfo)(AbstractValue)o).ram && this.diskSpace == ((DeviceInfo)(AbstractValue)o).diskSpace && this.simulator == ((DeviceInfo)(AbstractValue)o).simulator && this.state == ((DeviceInfo)(AbstractValue)o).state && this.manufacturer.equals(((DeviceInfo)(AbstractValue)o).manufacturer) && this.modelClass.equals(((DeviceInfo)(AbstractValue)o).modelClass));
    }
    
    @Override
    public final int hashCode() {
        // 0xF4243 is 1000003, the multiplier itself, so the hash starts from 1000003 and mixes in
        // each field as h = (h ^ field) * 1000003.
        int h = (this.arch ^ 0xF4243) * 1000003;
        h = (h ^ this.model.hashCode()) * 1000003;
        h = (h ^ this.cores) * 1000003;
        final long ram = this.ram;
        final long diskSpace = this.diskSpace;
        // Each long is folded to an int by XORing its two halves, as Long.hashCode does. For
        // example, ram 2^32 + 5 gives (2^32 + 5) ^ 1 = 2^32 + 4, which casts to 4.
        h = (h ^ (int)(ram ^ ram >>> 32)) * 1000003;
        h = (h ^ (int)(diskSpace ^ diskSpace >>> 32)) * 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h = (h ^ (this.simulator ? 1231 : 1237)) * 1000003;
        h = (h ^ this.state) * 1000003;
        h = (h ^ this.manufacturer.hashCode()) * 1000003;
        // The last field is XORed in with no final multiply.
        return this.modelClass.hashCode() ^ h;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // The text begins with "Device{", not the class name.
        sb.append("Device{arch=");
        sb.append(this.arch);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", cores=");
        sb.append(this.cores);
        sb.append(", ram=");
        sb.append(this.ram);
        sb.append(", diskSpace=");
        sb.append(this.diskSpace);
        sb.append(", simulator=");
        sb.append(this.simulator);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", modelClass=");
        return ModelPathUtils.p(sb, this.modelClass, "}");
    }
}
