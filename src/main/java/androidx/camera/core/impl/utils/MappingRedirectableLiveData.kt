/*
 * Exposes a mapped view of the LiveData it was last redirected to, and reports initialValue until
 * the first redirect. getValue maps the current source value on each read, while redirectTo swaps
 * the single mediator source.
 */
package androidx.camera.core.impl.utils

import unnamed.LiveData
import unnamed.MapFunction
import unnamed.MediatorLiveData
import unnamed.Observer

internal open class MappingRedirectableLiveData<I, O>(private val initialValue: O, private val mapFunction: MapFunction<I, O>) :
    MediatorLiveData<O>()
{
    private var liveDataSource: LiveData<I>? = null

    /**
     * Outside callers cannot add sources, so redirectTo, which goes through super.addSource, is
     * the only way a source gets attached.
     */
    override fun <S : Any?> addSource(source: LiveData<S>, onChanged: Observer<in S>)
    {
        throw UnsupportedOperationException()
    }

    override fun getValue(): O
    {
        val liveDataSource = this.liveDataSource ?: return initialValue
        return mapFunction.apply(liveDataSource.value)
    }

    fun redirectTo(liveDataSource: LiveData<I>)
    {
        val lastLiveDataSource = this.liveDataSource
        this.liveDataSource = liveDataSource

        Threads.runOnMain {
            lastLiveDataSource?.let {
                super.removeSource(it)
            }

            super.addSource(liveDataSource) {
                value = mapFunction.apply(it)
            }
        }
    }
}
