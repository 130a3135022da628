package fenrato.gpslocation.model

/** A city's dialling code from assets/city_dial_code.json; countryId is the country's id as text. */
data class AreaCodeModel(val city: String?, val areaCode: String?, val countryId: String?)
