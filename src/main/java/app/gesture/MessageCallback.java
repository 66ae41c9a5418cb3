/*
 * Handler callback delivering only what==0 messages, with obj cast to MessagePayload, to the
 * receiver; any other message returns false so the handler processes it.
 */
package app.gesture;

import android.os.Handler;
import android.os.Message;

public class MessageCallback implements Handler.Callback
{
	public final MessageReceiver target;

	public MessageCallback(MessageReceiver target)
	{
		this.target = target;
	}

	@Override
	public boolean handleMessage(Message message)
	{
		if (message.what != 0)
        {
			return false;
        }
		else
		{
			target.onMessage((MessagePayload)message.obj);
			return true;
		}
	}
}
