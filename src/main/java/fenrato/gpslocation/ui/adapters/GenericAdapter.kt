package fenrato.gpslocation.ui.adapters

/** Holds the contract of list items that a search can match. */
class GenericAdapter {

    interface Searchable {
        fun getSearchCriteria(): String
    }
}
