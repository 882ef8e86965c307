/*
 * Pairs a listener with its executor for use as a key; identity rests on the listener alone, so
 * two keys holding the same listener object with different executors are equal.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ListenerExecutorKey
{
    public final Listener listener;
    public final Executor executor;

    public ListenerExecutorKey(Listener listener, Executor executor)
    {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final boolean equals(Object o)
    {
        // Compares listener references with ==, which agrees with hashCode using that same
        // listener's hashCode; hashing needs a non-null listener.
        if (o instanceof ListenerExecutorKey)
        {
            return listener == ((ListenerExecutorKey) o).listener;
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        return listener.hashCode();
    }
}
