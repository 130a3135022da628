package fenrato.gpslocation.model

/** A language of assets/isdcodes.json: dialCode is the language code, code the flag drawable. */
data class CountryModel(val name: String, val dialCode: String, val code: String)
