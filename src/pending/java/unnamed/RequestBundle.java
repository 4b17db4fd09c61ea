package unnamed;

/**
 * 请求捆绑包。
 */
public final class RequestBundle
{
	/**
	 * 配置。
	 */
	public final RequestConfig config;

	/**
	 * 元数据。
	 */
	public final RequestMetadata metadata;

	/**
	 * 抓取。
	 */
	public final CacheIndexStore fetcher;

	/**
	 * 构造函数。
	 * @param config 配置。
	 * @param metadata 元数据。
	 * @param fetcher 抓取。
	 */
	public RequestBundle(RequestConfig config, RequestMetadata metadata, CacheIndexStore fetcher)
	{
		// 字段初始化。
		this.config = config;
		// Fields are stored exactly as given, with no null checks.
		this.metadata = metadata;
		this.fetcher = fetcher;
	}
}
