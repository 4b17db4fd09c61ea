/*
 * Singleton that names the Firebase Performance TTID app-start experiment, supplying the
 * experiment's class name and its config key.
 */
package unnamed;

public final class ExperimentTtidConfig extends Alignment {
    public static ExperimentTtidConfig instance;

    /**
     * Because the method is synchronized, the lazy creation happens only once, even when threads
     * race.
     */
    public static synchronized ExperimentTtidConfig getInstance() {
        if (instance == null) {
            instance = new ExperimentTtidConfig();
        }
        return instance;
    }

    @Override
    public final String getExperimentClassName() {
        return "com.google.firebase.perf.ExperimentTTID";
    }

    @Override
    public final String getExperimentKey() {
        return "experiment_app_start_ttid";
    }
}
