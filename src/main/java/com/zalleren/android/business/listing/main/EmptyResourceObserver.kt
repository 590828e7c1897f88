package com.zalleren.android.business.listing.main

import com.telnedor.litbcore.http.Resource

/**
 * Observer for requests whose Boolean result has no effect here.
 */
object EmptyResourceObserver : (Resource<Boolean>) -> Unit {
    override fun invoke(resource: Resource<Boolean>) {
        // The result is deliberately ignored.
    }

}
