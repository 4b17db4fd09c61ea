package unnamed;

/**
 * 瞬间值可转换。
 */
public interface InstantConvertible
{
    /**
     * 转化为瞬时间值。
     * @return 返回瞬时值。
     */
    Instant toInstant();
}
