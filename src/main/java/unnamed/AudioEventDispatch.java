/*
 * Runnable that carries an audio renderer event dispatcher and an exception, and when run hands
 * both to one of two static dispatcher helpers chosen by an integer event type.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioEventDispatch implements Runnable
{
	public final int eventType;
	public final AudioRendererEventListener.EventDispatcher dispatcher;
	public final Exception exception;

	public AudioEventDispatch(AudioRendererEventListener.EventDispatcher eventDispatcher, Exception exception, int eventType)
	{
		this.eventType = eventType;
		dispatcher = eventDispatcher;
		this.exception = exception;
	}

	@Override
	public final void run()
	{
		int eventType = this.eventType;
		Exception exception = this.exception;
		AudioRendererEventListener.EventDispatcher dispatcher = this.dispatcher;
		// Type 0 goes to h; every other value, including negatives, goes to l.
		switch(eventType)
		{
			case 0:
				AudioRendererEventListener.EventDispatcher.h(dispatcher, exception);
				return;
			default:
				AudioRendererEventListener.EventDispatcher.l(dispatcher, exception);
				return;
		}
	}
}
