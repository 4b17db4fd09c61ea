package unnamed;

public final class ResourceHolder extends CloseableStore {

        public final ReleasableGroup resource = new ReleasableGroup();

        /**
         * Releases everything in the group when the store is cleared.
         */
        @Override
        public final void onCleared() {
            resource.releaseAll();
        }
    }
