/*
 * Ad item for a searchable adapter, tracking load state, with empty search criteria.
 */
package fenrato.gpslocation.admob_ads

import androidx.annotation.Keep
import fenrato.gpslocation.ui.adapters.GenericAdapter

@Keep
data class Ads(var isLoaded: Boolean = false) : GenericAdapter.Searchable {
    override fun getSearchCriteria(): String {
        return ""
    }


}
