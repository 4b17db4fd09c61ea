/*
 * Single-method callback that is handed a MatrixInfo when a matrix changes.
 */
package unnamed;

public interface MatrixChangeListener {

    public void onMatrixChange(MatrixInfo rect);
}
