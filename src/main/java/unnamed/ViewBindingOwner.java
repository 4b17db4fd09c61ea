// Stand-in for the library internals (a view-binding lazy's owner) that DispatchFunction case 5 names; nothing in the app creates that case.
package unnamed;

public interface ViewBindingOwner {
    Object getViewBinding();
}
