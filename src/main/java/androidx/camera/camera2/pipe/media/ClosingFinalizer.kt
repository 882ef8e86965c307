package androidx.camera.camera2.pipe.media

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import unnamed.Preconditions

/**
 * This is a [Finalizer] that will close a passed entity depending on its class.
 *
 * The following classes are handled:
 *
 * <ul>
 *     <li><code>[AutoCloseable]</code></li>
 *     <li><code>[ExecutorService]</code></li>
 *     <li><code>[TypedArray]</code></li>
 *     <li><code>[MediaMetadataRetriever]</code></li>
 *     <li><code>[MediaDrm]</code></li>
 * </ul>
 *
 * <p>Any other class is passed on to [Preconditions.fail].
 *
 * @see Finalizer
 */
internal object ClosingFinalizer : Finalizer<AutoCloseable>
{
	/**
	 * Null is ignored. Branches are tried in order, so the first matching type wins, and a value
	 * matching none of them goes to Preconditions.fail.
	 */
	override fun finalize(value: AutoCloseable?)
	{
		if (value == null) return

		when (value)
		{
			is AutoCloseable -> value.close()
			is ExecutorService ->
			{
				// An ExecutorService is closed by shutting down the service, and then waiting for
				// that all pending tasks are completed.  This will block until the ExecutorService
				// has shutdown, and will interrupt any existing pending tasks if currently blocked
				// while waiting for the executor to shutdown.
				// The common pool is left untouched.

				if (value !== ForkJoinPool.commonPool() && !value.isTerminated)
				{
					// Set on the first interrupt only, so shutdownNow runs once and later
					// interrupts just resume waiting.
					var wasInterrupted = false
					value.shutdown()

					// Keep waiting until the service reports termination; an interrupt shuts it
					// down immediately and is restored on the current thread afterwards.
					var terminated = false
					while (!terminated)
					{
						try
						{
							// The one-day timeout bounds a single wait only; the loop retries
							// until termination is reported, so this call can block indefinitely.
							terminated = value.awaitTermination(1, TimeUnit.DAYS)
						}
						catch (interrupt: InterruptedException)
						{
							if (!wasInterrupted)
							{
								value.shutdownNow()
								wasInterrupted = true
							}
						}
					}

					if (wasInterrupted)
					{
						// Catching InterruptedException cleared the thread's interrupt status;
						// restoring it lets callers still see the interrupt.
						Thread.currentThread().interrupt()
					}
				}
			}
			is TypedArray -> value.recycle()
			is MediaMetadataRetriever -> value.release()
			is MediaDrm -> value.release()
			else -> Preconditions.fail()
		}
	}
}
