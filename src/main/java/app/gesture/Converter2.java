/*
 * Single-method contract turning an OkHttp request into a response.
 */
package app.gesture;

import okhttp3.Request;
import okhttp3.Response;

public interface Converter2
{
	Response convert(Request hf);
}
