package fenrato.gpslocation.model

/** A country of assets/countries.json. */
data class CountriesModel(val id: Int?, val name: String?, val iso2: String?, val phonecode: String?)
