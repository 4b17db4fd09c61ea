package unnamed;

/**
 * Six values handed back together: StickerHandleHelper gives the three handle centres (first,
 * second, third) and their hit areas (fourth, fifth, sixth).
 */
public final class Tuple {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public Tuple(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }
}
