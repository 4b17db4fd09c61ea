/*
 * Gives access to a primary and a secondary data source.
 */
package unnamed;

public interface DataSourceHolder {
    PrimaryDataSource getPrimary();

    SecondaryDataSource getSecondary();
}
