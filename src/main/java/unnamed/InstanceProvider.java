package unnamed;

/**
 * Hands out an instance on request (the provider shape of the dependency-injection code).
 */
public interface InstanceProvider {

    Object get();
}
