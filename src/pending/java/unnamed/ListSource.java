/*
 * Contract of ten list-producing methods that take holder, producer, message or reader inputs and
 * return a List. readSummaries and readEntries promise the concrete ArrayList type. Most methods
 * take a BaseHolder page as their first argument. Several also take a ProducerBase together with
 * integer bounds, counts or a page index, and some take LoadOptions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface ListSource {
    public abstract List loadRange(BaseHolder page, ProducerBase items, int startIndex, int endIndex, LoadOptions options);

    public abstract List parseList(RawListMessage rawList);

    public abstract ArrayList readSummaries(SummaryReader reader, PageData rawPage);

    public abstract List loadPage(BaseHolder page, ProducerBase items, int count);

    public abstract List loadDetails(BaseHolder page, RawItemMessage rawItem);

    public abstract List loadFiltered(BaseHolder page, ProducerBase items, int start, int count, LoadOptions options);

    public abstract List loadByDate(BaseHolder page, RawItemMessage rawItem);

    public abstract List loadAlbums(BaseHolder page, ItemListMessage items);

    public abstract List loadPageItems(BaseHolder page, ProducerBase rawPage, int pageIndex);

    public abstract ArrayList readEntries(EntryReader reader, PageData items);
}
