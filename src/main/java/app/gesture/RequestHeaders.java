/*
 * Immutable view of an HTTP request, taken from a RequestBuilder. Cache directives are parsed from
 * the headers on first use and kept afterwards.
 */
package app.gesture;

import java.util.Map;

public final class RequestHeaders {
	public final Map<Class<?>, Object> tags;
	public final ByteReader body;
	public final Handshake headers;
	public final String method;
	public final UrlParts url;
	public volatile CacheControl cachedCacheControl;

	public RequestHeaders(RequestBuilder builder) {
		this.url = builder.url;
		this.method = builder.method;
		// The headers are built once here, so later edits to the builder do not reach this
		// request.
		this.headers = builder.headers.build();
		this.body = builder.body;
		this.tags = Util.immutableMap(builder.tags);
	}

	public RequestBuilder newBuilder() {
		return new RequestBuilder(this);
	}

	public boolean isHttps() {
		return this.url.scheme.equals("https");
	}

	public CacheControl cacheControl() {
		CacheControl result = this.cachedCacheControl;

		// The field is volatile so other threads see the parsed value. Concurrent first callers
		// may each parse, and the last write is kept.
		if (result == null) {
			this.cachedCacheControl = result = CacheControl.parse(this.headers);
		}

		return result;
	}

	@Override
	public String toString() {
		// Headers and body are left out of the text.
		return "Request{method=" +
				this.method +
				", url=" +
				this.url +
				", tags=" +
				this.tags +
				'}';
	}
}
