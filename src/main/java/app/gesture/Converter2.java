package app.gesture;

public interface Converter2
{
	/**
	 * Turns one HttpRequest into an HttpResponse in a single synchronous call.
	 */
	HttpResponse convert(HttpRequest hf);
}
