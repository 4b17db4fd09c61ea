package unnamed;

/** A fresh value that the consent SDK's provider (AppConfigProvider.L) hands out each time. */
public class ProvidedValue {
}
