package unnamed;

import java.util.List;

/** Receives a list of names (ServiceState hands a container item's names to TaskAdapter.onList). */
public interface ListListener {
    void onList(List list);
}
