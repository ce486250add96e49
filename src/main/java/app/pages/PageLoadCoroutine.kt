/*
 * Suspend wrappers around a PageLoader: one prepares it, the other returns a closed source's
 * result or waits for pages before fetching.
 */
package app.pages

import kotlin.coroutines.cancellation.CancellationException

public suspend fun prepareLoader(loader: PageLoader) {
	loader.prepare()
}

public suspend fun loadPage(loader: PageLoader): PageResult {
	val source = loader.source
	// A closed source already holds its final result
	return if (source.pages is ClosedState) source.pages else {
		try {
			loader.awaitPages()
		} catch (e: CancellationException) {
			throw e
		} catch (e: Throwable) {
			return FailedResult(e, -1)
		}
		loader.fetch(false)
	}
}
