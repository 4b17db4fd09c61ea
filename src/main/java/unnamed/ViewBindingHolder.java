// Stand-in for the library internals (a view-binding lazy's holder) that DispatchFunction case 6 names; nothing in the app creates that case.
package unnamed;

public interface ViewBindingHolder {
    Object getViewBinding();
}
