/*
 * Deadline timeout that closes its socket when time runs out, which makes blocked reads or writes
 * fail, and reports the timeout as a SocketTimeoutException.
 */
package app.gesture;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketCloser extends DeadlineTimeout
{
	public final Socket socket;

	public SocketCloser(Socket socket)
	{
		this.socket = socket;
	}

	@Override
	public void onTimeout()
	{
		try
		{
			socket.close();
		}
		catch (Exception e)
		{
			Okio.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
		}
		catch (AssertionError e)
		{
			// An AssertionError is logged like an ordinary failure only when Okio.isIgnorable
			// accepts it; any other is rethrown.
			if (Okio.isIgnorable(e)) 
			{
				Okio.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
			}
			else
			{
				throw e;
			}
		}

	}

	@Override
	public IOException newTimeoutException(IOException cause)
	{
		InterruptedIOException ioe = new SocketTimeoutException("timeout");
		if(cause != null)
			ioe.initCause(cause);
		return ioe;
	}
}
